package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceManager {

    public static ServiceManager instance;
    public final Context appContext;
    public final ScheduledExecutorService executor;
    public ServiceHandler handler = new ServiceHandler(this);
    /**
     * A new manager always starts in the stopped state.
     */
    public int state = STATE_STOPPED;
    private static final int STATE_STOPPED = 1;

    public ServiceManager(Context context, ScheduledExecutorService executor) {
        this.executor = executor;
        // Keeps the application context rather than the one passed in, so an Activity is not held
        // here.
        this.appContext = context.getApplicationContext();
    }
}
