/*
 * Runs one of three background jobs chosen by taskType and returns its result from call(), with
 * input cast to the type that job expects. Type 0 queries the FileCreator's fileRepository for a
 * SUSANIN_BACKUP folder. It creates that folder and its points.gpx and treks.gpx files when they
 * are absent, and otherwise parses the waypoints in points.gpx into a TrackSetting. Type 1 refills
 * an OfflineTileCache's pendingValues map from a saved preference string, and any other type
 * returns the selected entries of a SelectableItem list. The caller must pair taskType with the
 * matching input type, or the cast throws ClassCastException.
 */
package unnamed;

import android.util.Log;

import androidx.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class BackgroundTask implements Callable {
    /**
     * Picks the job in call(): 0 is the folder job, 1 the preference job, and every other value
     * the selection filter.
     */
    public final int taskType;
    /**
     * Cast inside call() to FileCreator, OfflineTileCache or List<SelectableItem> according to
     * taskType; the constructor stores the reference as given.
     */
    public final Object input;


    public BackgroundTask(final int taskType, final Object input) {
        this.taskType = taskType;
        this.input = input;
    }

    /**
     * The result is a TrackSetting for 0, the filled pendingValues map or null for 1, and a new
     * list of selected items otherwise. IOException is thrown when a remote request returns null,
     * and XmlPullParserException when the points file is malformed.
     */
    @Override
    public final Object call() throws IOException, XmlPullParserException {
        switch (taskType) {
            case 0: {
                FileCreator fileCreator = (FileCreator) input;
                // Result for the paths that only create files; just its fileId is set there, while
                // the parse path replaces it with a fresh TrackSetting().
                TrackSetting trackSetting = new TrackSetting(0);
                // Same three-step request as the second one below: n() gets the query string, o()
                // is called, and e() returns the pr reply that is then checked for null.
                bo.b.d listRequestFolders = fileCreator.fileRepository.new b().new d();
                listRequestFolders.n("name='SUSANIN_BACKUP'");
                listRequestFolders.o();
                pr result = listRequestFolders.e();
                // A null reply, a null list from h() or an empty list all lead to the creation
                // branch at the end.
                if (result != null && result.h() != null && !result.h().isEmpty()) {
                    Log.d("ho", "getSusaninFiles: folder avaliable");
                    // If several entries match, only the first is used, and its h() value becomes
                    // the parent in the second query.
                    or susaninFolder = (or) result.h().get(0);
                    String folderId = susaninFolder.h();
                    bo.b.d listRequestFiles = fileCreator.fileRepository.new b().new d();
                    // The query quotes the folder value; for example an h() of abc gives the text
                    // 'abc' in parents.
                    listRequestFiles.n("'" + folderId + "' in parents");
                    listRequestFiles.o();
                    pr resultFiles = listRequestFiles.e();
                    if (resultFiles != null) {
                        Log.d("ho", "getSusaninFiles: list " + resultFiles.h().size());
                        for (or f : resultFiles.h()) {
                            Log.d("ho", "getSusaninFiles: " + f.i());
                        }
                        or selectedFile;
                        // A non-empty list leads to reading points.gpx, and an empty one to the
                        // else branch, which creates both files.
                        if (!resultFiles.h().isEmpty()) {
                            List<String> names = new ArrayList<>();
                            for (or name : resultFiles.h()) {
                                names.add(name.i());
                            }
                            // Without points.gpx only that file is created, and the method returns
                            // at once with its h() as fileId; treks.gpx is not checked on this
                            // path.
                            if (!names.contains("points.gpx")) {
                                selectedFile = fileCreator.createFile(folderId, "points.gpx");
                                trackSetting.fileId = selectedFile.h();
                                return trackSetting;
                            }
                            // On this path treks.gpx is created and the existing points file is
                            // still read below.
                            if (!names.contains("treks.gpx")) {
                                fileCreator.createFile(folderId, "treks.gpx");
                            }
                            Log.d("ho", "getSusaninFiles: list contains points and treks");
                            // Every entry named points.gpx is parsed. With duplicates, each pass
                            // replaces trackSetting, so the last match's points and fileId are
                            // returned.
                            for (or file : resultFiles.h()) {
                                if ("points.gpx".equals(file.i())) {
                                    Log.d("ho", "getSusaninFiles: POINTS_PREFIX.equals(file.getName())");
                                    String fileId = file.h();
                                    Log.d("ho", "getBufferReaderById: ");
                                    // The stream comes from the entry's h() value and is decoded
                                    // with the platform default charset; the reader is closed in
                                    // the finally block even when parsing throws.
                                    InputStream is = fileCreator.fileRepository.new b().new c(fileId).n().b();
                                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                                    try {
                                    // Fresh result for this file, replacing the earlier one; its
                                    // points list collects every completed wpt.
                                    trackSetting = new TrackSetting();
                                    Log.d("rv", "importGpxToModel: ");
                                    // Slot 0 holds the name and slot 1 the description; each keeps
                                    // the first text it gets until an end tag clears it.
                                    String[] nameAndDescription = new String[2];
                                    // Waypoint under construction: its location is set at the wpt
                                    // start tag, and the other fields are copied in at the wpt end
                                    // tag.
                                    LocationEntry waypoint = new LocationEntry();
                                    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                                    factory.setNamespaceAware(true);
                                    XmlPullParser parser = factory.newPullParser();
                                    parser.setInput(reader);
                                    int eventType = parser.getEventType();
                                    // Per-waypoint values collected from text nodes. Accuracy and
                                    // time also reset at rtept and trkpt end tags, so values read
                                    // inside a route or track point do not carry into the next
                                    // wpt.
                                    double accuracy = 0.0;
                                    long time = 0L;
                                    int shape = 0;
                                    int color = 0;
                                    int size = 0;
                                    // which waypoint field the next text node fills; 0 means none
                                    int currentTag = 0;
                                    // Each pass handles one event until END_DOCUMENT; a file with
                                    // no wpt elements yields an empty points list.
                                    for (; eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                                        // getName() is null for text events, so the string
                                        // switches below run only for start and end tags; a switch
                                        // on a null String would throw.
                                        String tagName = parser.getName();
                                        if (eventType == XmlPullParser.START_TAG) {
                                            // Start tags only choose which field the next text
                                            // fills. Unknown tags fall to default and keep the
                                            // previous code, so text nested inside them is read as
                                            // that field.
                                            switch (tagName) {
                                                case "description":
                                                case "desc":
                                                    currentTag = 2;
                                                    break;
                                                case "length":
                                                    currentTag = 5;
                                                    break;
                                                case "acc":
                                                    currentTag = 1;
                                                    break;
                                                case "wpt":
                                                    // Index 0 is lat and index 1 is lon. A missing
                                                    // attribute makes parseDouble throw
                                                    // NullPointerException and a non-numeric one
                                                    // NumberFormatException, both leaving call().
                                                    waypoint.location = new Double[]{
                                                            Double.parseDouble(parser.getAttributeValue(null, "lat")),
                                                            Double.parseDouble(parser.getAttributeValue(null, "lon"))};
                                                    currentTag = 0;
                                                    break;
                                                case "rte":
                                                case "trk":
                                                case "rtept":
                                                case "trkpt":
                                                    currentTag = 0;
                                                    break;
                                                case "name":
                                                    currentTag = 4;
                                                    break;
                                                case "size":
                                                    currentTag = 9;
                                                    break;
                                                case "time":
                                                    currentTag = 3;
                                                    break;
                                                case "color":
                                                    currentTag = 6;
                                                    break;
                                                case "shape":
                                                    currentTag = 8;
                                                    break;
                                                default:
                                                    break;
                                            }
                                        } else if (eventType == XmlPullParser.END_TAG) {
                                            // Field tags break so that currentTag is reset, which
                                            // stops whitespace after the closing tag from filling
                                            // that field. Default uses continue to skip the reset,
                                            // so the code stays set across unknown end tags.
                                            switch (tagName) {
                                                case "description":
                                                case "length":
                                                case "desc":
                                                case "name":
                                                case "size":
                                                case "time":
                                                case "color":
                                                case "shape":
                                                    break;
                                                case "rte":
                                                case "trk":
                                                    // Closing a route or track drops any name and
                                                    // description read inside it, so they are not given
                                                    // to the next waypoint.
                                                    nameAndDescription[0] = null;
                                                    nameAndDescription[1] = null;
                                                    break;
                                                case "wpt":
                                                    // All collected values are copied in before the
                                                    // reset, and a new LocationEntry follows, so each
                                                    // entry in points is a separate object.
                                                    waypoint.accuracy = accuracy;
                                                    waypoint.name = nameAndDescription[0];
                                                    waypoint.description = nameAndDescription[1];
                                                    waypoint.time = time;
                                                    waypoint.color = color;
                                                    waypoint.shape = shape;
                                                    waypoint.size = size;
                                                    trackSetting.points.add(waypoint);
                                                    waypoint = new LocationEntry();
                                                    nameAndDescription[0] = null;
                                                    nameAndDescription[1] = null;
                                                    shape = 0;
                                                    color = 0;
                                                    size = 0;
                                                    // fall through
                                                case "rtept":
                                                case "trkpt":
                                                    // Also reached from wpt by fall-through, so each
                                                    // waypoint starts again with accuracy 0.0 and time
                                                    // 0.
                                                    accuracy = 0.0;
                                                    time = 0L;
                                                    break;
                                                default:
                                                    continue;
                                            }
                                            currentTag = 0;
                                        } else if (eventType == XmlPullParser.TEXT && currentTag != 0) {
                                            // The cases follow PreferenceUtil.typeOf(currentTag), not
                                            // the codes themselves. The codes set on start tags
                                            // above must stay in step with these cases.
                                            switch (PreferenceUtil.typeOf(currentTag)) {
                                                case 0:
                                                    // Non-numeric text here throws NumberFormatException
                                                    // out of call(), unlike the integer fields below,
                                                    // which keep their old value.
                                                    accuracy = Double.parseDouble(parser.getText());
                                                    break;
                                                case 1:
                                                    // Only the first description text is kept until a
                                                    // trk, rte or wpt end clears the slot, so a later
                                                    // desc or description is ignored.
                                                    if (nameAndDescription[1] == null) {
                                                        nameAndDescription[1] = parser.getText();
                                                    }
                                                    break;
                                                case 2: {
                                                    String text = parser.getText();
                                                    // The text length picks the parser: 20 characters
                                                    // use SHORT_DATE_FORMAT, 24 use LONG_DATE_FORMAT,
                                                    // and any other length is read as a number. A
                                                    // ParseException is printed and time keeps its
                                                    // previous value.
                                                    if (text.length() == 20) {
                                                        try {
                                                            time = DateFormats.SHORT_DATE_FORMAT.parse(text).getTime();
                                                        } catch (ParseException e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (text.length() == 24) {
                                                        try {
                                                            time = DateFormats.LONG_DATE_FORMAT.parse(text).getTime();
                                                        } catch (ParseException e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else {
                                                        // Text of another length that is not a whole number
                                                        // throws NumberFormatException out of call().
                                                        time = Long.parseLong(parser.getText());
                                                    }
                                                    break;
                                                }
                                                case 3:
                                                    // The first name text wins, in the same way as the
                                                    // description slot.
                                                    if (nameAndDescription[0] == null) {
                                                        nameAndDescription[0] = parser.getText();
                                                    }
                                                    break;
                                                case 4:
                                                    try {
                                                        Integer.parseInt(parser.getText());
                                                    } catch (NumberFormatException e) {
                                                        try {
                                                            Double.parseDouble(parser.getText());
                                                        } catch (NumberFormatException ignored) {
                                                        }
                                                    }
                                                    break;
                                                case 5:
                                                    try {
                                                        // A bad number is ignored and color keeps its
                                                        // previous value, which is 0 after each wpt; shape
                                                        // and size behave the same way.
                                                        color = Integer.parseInt(parser.getText());
                                                    } catch (NumberFormatException ignored) {
                                                    }
                                                    break;
                                                case 7:
                                                    try {
                                                        shape = Integer.parseInt(parser.getText());
                                                    } catch (NumberFormatException ignored) {
                                                    }
                                                    break;
                                                case 8:
                                                    try {
                                                        size = Integer.parseInt(parser.getText());
                                                    } catch (NumberFormatException ignored) {
                                                    }
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    }
                                    } finally {
                                        // Runs whether parsing finished or threw, so the stream
                                        // opened above is released on both paths.
                                        reader.close();
                                    }
                                    for (LocationEntry point : trackSetting.points) {
                                        Log.d("ho", "getSusaninFiles: point " + point.name);
                                    }
                                    // fileId is the h() value of the points.gpx entry that was
                                    // just parsed.
                                    trackSetting.fileId = file.h();
                                }
                            }
                            return trackSetting;
                        } else {
                            // Empty folder: both files are created, and fileId comes from the new
                            // points.gpx.
                            selectedFile = fileCreator.createFile(folderId, "points.gpx");
                            fileCreator.createFile(folderId, "treks.gpx");
                            trackSetting.fileId = selectedFile.h();
                            return trackSetting;
                        }
                    } else {
                        throw new IOException("Null result when requesting files list.");
                    }
                } else {
                    // не доступно точно
                    Log.d("ho", "getSusaninFiles: folder not avaliable");
                    // Creation branch: a new or is filled with the root parent list, the folder
                    // MIME type and the name SUSANIN_BACKUP. It is passed to the a request, and
                    // the e() reply supplies the parent for both new files.
                    or folder = new or();
                    folder.l(Collections.singletonList("root"));
                    folder.j("application/vnd.google-apps.folder");
                    folder.k("SUSANIN_BACKUP");
                    bo.b.a insertRequest = fileCreator.fileRepository.new b().new a(folder);
                    or susaninFolder = insertRequest.e();
                    // A null reply stops here with IOException before any file is created.
                    if (susaninFolder == null) {
                        throw new IOException("Null result when requesting folder creation.");
                    }
                    or pointsFile = fileCreator.createFile(susaninFolder.h(), "points.gpx");
                    fileCreator.createFile(susaninFolder.h(), "treks.gpx");
                    trackSetting.fileId = pointsFile.h();
                    return trackSetting;
                }
            }
            case 1: {
                OfflineTileCache offlineTileCache = (OfflineTileCache) input;
                // Entries are separated by / and each holds a key and a short separated by a
                // comma; for example x,3/y,12 adds x with 3 and y with 12.
                String mapNodesString = PreferenceManager.getDefaultSharedPreferences(offlineTileCache.activity).getString("PREF_R_S_H_L", null);
                // A missing or empty preference returns null and leaves pendingValues untouched.
                if (mapNodesString != null && !mapNodesString.isEmpty()) {
                    for (String s : mapNodesString.split("/")) {
                        String[] values = s.split(",");
                        try {
                            // Entries go into the existing map, so matching keys are overwritten
                            // and other keys stay. A value that is not a number or lies outside
                            // the short range skips just that entry.
                            offlineTileCache.pendingValues.put(values[0], Short.parseShort(values[1]));
                        } catch (NumberFormatException e) {
                            // skip malformed entries
                        }
                    }
                    // The same map object held by offlineTileCache is returned.
                    return offlineTileCache.pendingValues;
                }
                return null;
            }
            default: {
                // Unchecked cast: the list's elements are taken to be SelectableItem.
                List<SelectableItem> items = (List<SelectableItem>) input;
                // A new list is returned and the input list is left as it was; order follows the
                // input, and an empty input gives an empty list.
                List<SelectableItem> toDel = new ArrayList<>();
                for (SelectableItem sttItem : items) {
                    if (sttItem.selected) {
                        toDel.add(sttItem);
                    }
                }
                return toDel;
            }
        }
    }


}
