/*
 * Serves 256-pixel web map tiles cut from one large raster map. For a z/x/y tile it computes the
 * tile's latitude and longitude box and returns null if that box misses the map; otherwise it
 * returns a cached PNG or builds one. Building converts the tile's four corners into map image
 * coordinates through ozfMap, clamps them to find the region to decode, and chooses a subsample
 * size. The decoded region is then warped onto a 256×256 bitmap with a four-point matrix, and the
 * PNG bytes are cached and returned. Work on the shared decoder and decodeOptions is serialized by
 * locking on decoder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

final public class OzfTileProvider extends MapCacherBase {

	/**
	 * Destination corners for the warp, in the order top-left, top-right, bottom-right,
	 * bottom-left, matching the order of the source points built in getMatrix.
	 */
	public static final float[] TILE_CORNERS = new float[] {
		0f, 0f,
		256f, 0f,
		256f, 256f,
		0f, 256f
	};

	public final String TAG = OzfTileProvider.class.getSimpleName();

	public final MapFile ozfMap;

	public final MapBounds mapBounds;

	public OzfTileProvider(Context c, String cacheDir, BitmapRegionDecoder decoder, String fileExt, MapFile ozfMap) {
		super(c, cacheDir, decoder, fileExt);

		this.ozfMap = ozfMap;

		// The map bounds are the bounding box of all four corners of the map.
		MapBounds b = new MapBounds();
		double[] p = new double[2];

		double[] lats = new double[4];
		double[] lngs = new double[4];

		int ix = 0;

		// The same array p is reused for each corner, so its two values are copied out before the
		// next getLatLng call overwrites them.
		ozfMap.getLatLng(0, 0, p);

		lats[ix] = p[0];
		lngs[ix] = p[1];
		ix++;

		ozfMap.getLatLng(ozfMap.width - 1, 0, p);

		lats[ix] = p[0];
		lngs[ix] = p[1];
		ix++;

		ozfMap.getLatLng(ozfMap.width - 1, ozfMap.height - 1, p);

		lats[ix] = p[0];
		lngs[ix] = p[1];
		ix++;

		ozfMap.getLatLng(0, ozfMap.height - 1, p);

		lats[ix] = p[0];
		lngs[ix] = p[1];

		// Sorting each axis takes the extremes across all four corners, so a rotated or skewed map
		// still gets a box that covers every corner rather than just the first and third.
		Arrays.sort(lats);
		Arrays.sort(lngs);

		b.south = lats[0];
		b.north = lats[3];

		b.west = lngs[0];
		b.east = lngs[3];

		mapBounds = b;

		Log.d(TAG, "DIR_PATH =  " + this.cacheDir);
	}

	/**
	 * Maps the box's corners to map image coordinates: north-west to topLeft, north-east to
	 * topRight, south-east to bottomRight and south-west to bottomLeft. Each corner is stored as
	 * the int[4] from ozfTileFilter, with clamped x and y in slots 0 and 1 and raw x and y in
	 * slots 2 and 3.
	 */
	public final TileCorners toTileBounds(MapBounds bounds) {
		Log.d(TAG, "convertOzfTileToSimpleBounds: start");

		var lastTime = System.currentTimeMillis();

		var boundsInt = new TileCorners();

		var topLeft = new int[2];

		// could be negative values!!!
		ozfMap.getTileCoords(bounds.north, bounds.west, topLeft);

		boundsInt.topLeft = ozfTileFilter(topLeft);

		var topRight = new int[2];

		// could be more than file size!!!
		ozfMap.getTileCoords(bounds.north, bounds.east, topRight);

		boundsInt.topRight = ozfTileFilter(topRight);

		var bottomRight = new int[2];

		ozfMap.getTileCoords(bounds.south, bounds.east, bottomRight);

		boundsInt.bottomRight = ozfTileFilter(bottomRight);

		var bottomLeft = new int[2];

		ozfMap.getTileCoords(bounds.south, bounds.west, bottomLeft);

		boundsInt.bottomLeft = ozfTileFilter(bottomLeft);

		Log.d(TAG, "convertOzfTileToSimpleBounds: end " + (System.currentTimeMillis() - lastTime));

		return boundsInt;
	}

	/**
	 * Builds the axis-aligned box around the clamped corners. For example, corner x values 10,
	 * 250, 245, 5 sort to 5, 10, 245, 250, giving left 5 and right 250, with top and bottom found
	 * the same way.
	 */
	public final Rect toRect(TileCorners boundsInt) {
		int[] xArr = new int[] {
				((int[]) boundsInt.topLeft)[0],
				((int[]) boundsInt.topRight)[0],
				((int[]) boundsInt.bottomRight)[0],
				((int[]) boundsInt.bottomLeft)[0]
		};
		int[] yArr = new int[] {
				((int[]) boundsInt.topLeft)[1],
				((int[]) boundsInt.topRight)[1],
				((int[]) boundsInt.bottomRight)[1],
				((int[]) boundsInt.bottomLeft)[1]
		};

		Arrays.sort(xArr);
		Arrays.sort(yArr);

		Log.d(TAG, "fromBoundsIntToRect: " + xArr[0] + " " + yArr[0] + " " + xArr[3] + " " + yArr[3]);

		return new Rect(xArr[0], yArr[0], xArr[3], yArr[3]);
	}

	/**
	 * Source points use the raw, unclamped corners, measured from the decoded region's left and
	 * top (the smallest clamped x and y) and divided by inSampleSize to match the subsampled
	 * bitmap. inSampleSize must therefore be set for this tile before the call. For example, a raw
	 * top-left of (-40, 100) with region top-left (0, 100) and inSampleSize 2 gives (-20, 0).
	 */
	public final Matrix getMatrix(TileCorners boundsInt, int[][] sortedCornerPoints) {
		var matrix = new Matrix();
		var srcBoundsInt = new int[2];
		srcBoundsInt[0] = (((int[]) boundsInt.topLeft)[2] - sortedCornerPoints[0][0]) / decodeOptions.inSampleSize;
		srcBoundsInt[1] = (((int[]) boundsInt.topLeft)[3] - sortedCornerPoints[1][0]) / decodeOptions.inSampleSize;
		var srcRightBottomBoundsInt = new int[2];
		srcRightBottomBoundsInt[0] = (((int[]) boundsInt.topRight)[2] - sortedCornerPoints[0][0]) / decodeOptions.inSampleSize;
		srcRightBottomBoundsInt[1] = (((int[]) boundsInt.topRight)[3] - sortedCornerPoints[1][0]) / decodeOptions.inSampleSize;
		var srcRightTopBoundsInt = new int[2];
		srcRightTopBoundsInt[0] = (((int[]) boundsInt.bottomRight)[2] - sortedCornerPoints[0][0]) / decodeOptions.inSampleSize;
		srcRightTopBoundsInt[1] = (((int[]) boundsInt.bottomRight)[3] - sortedCornerPoints[1][0]) / decodeOptions.inSampleSize;
		var srcLeftTopBoundsInt = new int[2];
		srcLeftTopBoundsInt[0] = (((int[]) boundsInt.bottomLeft)[2] - sortedCornerPoints[0][0]) / decodeOptions.inSampleSize;
		srcLeftTopBoundsInt[1] = (((int[]) boundsInt.bottomLeft)[3] - sortedCornerPoints[1][0]) / decodeOptions.inSampleSize;

		float[] boundsF = new float[] {
				srcBoundsInt[0],
				srcBoundsInt[1],
				srcRightBottomBoundsInt[0],
				srcRightBottomBoundsInt[1],
				srcRightTopBoundsInt[0],
				srcRightTopBoundsInt[1],
				srcLeftTopBoundsInt[0],
				srcLeftTopBoundsInt[1]
		};

		Log.d(TAG, "getMatrix: boundsInt " + ((int[]) boundsInt.topLeft)[2] + " " + ((int[]) boundsInt.topLeft)[3]);
		Log.d(TAG, "getMatrix: srcBoundsInt " + srcBoundsInt[0] + " " + srcBoundsInt[1]);

		// Maps the four source points onto TILE_CORNERS so the tile's geographic corners land on
		// the bitmap corners. Raw points outside the decoded region leave that part of the tile
		// undrawn.
		var result = matrix.setPolyToPoly(boundsF, 0, TILE_CORNERS, 0, 4);

		Log.d(TAG, "getMatrix: " + result);

		return matrix;
	}

	/*
	Clamps the pixel coordinates to the map size; the raw values are kept in slots 2 and 3.
	*/
	public final int[] ozfTileFilter(int[] value) {
		int[] result = new int[4];
		Log.d(TAG, "ozfTileFilter: ");
		if (value[0] < 0) {
			result[0] = 0;
		}
		else if (value[0] > tileColumns - 1) {
			result[0] = tileColumns - 1;
		}
		else {
			result[0] = value[0];
		}

		if (value[1] < 0) {
			result[1] = 0;
		}
		else if (value[1] > tileRows - 1) {
			result[1] = tileRows - 1;
		}
		else {
			result[1] = value[1];
		}
		Log.d(TAG, "ozfTileFilter: value = " + value[0] + " " + value[1]);
		result[2] = value[0];
		result[3] = value[1];
		return result;
	}

	/*
	 * Returns the corner x values and the corner y values,
	 * each sorted ascending.
	 */
	public static int[][] sortedCorners(TileCorners boundsInt) {
		var resultSortedArr = new int[2][2];
		int[] xArr = new int[] {
				((int[]) boundsInt.topLeft)[0],
				((int[]) boundsInt.topRight)[0],
				((int[]) boundsInt.bottomRight)[0],
				((int[]) boundsInt.bottomLeft)[0]
		};
		int[] yArr = new int[] {
				((int[]) boundsInt.topLeft)[1],
				((int[]) boundsInt.topRight)[1],
				((int[]) boundsInt.bottomRight)[1],
				((int[]) boundsInt.bottomLeft)[1]
		};

		Arrays.sort(xArr);
		Arrays.sort(yArr);

		resultSortedArr[0] = xArr;
		resultSortedArr[1] = yArr;

		return resultSortedArr;
	}

	@Override
	public final byte[] getTile(int z, int x, int y) {
		// getTile and the helpers it calls read and write decodeOptions.inSampleSize and use the
		// decoder, so concurrent tile requests are handled one at a time.
		synchronized (decoder) {
			Log.d(TAG, "getTile start");

			var boundsTile = getTileBounds(x, y, z);
			if (boundsTile.intersects(mapBounds)) {
				Log.d(TAG, "getTile boundsTile.intersects(MAP_BOUNDS)");
				var cacheTileFile = new File(cacheDir + File.separator + MapCacherBase.getTileFileName(x, y, z, extension));
				var out = new ByteArrayOutputStream();

				if (cacheTileFile.exists()) {
					Log.d(TAG, "getTile cacheTileFile.exists()");
					var b = BitmapFactory.decodeFile(cacheTileFile.getPath());

					// A cached file is decoded and re-encoded instead of its bytes being returned
					// as they are; for PNG the quality value 0 is ignored because the format is
					// lossless.
					b.compress(Bitmap.CompressFormat.PNG, 0, out);
					b.recycle();

					var resultArray = out.toByteArray();

					try {
						out.close();
					}
					catch (IOException e) {
						e.printStackTrace();
					}

					return resultArray;
				}
				else {
					Log.d(TAG, "getTile else x= " + x + " y= " + y);
					var boundsTileInt = toTileBounds(boundsTile);

					var sortedCornerPoints = sortedCorners(boundsTileInt);

					var boundsRectTile = toRect(boundsTileInt);

					// A zero-width or zero-height region, such as a tile that only touches the
					// map's edge so its corners clamp to one line, returns null and is not cached,
					// so it is recomputed on each request.
					if (boundsRectTile.height() > 0 && boundsRectTile.width() > 0) {
						int scale = (boundsRectTile.width() > boundsRectTile.height() ? boundsRectTile.height() : boundsRectTile.width());

						// scale / 256 is integer division, and inSampleSize becomes the largest
						// power of two not above the result. For example, a region of 1100×900
						// gives scale 900, then 3, then inSampleSize 2; a scale of 300 gives 1, so
						// inSampleSize stays 1.
						double secondaryScale = scale / 256;

						if (secondaryScale > 1) {
							decodeOptions.inSampleSize = Integer.highestOneBit((int) secondaryScale);
						}
						else {
							decodeOptions.inSampleSize = 1;
						}

						var matrix = getMatrix(boundsTileInt, sortedCornerPoints);

						// Decodes only the clamped region, downsampled by the inSampleSize that
						// getMatrix has already divided its points by.
						var asBorders = decoder.decodeRegion(boundsRectTile, decodeOptions);

						// The new bitmap starts fully transparent, so any tile area the warped
						// region does not cover stays clear.
						var b = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
						var canv = new Canvas(b);

						canv.drawBitmap(asBorders, matrix, null);

						b.compress(Bitmap.CompressFormat.PNG, 0, out);
						b.recycle();
					}
					else {
						try {
							out.close();
						}
						catch (IOException e) {
							e.printStackTrace();
						}

						return null;
					}

					var resultArray = out.toByteArray();

					try {
						out.close();
					}
					catch (IOException e) {
						e.printStackTrace();
					}

					// Only tiles built with a region of positive size are written to the cache,
					// under the same file name that the cache check reads.
					MapCacherBase.writeTileFile(cacheTileFile, resultArray);

					return resultArray;
				}
			}
		}

		return null;
	}

	/**
	 * Converts a z/x/y tile to its box with the Web Mercator tile formulas, taking the north-west
	 * corner from x, y and the south-east corner from x+1, y+1. For example, z=1, x=0, y=0 gives
	 * west -180, east 0, north about 85.05 and south 0.
	 */
	public final MapBounds getTileBounds(int x, int y, int z) {
		var n = Math.pow(2, z);
		var lon_deg = x / n * 360.0 - 180.0;
		var lat_rad = Math.atan(Math.sinh(Math.PI * (1 - 2 * y / n)));
		var lat_deg = 180.0 * lat_rad / Math.PI;

		x = x + 1;
		y = y + 1;

		var lon2_deg = x / n * 360.0 - 180.0;
		var lat2_rad = Math.atan(Math.sinh(Math.PI * (1 - 2 * y / n)));
		var lat2_deg = 180.0 * lat2_rad / Math.PI;

		var bounds = new MapBounds();

		bounds.south = lat2_deg;
		bounds.north = lat_deg;
		bounds.west = lon_deg;
		bounds.east = lon2_deg;

		Log.d(TAG, "getAnglesCo: " + lat2_deg + " " + lat_deg + " " + lon_deg + " " + lon2_deg + " ");

		return bounds;
	}
}
