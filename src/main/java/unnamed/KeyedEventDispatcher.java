/*
 * Delivers an event once to every listener registered under a single key in the shared
 * EventRegistry map. The list is looked up and removed under EventRegistry.LOCK, so each
 * registration fires at most once.
 */
package unnamed;

import java.util.ArrayList;

public final class KeyedEventDispatcher implements Callback2 {
    public final String key;

    public KeyedEventDispatcher(String key) {
        this.key = key;
    }

    @Override
    public final void accept(Object o) {
        ArrayList listenerList;
        int i;
        EventRegistry.Event event = (EventRegistry.Event) o;
        Object obj = EventRegistry.LOCK;
        synchronized (obj) {
            ListenerMap<String, ArrayList<Callback2<EventRegistry.Event>>> listenerMap = EventRegistry.listeners;
            String myKey = this.key;
            listenerList = listenerMap.getOrDefault(myKey, null);
            if (listenerList == null) return;
            listenerMap.remove(key);
            i = 0;
        }
        // Callbacks run after the lock is released, against the detached list.
        while (i < listenerList.size()) {
            ((Callback2) listenerList.get(i)).accept(event);
            i++;
        }
    }
}
