package unnamed;

import com.pellafen.susanin.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * A region request; with a URL it downloads that file (a loader's areas descriptor) into the cache folder and
 * gives the file, reusing an earlier copy when useCache is set.
 */
public final class DownloadRequest extends RequestHelper implements Callable<File> {
    public final String url;
    public final boolean useCache;

    public DownloadRequest() {
        this(null, false);
    }

    public DownloadRequest(String url, boolean useCache) {
        this.url = url;
        this.useCache = useCache;
    }

    @Override
    public File call() throws Exception {
        File file = new File(new File(App.instance.getCacheDir(), "descriptors"), url.substring(url.lastIndexOf('/') + 1));
        if (useCache && file.length() > 0) return file;
        file.getParentFile().mkdirs();
        HttpRequest request = new HttpRequest.Builder().url(url).get().build();
        Response response = HttpCall.newCall(new HttpClient(), request, false).execute();
        if (response.code >= 400 || response.body == null) throw new Exception("HTTP " + response.code + " " + url);
        File tmp = new File(file.getPath() + ".part");
        try (InputStream in = response.body.source().inputStream(); OutputStream out = new FileOutputStream(tmp)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } catch (Exception e) {
            tmp.delete();
            throw e;
        }
        file.delete();
        if (!tmp.renameTo(file)) throw new Exception("Cannot store " + file);
        return file;
    }
}
