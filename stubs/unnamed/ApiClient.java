// Stand-in for Play services' GoogleApi: an API client's context, API, options and settings. No Play services run on
// this machine, so nothing connects; the public stand-ins (maps, location, sign-in) do the work instead.
package unnamed;

import android.content.Context;
import android.os.Bundle;

public abstract class ApiClient<O> {
    public static final class Settings {
        public static final Settings DEFAULT = new Settings();
    }

    public interface ConnectionCallbacks {
        default void onConnected(Bundle hint) {}
        default void onConnectionSuspended(int cause) {}
    }

    public interface ConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public final Context context;
    public final Object api, settings;
    public final O options;

    /** settings is the client's Settings or the status-exception mapper the code hands in its place. */
    public ApiClient(Context context, Object api, O options, Object settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /** Drops the listener registered under key: none is registered through Play services here, so the task answers false. */
    public final TaskResult<Boolean> removeListener(ListenerHandle.Key<?> key, int methodKey) {
        return TaskResult.success(false);
    }

    /** Runs an API call (type 0 read, 1 write, 2 telemetry): with no Play services here it fails as the API being unavailable. */
    public final <T> TaskHandle<T> doExecute(int type, ApiCall call) {
        TaskHandle<T> task = new TaskHandle<>();
        task.setException(new FailedResult(new com.google.android.gms.common.api.Status(17, "API unavailable on this machine")));
        return task;
    }
}
