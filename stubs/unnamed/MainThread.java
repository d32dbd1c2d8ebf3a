// Stand-in for RxAndroid's AndroidSchedulers.mainThread() under another bundled name.
package unnamed;

public final class MainThread {
    public static Scheduler2 scheduler() { return MainScheduler.getMainScheduler(); }
}
