/*
 * Opens a map image for region decoding, wraps it in a tile cacher and announces the result over
 * EventBus. onPreExecute posts a progress-start event; doInBackground reuses a decoder cached in
 * ParcelWriter's static fields for the MAIN_MAP target, then builds an OzfTileProvider when the
 * source has a track style, otherwise a MapCacherSmart from bounds that readBounds finds in a .kml
 * or .dat file beside the image. onPostExecute posts a LayerEvent with the new OfflineMap or
 * offers manual binding in a dialog, then either posts a progress-stop event at once or schedules
 * MapReadyNotifier after a delay.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BitmapRegionDecoder;
import android.os.AsyncTask;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import com.pellafen.susanin.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * The AsyncTask for loading the map.
 */
public final class MapLoadTask extends AsyncTask<String, Void, MapCacherBase> {
    
    /** The context. */
    public Context context;
    /** The source. */
    public final TrackExportConfig source;
    /** The map path. */
    public final String mapPath;
    
    public static final int ZERO = 0;
    
    /** Whether the map path changed. */
    public boolean pathChanged;
    
    /** {@inheritDoc} */
    @Override
    public final MapCacherBase doInBackground(String... urls) {
        
        // execute must get at least one path; index 0 is read before the try block, so a missing
        // argument throws out of the task.
        String mapsDir = urls[ZERO];
        
        MapCacherBase mapCacher = null;
        
        try {
           
            String prevPath = ParcelWriter.currentPath;
            
            // Compared with the last recorded main-map path even when this task targets another
            // map; a new path, or none recorded yet, makes onPostExecute take the delayed branch.
            if(prevPath == null || !prevPath.equals(mapsDir)) {
                
                pathChanged = true;
                
            }
                
            BitmapRegionDecoder decoder;
            
            if(mapPath.equals("MAIN_MAP")) {
                
                String path = ParcelWriter.currentPath;
                
                // First main-map load: the path and the new decoder go into the static fields for
                // later tasks to reuse.
                if(path == null) {
                    Log.d("", "PATH == null");
                    ParcelWriter.currentPath = mapsDir;
                    
                    ParcelWriter.currentDecoder = BitmapRegionDecoder.newInstance(mapsDir, false);
                    
                    Log.d("","return DECODER");
                    decoder = ParcelWriter.currentDecoder;
                } else if(!mapsDir.equals(path)) {
                    Log.d("", "!PATH.equals");
                    decoder = BitmapRegionDecoder.newInstance(mapsDir, false);
                } else {
                    Log.d("","return DECODER");
                    decoder = ParcelWriter.currentDecoder;
                }
                

            } else {
               
                decoder = BitmapRegionDecoder.newInstance(mapsDir, false);
            }

            // A track style takes precedence and returns without reading any bounds file.
            if (source.trackStyle != null) {
                mapCacher = new OzfTileProvider(context,
                        mapsDir,
                        decoder,
                        PreferenceManager.getDefaultSharedPreferences(context).getString("pref_caching_map_source", "false"),
                        source.trackStyle);
                return  mapCacher;
            }

            // readBounds returns null only when neither the .kml nor the .dat file exists;
            // mapCacher then stays null.
            double[] bounds = readBounds(mapsDir);
            if(bounds != null) {

                mapCacher = new MapCacherSmart(context,
                        mapsDir,
                        decoder,
                        PreferenceManager.getDefaultSharedPreferences(context).getString("pref_caching_map_source", "false"),
                        bounds);
            }

        } catch (IOException | RuntimeException e) {
            // Failures such as a bad bounds file or an unreadable image are logged, and the task
            // returns null because no cacher had been assigned yet.
            Log.e("RDAI", e.getMessage());
        }

        return mapCacher;
    }

    /**
     * Slots are ordered north, south, east, west. The sibling file name is made by swapping .jpg,
     * or otherwise .png, for .kml; with no .kml the same swap to .dat is tried.
     */
    public static double[] readBounds(String mapsDir) {
        Log.d("RDAI","kmlParser start");

        // replace swaps every occurrence, so /maps/x.jpg becomes /maps/x.kml; a path with neither
        // extension is unchanged and the image itself is checked.
        String fileName = (mapsDir.endsWith(".jpg")?mapsDir.replace(".jpg",".kml"):mapsDir.replace(".png",".kml"));
        File kmlFile = new File(fileName);
        if (!kmlFile.exists()){
            fileName = mapsDir.replace((mapsDir.endsWith(".jpg")?".jpg":".png"),".dat");
            File txtFile = new File(fileName);
            String returnTxt = "";
            double[] north_east = null;

            if (!txtFile.exists()){
                returnTxt = "return";
            }else {
                north_east  = new double[4];

                ArrayList<String> arr = new ArrayList<>();
                try {

                    // A read failure is only logged; parsing below then uses the lines collected
                    // so far.
                    BufferedReader br = new BufferedReader(new FileReader(txtFile));
                    String line;
                    while ((line = br.readLine()) != null) {
                        Log.d("",line);
                        arr.add(line);
                    }
                    br.close();
                }
                catch (IOException e) {
                    Log.e("",e.getMessage());
                }



                String[] lefttop = (arr.get(1)).split(",");
                String[] rigthBottom = ((arr.get(3))).split(",");
                arr.clear();
                north_east[3] = Double.parseDouble(lefttop[0]);
                north_east[0] = Double.parseDouble(lefttop[1]);
                north_east[2] = Double.parseDouble(rigthBottom[0]);
                north_east[1] = Double.parseDouble(rigthBottom[1]);
                returnTxt = "BOUNDS DAT" + north_east[0] + " " + north_east[1] + " " + north_east[2] + " " + north_east[3];
            }

            Log.d("",returnTxt);
           return north_east;
        }

        // Values missing from the KML stay 0.0; a parser or I/O error prints its trace and returns
        // the partial array, while a non-numeric value throws out of this method.
        double[] toReturn = new double[4];
        try {
            BufferedReader reader = new BufferedReader(new FileReader(kmlFile));
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser myparser = factory.newPullParser();
            myparser.setInput(reader);


            int event = myparser.getEventType();
            final int NOTDEFINE = 0;
            final int NORTH = 4;
            final int SOUTH = 5;
            final int EAST = 6;
            final int WEST = 7;

            // region follows the most recent start tag and is not cleared at end tags; text is
            // stored in its slot only when non-blank.
            int region = NOTDEFINE;
            String values = null;
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = myparser.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        // The parser is namespace aware, so getName gives the local name and
                        // prefixed tags still match; any other start tag clears region.
                        if (name != null) {
                            switch (name) {
                                case "north":
                                    region = NORTH;
                                    break;
                                case "south":
                                    region = SOUTH;
                                    break;
                                case "east":
                                    region = EAST;
                                    break;
                                case "west":
                                    region = WEST;
                                    break;
                                default:
                                    region = NOTDEFINE;
                                    break;
                            }
                        }
                        break;

                    case XmlPullParser.TEXT:
                        values = myparser.getText().trim();
                        if(region != NOTDEFINE && values.length() > 0) {

                            switch (region) {
                                case NORTH:
                                    toReturn[0] = Double.parseDouble(values);
                                    break;
                                case SOUTH:
                                    toReturn[1] = Double.parseDouble(values);
                                    break;
                                case EAST:
                                    toReturn[2] = Double.parseDouble(values);
                                    break;
                                case WEST:
                                    toReturn[3] = Double.parseDouble(values);
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                }
                event = myparser.next();
            }
            reader.close();
        }
        catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
        Log.d("RDAI","kmlParser end");

      return toReturn;
    }

    /* (non-Javadoc)
     * @see android.os.AsyncTask#onPreExecute()
     */
    @Override
    public final void onPreExecute() {
    	super.onPreExecute();
    	
    	String message = context.getResources().getString(R.string.map_preared_message);
    	// true start indicator
    	final ProgressEvent loadMapEvent = new ProgressEvent(message, true);
    	
    	EventBus.getDefault().post(loadMapEvent);
    }
    
    /* (non-Javadoc)
     * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
     */
    @Override
    public final void onPostExecute(MapCacherBase mapCacher) {
        
        super.onPostExecute(mapCacher);
        
        if(mapCacher != null) {
            
            OfflineMap createdMap = new OfflineMap(mapCacher, context.getResources().getDisplayMetrics().density);
            
            LayerEvent loadedMapEvent = new LayerEvent(source, createdMap, mapPath);
            
            EventBus.getDefault().post(loadedMapEvent);
        } else {
            final Context context = this.context;
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(com.pellafen.susanin.R.string.attention)
                    .setMessage(com.pellafen.susanin.R.string.you_need_georeferencing)
                    .setNegativeButton(android.R.string.cancel, null);
            // The positive button gets a listener holding this task and the context; cancel just
            // dismisses.
            builder.setPositiveButton(com.pellafen.susanin.R.string.bind_manually, new ManualBindingClickListener(this, context));
            builder.show();
        }
        
        if(pathChanged) {
            
            // onPostExecute runs on the main thread, so this Handler posts MapReadyNotifier there
            // 5000 ms later; otherwise the stop event is posted at once.
            new Handler().postDelayed(new MapReadyNotifier(this), 5000);
            
        } else {
            
            String message = context.getResources().getString(R.string.map_preared_message);

            // false means 'stop progres'
            ProgressEvent loadMapEvent = new ProgressEvent(message, false);

            EventBus.getDefault().post(loadMapEvent);
            
        }
        
    }
    
    /**
     * Instantiates a new map load task.
     *
     * @param context the context
     * @param source the source
     * @param mapPath the map path
     */
    public MapLoadTask(Context context, TrackExportConfig source, String mapPath) {
        // The context serves resources, preferences and the dialog, so it must stay usable until
        // onPostExecute has run.
        this.context = context;
        this.source = source;
        this.mapPath = mapPath;
    }
}
