package unnamed;

import java.util.ArrayList;

/** The background work a screen started (threads); clear() stops what is still running. */
public final class ResultRegistry {
    public final int kind;
    public final ArrayList<Thread> tasks = new ArrayList<>();

    public ResultRegistry(int kind) {
        this.kind = kind;
    }

    public synchronized void add(Thread task) {
        tasks.add(task);
    }

    public synchronized void clear() {
        for (Thread t : tasks) t.interrupt();
        tasks.clear();
    }
}
