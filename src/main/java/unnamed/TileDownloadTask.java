/*
 * Emits the download results for a list of map tiles, starting at startIndex and saving progress
 * in a local SQLite tile cache. subscribe opens the cache database if needed and downloads each
 * tile from its three coordinates. It retries every second while a download returns -429, and
 * under one condition it fetches the previous tile again. After each tile it updates metadata,
 * saves the tile index under a key built from the area, zoom and variant, and emits the result.
 * When the loop ends it clears that key and completes the stream.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class TileDownloadTask implements ObservableOnSubscribe
{
    public final OfflineTileCache source;
    public final int[] tileCoords;
    public final int zoom;
    public final int variant;
    public final int startIndex;
    public final List tiles;

    public TileDownloadTask(OfflineTileCache source, int[] tileCoords, int zoom, int variant, int startIndex, ArrayList tiles)
    {
        this.source = source;
        this.tileCoords = tileCoords;
        this.zoom = zoom;
        this.variant = variant;
        this.startIndex = startIndex;
        this.tiles = tiles;
    }

    @Override
    public final void subscribe(ObservableCreate.CreateEmitter creator)
            throws IOException, InterruptedException {
        // The pause between retries after a -429 result is always one second and never grows.
        int retryDelay = 1000;
        OfflineTileCache cache = this.source;
        int[] tileIndices = this.tileCoords;
        int currentZoomLevel = this.zoom;
        int tileCacheVariant = this.variant;
        int startTileIndex = this.startIndex;
        List tileList = this.tiles;
        // The database is opened the first time it is needed and kept on the cache, and the
        // create-if-not-exists statements make reopening an existing file harmless.
        if(cache.database == null) {
            SQLiteDatabase apiSettings = SQLiteDatabase.openOrCreateDatabase(OfflineTileCache.getDatabaseFile().getPath(), null, null);
            cache.database = apiSettings;
            apiSettings.execSQL("create table if not exists tiles (id integer primary key autoincrement,tile_column int,tile_row int,zoom_level int,tile_data blob);");
            apiSettings.execSQL("create table if not exists metadata (name text, value text);");
        }

        int tileX = tileIndices[0];
        int tileY = tileIndices[1];

        // Key for this download's saved progress: tileCoords {3,5} with zoom 10 and variant 2
        // gives "3_5_10_2".
        String mtTrip = tileX + "_" + tileY + "_" + currentZoomLevel + "_" + tileCacheVariant;
        boolean prevTileNotCached =  false;
        boolean wasUpdated = false;

        // Tiles before startIndex are skipped, and the index of each handled tile is saved under
        // mtTrip below.
        for(int ix = startTileIndex; ix < tileList.size(); ++ix) {
            int[] ixCoords = (int[]) tileList.get(ix);
            String tileCoords = ixCoords[0] + "/" + ixCoords[1] + "/" + ixCoords[2];
            // Cancellation is checked before each tile and after each retry sleep, and it ends the
            // stream with an IOException.
            if(cache.cancelled) {
                throw new IOException("Canceled");
            }

            Pair tileToDownload;
            String url;
                url = "https://maps.hereapi.com/v3/base/mc/" +
                       tileCoords +
                    "/png8?lang=ru&lang2=en&style=explore.satellite.day&size=512&apiKey=YOUR_HERE_API_KEY";

            Pair downloadResult = cache.downloadFile(url, ixCoords);
            // A -429 in first marks a rate-limited download. That result is emitted once to the
            // subscriber, and the tile is then retried every second until a different code comes
            // back.
            if(((Integer)downloadResult.first).intValue() == -429) {

                creator.onNext(downloadResult);
                url = "https://maps.hereapi.com/v3/base/mc/" +
                        tileCoords +
                        "/png8?lang=ru&lang2=en&style=explore.satellite.day&size=512&apiKey=YOUR_HERE_API_KEY";

                do {
                    Thread.sleep((long)retryDelay);
                    if(cache.cancelled) {
                        throw new IOException("Canceled");
                    }

                    downloadResult = cache.downloadFile(url, ixCoords);
                } while (((Integer)downloadResult.first).intValue() == -429);
            }

            tileToDownload = downloadResult;
            // When the previous tile's second flag was true and this tile's is false, the previous
            // tile is downloaded again, retrying every second while it returns -429. The result of
            // that repeat download is not emitted.
            if(prevTileNotCached && !((Boolean)downloadResult.second).booleanValue() && ix > 0) {
                int[] rateLimitedTile =  (int[]) tileList.get(ix - 1);
                String tileCoordsAgain =  rateLimitedTile[0] + "/" + rateLimitedTile[1] + "/" + rateLimitedTile[2];
                if(((Integer)cache.downloadFile("https://maps.hereapi.com/v3/base/mc/" + tileCoordsAgain + "/png8?lang=ru&lang2=en&style=explore.satellite.day&size=512&apiKey=YOUR_HERE_API_KEY", rateLimitedTile).first).intValue() == -429) {
                    String urlPrefix = "https://maps.hereapi.com/v3/base/mc/";
                    String urlSuffix = "/png8?lang=ru&lang2=en&style=explore.satellite.day&size=512&apiKey=YOUR_HERE_API_KEY";
                    String retryUrl = SharedHelpers.concat3(urlPrefix, tileCoordsAgain, urlSuffix);
                    do {
                        Thread.sleep((long)retryDelay);
                        if(cache.cancelled) {
                            throw new IOException("Canceled");
                        }
                    } while (((Integer)cache.downloadFile(retryUrl, rateLimitedTile).first).intValue() == -429);
                }
            }

            // The flag tested above is taken from this tile's final result.
            prevTileNotCached = ((Boolean)tileToDownload.second).booleanValue();
            // Area metadata is updated at the first handled tile and once more after the loop.
            if(!wasUpdated) {
                cache.updateMetadata(currentZoomLevel, tileIndices);
                wasUpdated = true;
            }

            // Saves the index of the tile just handled.
            cache.putMetadata(mtTrip, Short.valueOf((short)ix));
            creator.onNext(tileToDownload);
        }

        // Null clears the saved progress once every tile from startIndex onward has been handled,
        // and completion is signalled after that.
        cache.putMetadata(mtTrip, null);
        cache.updateMetadata(currentZoomLevel, tileIndices);
        creator.onComplete();
    }
}
