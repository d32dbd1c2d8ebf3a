/*
 * Builds a GPX document from a list of LocationEntry points and uploads it as the new content of
 * an existing Drive file. call returns Boolean true when the update request returns a result. Each
 * point becomes a wpt element holding latitude, longitude, accuracy and formatted time, plus name,
 * description, color, shape and size when present. A null or empty list produces no document and
 * returns false without sending any request. An IOException from the request propagates out of
 * call.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.commons.codec.binary.StringUtils;

public final class GpxExportTask implements Callable {

    public final FileCreator owner;
    public final ArrayList points;
    public final String fileName;

    @Override
    public final Object call() throws IOException {
        FileCreator owner = this.owner;
        List points = this.points;
        String fileName = this.fileName;
        DriveService driveService = owner.fileRepository;
        // Files is an inner class, so it is created from the owner's DriveService instance.
        DriveService.Files files = driveService.new Files();
        DriveFile driveFile = new DriveFile();
        // The metadata sent with the update names the target file points.gpx.
        driveFile.setName("points.gpx");
        Log.d("rv", "convertPointsListToGpx: ");
        String kmlString = null;
        if (points != null) {
            if (!points.isEmpty()) {
                StringBuilder sb = StringBuilders.create("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<gpx version=\"1.0\">\n");
                Iterator it = points.iterator();
                while (it.hasNext()) {
                    LocationEntry dataPoint = (LocationEntry) it.next();
                    Log.d("rv", "exportAllPoints: 3.5");
                    String locationTitle = dataPoint.name;
                    String description = dataPoint.description;
                    // A description that is the literal text "null" is treated as absent, just
                    // like a null one.
                    if (description == null || description.equals("null")) {
                        description = "";
                    }
                    sb.append("<wpt lat=\"");
                    // location[0] is written as latitude and location[1] as longitude.
                    sb.append(dataPoint.location[0]);
                    sb.append("\" lon=\"");
                    sb.append(dataPoint.location[1]);
                    sb.append("\">");
                    sb.append("<acc>");
                    sb.append(dataPoint.accuracy);
                    sb.append("</acc>");
                    sb.append("<time>");
                    sb.append(DateFormats.SHORT_DATE_FORMAT.format(Long.valueOf(dataPoint.time)));
                    sb.append("</time>");
                    // Name and description are XML-escaped, while the other fields are numbers
                    // written as-is.
                    if (locationTitle != null) {
                        sb.append("<name>");
                        sb.append(GpxUtils.escapeXml(locationTitle));
                        sb.append("</name>");
                    }
                    if (!description.isEmpty()) {
                        sb.append("\n<desc>");
                        sb.append(GpxUtils.escapeXml(description));
                        sb.append("</desc>\n");
                    }
                    // Color and shape are written only when positive, but size is written whenever
                    // it is non-zero, so a negative size still appears.
                    if (dataPoint.color > 0) {
                        sb.append("<color>");
                        sb.append(dataPoint.color);
                        sb.append("</color>");
                    }
                    if (dataPoint.shape > 0) {
                        sb.append("<shape>");
                        sb.append(dataPoint.shape);
                        sb.append("</shape>");
                    }
                    if (dataPoint.size != 0) {
                        sb.append("<size>");
                        sb.append(dataPoint.size);
                        sb.append("</size>");
                    }
                    sb.append("</wpt>\n");
                }
                sb.append("</gpx>");
                kmlString = sb.toString();
            } else {
                kmlString = null;
            }
        }

        // getBytesUtf8 returns null for a null string, which is how a null or empty list ends in
        // false.
        byte[] bytes = StringUtils.getBytesUtf8(kmlString);
        if (bytes == null) {
            return Boolean.valueOf(false);
        }
        ByteContent content = new ByteContent(bytes, bytes.length, "text/plain");
        // fileName is used as the identifier of the file to update.
        DriveRequest request = files.new Update(fileName, driveFile, content);

        if (request.execute() != null) {

            return Boolean.valueOf(true);
        }
        return Boolean.valueOf(false);
    }

    public GpxExportTask(FileCreator owner, ArrayList points, String fileName) {
        this.owner = owner;
        this.points = points;
        this.fileName = fileName;
    }
}
