// Stand-in for the Drive v3 FileList (obfuscated name): the files a list request found.
package unnamed;

import java.util.List;

public final class pr {
    public final List<or> files;

    public pr(List<or> files) {
        this.files = files;
    }

    /** getFiles */
    public final List<or> h() {
        return files;
    }
}
