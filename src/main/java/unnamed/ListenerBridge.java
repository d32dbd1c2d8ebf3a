/*
 * Passes the stored result value to each delivered ResultCallback2 through onResult; onCleared
 * does nothing.
 */
package unnamed;

public final class ListenerBridge implements ListenerHub.Callback
{

    public final ResultValue listener;

    @Override
    public final void deliver(Object obj)
    {
        ((ResultCallback2)obj).onResult(listener);
    }

    @Override
    public final void onCleared()
    {
    }

    public ListenerBridge(ResultValue value)
    {
        listener = value;
    }
}
