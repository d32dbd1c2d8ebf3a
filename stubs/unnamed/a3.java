// Stand-in for RxAndroid's AndroidSchedulers (obfuscated name): a() is the main-thread scheduler.
package unnamed;

public final class a3 {
    public static Scheduler2 a() {
        return MainScheduler.getMainScheduler();
    }
}
