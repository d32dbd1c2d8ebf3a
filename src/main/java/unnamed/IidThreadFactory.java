/*
 * Shared thread factory that names every thread it creates "firebase-iid-executor"; callers use
 * the single static instance.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class IidThreadFactory implements ThreadFactory {
    public static final IidThreadFactory instance = new IidThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        int flag = CjkRanges.FLAG;
        return new Thread(runnable, "firebase-iid-executor");
    }
}
