// Stand-in for RxAndroid's AndroidSchedulers.mainThread() under another bundled name.
package unnamed;

public final class MainThreadScheduler {
    public static Scheduler2 get() { return MainScheduler.getMainScheduler(); }
}
