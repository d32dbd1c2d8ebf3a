// Stand-in for Play services' TaskExecutors: MAIN_THREAD / mainThread post to the main looper, direct runs in place.
package unnamed;

public final class MainExecutors {
    public static final MainThreadExecutor mainThread = new MainThreadExecutor();
    public static final Executor2 MAIN_THREAD = mainThread;
    public static final DirectExecutor direct = DirectExecutor.INSTANCE;

    private MainExecutors() {
    }
}
