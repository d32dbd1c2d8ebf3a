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

        // Matches ".gpx" anywhere in the name, case-sensitively. Directories always pass.
        return filename.contains(".gpx") || file.isDirectory();
    }
}
