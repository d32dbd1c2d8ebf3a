// Stand-in for the AndroidX DocumentFile: a file or folder behind a Uri.
package unnamed;

import android.net.Uri;

public abstract class DocumentFile {
    public abstract Uri getUri();

    public abstract String getName();

    public abstract boolean isDirectory();

    public abstract boolean isFile();

    public abstract DocumentFile[] listFiles();

    public abstract boolean delete();
}
