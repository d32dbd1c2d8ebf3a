// Stand-in for RxJava's Schedulers (obfuscated name): a_3 is the io scheduler.
package unnamed;

public final class vp0 {
    public static final Scheduler a_3 = ServiceRegistry.registry;
}
