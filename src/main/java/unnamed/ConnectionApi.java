/*
 * Connection contract: a connectivity check, sync, upload and download started with a URL and
 * credentials, and cancel.
 */
package unnamed;

public interface ConnectionApi {

    boolean isConnected();

    TaskResult<Void> startSync(String url, String username, String password);

    TaskResult<Void> startUpload(String url, String username, String password);

    TaskResult startDownload(String url, String username, String password);

    void cancel();
}
