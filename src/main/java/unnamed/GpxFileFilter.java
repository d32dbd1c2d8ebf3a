package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts GPX files and directories
 */
public final class GpxFileFilter implements FilenameFilter {

    @Override
    public final boolean accept(File dir, String filename) {

        File rootDirectory = FileChooserDialog.rootDirectory;

        File file = new File(dir, filename);

        // Matches a ".gpx" extension at the end of the name, ignoring case. Directories always pass.
        return filename.regionMatches(true, filename.length() - 4, ".gpx", 0, 4) || file.isDirectory();
    }
}
