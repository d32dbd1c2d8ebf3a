// Stand-in for datatransport's clock provider: the system clock.
package unnamed;

public final class DispatcherProvider implements Provider<TaskDispatcher> {
    @Override
    public TaskDispatcher get() {
        return System::currentTimeMillis;
    }

    public static final class Holder {
        public static final DispatcherProvider INSTANCE = new DispatcherProvider();
    }
}
