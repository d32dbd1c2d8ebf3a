// Stand-in for RxJava's Scheduler as the app's variables type it: runs a task.
package unnamed;

public interface TaskScheduler {
    Callback2 scheduleDirect(Runnable run);
}
