// Stand-in for AndroidX FileProvider's SimplePathStrategy: maps files below the provider's <paths> roots to content:// URIs and back.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public final class FileUriProvider {
    public final String authority;
    public final LinkedHashMap<String, File> roots = new LinkedHashMap<>();

    public FileUriProvider(String authority) {
        this.authority = authority;
    }

    /** Reads the provider's android.support.FILE_PROVIDER_PATHS (cache-path, files-path, external-path, external-files-path). */
    public static FileUriProvider forAuthority(Context context, String authority) {
        FileUriProvider strategy = new FileUriProvider(authority);
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
        XmlResourceParser parser = info == null ? null : info.loadXmlMetaData(context.getPackageManager(), "android.support.FILE_PROVIDER_PATHS");
        try {
            if (parser != null) {
                int type;
                while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                    if (type != XmlPullParser.START_TAG) continue;
                    String tag = parser.getName();
                    String name = parser.getAttributeValue(null, "name");
                    String path = parser.getAttributeValue(null, "path");
                    File base = "cache-path".equals(tag) ? context.getCacheDir() : "files-path".equals(tag) ? context.getFilesDir()
                            : "external-path".equals(tag) ? Environment.getExternalStorageDirectory()
                            : "external-files-path".equals(tag) ? context.getExternalFilesDir(null) : null;
                    if (base != null && name != null) strategy.roots.put(name, path == null ? base : new File(base, path));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS", e);
        }
        if (strategy.roots.isEmpty()) {
            strategy.roots.put("cache", context.getCacheDir());
            strategy.roots.put("files", context.getFilesDir());
        }
        return strategy;
    }

    public Uri getUri(File file) {
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        Map.Entry<String, File> best = null;
        String bestRoot = null;
        for (Map.Entry<String, File> root : roots.entrySet()) {
            String rootPath;
            try {
                rootPath = root.getValue().getCanonicalPath();
            } catch (IOException e) {
                continue;
            }
            if ((path.equals(rootPath) || path.startsWith(rootPath.endsWith("/") ? rootPath : rootPath + "/"))
                    && (bestRoot == null || rootPath.length() > bestRoot.length())) {
                best = root;
                bestRoot = rootPath;
            }
        }
        if (best == null) throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        String rest = path.substring(bestRoot.length());
        if (rest.startsWith("/")) rest = rest.substring(1);
        return new Uri.Builder().scheme("content").authority(authority).encodedPath(Uri.encode(best.getKey()) + '/' + Uri.encode(rest, "/")).build();
    }

    public File getFile(Uri uri) {
        String path = uri.getEncodedPath();
        if (path.startsWith("/")) path = path.substring(1);
        int split = path.indexOf('/');
        File root = roots.get(Uri.decode(split < 0 ? path : path.substring(0, split)));
        if (root == null) throw new IllegalArgumentException("Unable to find configured root for " + uri);
        File file = new File(root, split < 0 ? "" : Uri.decode(path.substring(split + 1)));
        try {
            file = file.getCanonicalFile();
            if (!file.getPath().startsWith(root.getCanonicalPath())) throw new SecurityException("Resolved path jumped beyond configured root");
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        return file;
    }
}
