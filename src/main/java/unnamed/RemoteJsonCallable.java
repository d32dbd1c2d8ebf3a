/*
 * Fetches a remote JSON document synchronously on the calling thread and parses it into a
 * RemoteResult; it throws when the response has no body.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RemoteJsonCallable
        implements Callable {

    @Override
    public final Object call() throws Exception {
        HttpRequest.Builder requestBuilder = new HttpRequest.Builder();
        requestBuilder.url("");

        HttpRequest request = requestBuilder.build();

        CacheRecord body = HttpCall.newCall(new HttpClient(), request, false).execute().body;
        if (body == null) {
            throw new Exception("Response body is null");
        }

        return (RemoteResult) new JsonConverter().fromJson(body.text(), RemoteResult.class);
    }
}
