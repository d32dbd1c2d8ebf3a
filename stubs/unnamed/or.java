// Stand-in for the Drive v3 File metadata (obfuscated name): id, name, MIME type and parent folder ids.
package unnamed;

import java.util.List;

public class or {
    public String id;
    public String name;
    public String mimeType;
    public List<String> parents;

    /** getId */
    public final String h() {
        return id;
    }

    /** getName */
    public final String i() {
        return name;
    }

    /** setMimeType */
    public final or j(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    /** setName */
    public final or k(String name) {
        this.name = name;
        return this;
    }

    /** setParents */
    public final or l(List<String> parents) {
        this.parents = parents;
        return this;
    }
}
