// Stand-in for RxJava's Single.observeOn (obfuscated name).
package unnamed;

public final class xr0<T> extends ObservedValue<T> {
    public xr0(SingleSource<? extends T> source, TaskScheduler scheduler) {
        super(source, scheduler);
    }
}
