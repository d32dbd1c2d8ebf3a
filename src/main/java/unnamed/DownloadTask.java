/*
 * Downloads a URL into a file on a worker thread and reports progress to the host's activity. call
 * builds a GET request and runs it through an HttpCall kept in host.call. It streams the body into
 * a file named fileName inside the targetFile directory, posting size, percent and finishing
 * actions to the UI thread with runOnUiThread. On any exception it closes both streams, posts the
 * finishing action, has the host clean up and rethrows.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

public final class DownloadTask implements Callable
{
    public final Downloader host;
    public final String url;
    public final File targetFile;
    public final String fileName;
    /**
     * Size shown in the UI and used for percentages; zero or negative means the response's content
     * length is used instead.
     */
    public final long expectedSize;
    public final boolean showResult;

    @Override
    public final Object call() throws Exception {
        final Downloader host = this.host;
        final String url1 = this.url;
        final File file = this.targetFile;
        final String fileName1 = this.fileName;
        final long expectedSize = this.expectedSize;
        final boolean showResult = this.showResult;
        BufferedInputStream bufferedInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            int lastPercent = 0;
            host.activity.runOnUiThread(new ActionHandler(6, host));
            final HttpRequest.Builder builder = new HttpRequest.Builder();
            builder.url(url1);
            builder.get();
            final HttpRequest request = builder.build();
            final CacheRecord body = (host.call = HttpCall.create(new HttpClient(), request, false)).execute().body;
            final File file2 = new File(file, fileName1);
            long totalSize;
            if ((totalSize = expectedSize) <= 0L) {
                totalSize = body.contentLength();
            }
            Log.d(host.tag, "downloadFile: fileSize " + fileName1 + " " + totalSize);
            host.activity.runOnUiThread(new FileSizeUpdate(host, totalSize));
            file2.createNewFile();
            final byte[] array = new byte[4096];
            bufferedInputStream = new BufferedInputStream(body.source().inputStream(), 4096);
            fileOutputStream = new FileOutputStream(file2);
            long downloaded = 0L;
            int read;
            while (true) {
                read = bufferedInputStream.read(array);
                if (read == -1) {
                    break;
                }
                downloaded += read;
                // Percent is recomputed after every read but posted only when it rises, so a
                // 10000-byte body read in full 4096-byte chunks posts 40, 81 and 100.
                final int percent = (int)(downloaded * 100L / totalSize);
                fileOutputStream.write(array, 0, read);
                if (lastPercent >= percent) {
                    continue;
                }
                lastPercent = percent;
                host.activity.runOnUiThread(new ProgressUpdate(host, percent));
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            bufferedInputStream.close();
            // On success the finishing action is posted only when showResult is set; the failure
            // path posts it every time.
            if (showResult) {
                host.activity.runOnUiThread(new DownloadUiAction(3, host));
            }
            return file2;
        }
        catch (Exception ex) {
            CjkRanges.closeQuietly(fileOutputStream);
            CjkRanges.closeQuietly(bufferedInputStream);
            host.activity.runOnUiThread(new DownloadUiAction(3, host));
            // cleanUp receives targetFile, the directory, not the partly written file2.
            host.cleanUp(file);
            Log.d(host.tag, "downloadFile: ex = " + ex.getMessage());
            // Callers see the original exception as the cause of a new Exception.
            throw new Exception(ex);
        }
    }
    
    public DownloadTask(final Downloader host, final String url, final File targetFile, final String fileName, final long expectedSize, final boolean showResult) {
        this.host = host;
        this.url = url;
        this.targetFile = targetFile;
        this.fileName = fileName;
        this.expectedSize = expectedSize;
        this.showResult = showResult;
    }
}
