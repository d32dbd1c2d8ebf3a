// Stand-in for RxJava's Scheduler under another bundled name.
package unnamed;

public interface UiScheduler extends TaskScheduler {
}
