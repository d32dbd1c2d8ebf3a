// Stand-in for the Drive v3 File metadata under the name the app's Drive helper uses.
package unnamed;

import java.util.List;

public final class DriveFile extends or {
    public void setParents(List<String> parents) {
        l(parents);
    }

    public void setMimeType(String mimeType) {
        j(mimeType);
    }

    public void setName(String name) {
        k(name);
    }
}
