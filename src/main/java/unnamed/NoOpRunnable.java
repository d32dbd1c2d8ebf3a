/*
 * A shared Runnable, available as INSTANCE, whose run does nothing.
 */
package unnamed;

public final class NoOpRunnable implements Runnable
{
    public static final NoOpRunnable INSTANCE;
    
    @Override
    public final void run() {
    }
    
    static {
        INSTANCE = new NoOpRunnable();
    }
}
