// Stand-in for the Drive v3 service (obfuscated name): Drive is a folder on this machine; a Drive folder is a
// directory, a file is a file, and a file id is its path below that folder ("root" is the folder itself).
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class bo extends JsonApiClient {
    public static final String FOLDER = "application/vnd.google-apps.folder";
    private static final Pattern TERM = Pattern.compile(
            "\\s*(?:(name|mimeType)\\s*(!?=)\\s*'((?:[^'\\\\]|\\\\.)*)'|'((?:[^'\\\\]|\\\\.)*)'\\s+in\\s+parents|trashed\\s*=\\s*false)\\s*");
    public final File root;

    public bo(File root) {
        this.root = root;
        root.mkdirs();
    }

    public final File fileOf(String id) throws IOException {
        File f = "root".equals(id) ? root : new File(root, id);
        if (!f.exists() || !f.getCanonicalPath().startsWith(root.getCanonicalPath())) {
            throw new IOException("File not found: " + id);
        }
        return f;
    }

    public final <R extends or> R describe(File f, R into) {
        String id = root.toURI().relativize(f.toURI()).getPath();
        into.id = id.endsWith("/") ? id.substring(0, id.length() - 1) : id;
        into.name = f.getName();
        String type = URLConnection.guessContentTypeFromName(f.getName());
        into.mimeType = f.isDirectory() ? FOLDER : type != null ? type : "application/octet-stream";
        File parent = f.getParentFile();
        into.parents = Collections.singletonList(parent.equals(root) ? "root" : describe(parent, new or()).id);
        return into;
    }

    /** Makes the file or folder that meta names in its first parent (root when none), with the content given. */
    public final File create(or meta, ByteContent content) throws IOException {
        File dir = fileOf(meta.parents == null || meta.parents.isEmpty() ? "root" : meta.parents.get(0));
        if (meta.name == null || meta.name.isEmpty() || meta.name.contains("/") || !dir.isDirectory()) {
            throw new IOException("Cannot create " + meta.name + " in " + dir);
        }
        File f = new File(dir, meta.name);
        if (f.exists()) {
            throw new IOException("Already exists: " + meta.name);
        }
        if (FOLDER.equals(meta.mimeType) ? !f.mkdir() : !f.createNewFile()) {
            throw new IOException("Cannot create " + f);
        }
        if (content != null) {
            write(f, content);
        }
        return f;
    }

    /** Writes the content into the file with the id, then renames it when meta gives another name. */
    public final File update(String fileId, or meta, ByteContent content) throws IOException {
        File f = fileOf(fileId);
        if (content != null) {
            write(f, content);
        }
        if (meta != null && meta.name != null && !meta.name.equals(f.getName())) {
            File to = new File(f.getParentFile(), meta.name);
            if (meta.name.contains("/") || to.exists() || !f.renameTo(to)) {
                throw new IOException("Cannot rename " + fileId + " to " + meta.name);
            }
            f = to;
        }
        return f;
    }

    private static void write(File f, ByteContent content) throws IOException {
        if (f.isDirectory()) {
            throw new IOException("A folder has no content: " + f);
        }
        try (OutputStream out = new FileOutputStream(f)) {
            content.writeTo(out);
        }
    }

    /** Lists the files matching a query of terms joined by "and": name = '..', mimeType (!)= '..', '<id>' in parents, trashed = false. */
    public final pr list(String q) throws IOException {
        List<String[]> terms = new ArrayList<>();
        if (q != null && !q.trim().isEmpty()) {
            for (String term : q.split("(?i)\\s+and\\s+")) {
                Matcher m = TERM.matcher(term);
                if (!m.matches()) {
                    throw new IOException("Unsupported query: " + term);
                }
                if (m.group(1) != null) {
                    terms.add(new String[]{m.group(1), m.group(2), m.group(3).replaceAll("\\\\(.)", "$1")});
                } else if (m.group(4) != null) {
                    terms.add(new String[]{"parents", "=", m.group(4).replaceAll("\\\\(.)", "$1")});
                }
            }
        }
        List<or> found = new ArrayList<>();
        collect(root, terms, found);
        return new pr(found);
    }

    private void collect(File dir, List<String[]> terms, List<or> found) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        java.util.Arrays.sort(children);
        for (File child : children) {
            or file = describe(child, new or());
            boolean match = true;
            for (String[] t : terms) {
                String value = t[0].equals("name") ? file.name : t[0].equals("mimeType") ? file.mimeType : file.parents.get(0);
                match &= t[1].equals("=") == t[2].equals(value);
            }
            if (match) {
                found.add(file);
            }
            if (child.isDirectory()) {
                collect(child, terms, found);
            }
        }
    }

    /** Files */
    public class b {
        /** Files.Create: a new folder or empty file. */
        public class a extends JsonClientRequest<or> {
            public a(or meta) {
                super(bo.this, "POST", "files", meta, or.class);
            }

            @Override
            public or execute() throws IOException {
                return describe(create((or) content, null), new or());
            }
        }

        /** Files.Get */
        public class c extends JsonClientRequest<or> {
            public final String fileId;

            public c(String fileId) {
                super(bo.this, "GET", "files/{fileId}", null, or.class);
                this.fileId = fileId;
            }

            @Override
            public or execute() throws IOException {
                return describe(fileOf(fileId), new or());
            }

            /** executeMedia: the file's content. */
            public ByteContent n() throws IOException {
                File f = fileOf(fileId);
                byte[] bytes = Files.readAllBytes(f.toPath());
                return new ByteContent(bytes, bytes.length, describe(f, new or()).mimeType);
            }
        }

        /** Files.List */
        public class d extends JsonClientRequest<pr> {
            public d() {
                super(bo.this, "GET", "files", null, pr.class);
            }

            /** setQ */
            public d n(String q) {
                set(q, "q");
                return this;
            }

            /** setSpaces("drive"): the only space this Drive has. */
            public d o() {
                set("drive", "spaces");
                return this;
            }

            @Override
            public pr execute() throws IOException {
                return list((String) parameters.get("q"));
            }
        }
    }
}
