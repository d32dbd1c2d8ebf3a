package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;

/**
 * The app's event bus: subscribers register and get each posted event whose class is (a subclass
 * of) the parameter of one of their public one-argument @EventSubscriber methods, on the thread
 * its ThreadMode names. Found methods are cached per class in MethodCache; BACKGROUND events
 * posted from the main thread go one at a time through the QueueDrainer.
 */
public class EventBus implements EventDispatcher {
    private static volatile EventBus defaultInstance;

    private final Map<Class<?>, CopyOnWriteArrayList<Object[]>> subscriptions = new HashMap<>();
    private final Map<Object, List<Class<?>>> typesBySubscriber = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final QueueDrainer backgroundPoster = new QueueDrainer(this);
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) defaultInstance = new EventBus();
            }
        }
        return defaultInstance;
    }

    public static EventBus b() {
        return getDefault();
    }

    public static EventBus instance() {
        return getDefault();
    }

    public void register(Object subscriber) {
        List<Method> methods = findSubscriberMethods(subscriber.getClass());
        synchronized (this) {
            for (Method method : methods) {
                Class<?> eventType = method.getParameterTypes()[0];
                CopyOnWriteArrayList<Object[]> list = subscriptions.get(eventType);
                if (list == null) subscriptions.put(eventType, list = new CopyOnWriteArrayList<>());
                for (Object[] s : list) {
                    if (s[0] == subscriber) {
                        throw new IllegalStateException("Subscriber " + subscriber.getClass() + " already registered to event " + eventType);
                    }
                }
                int priority = method.getAnnotation(EventSubscriber.class).priority();
                int i = 0;
                while (i < list.size() && ((Method) list.get(i)[1]).getAnnotation(EventSubscriber.class).priority() >= priority) i++;
                list.add(i, new Object[]{subscriber, method});
                List<Class<?>> types = typesBySubscriber.get(subscriber);
                if (types == null) typesBySubscriber.put(subscriber, types = new ArrayList<>());
                types.add(eventType);
            }
        }
    }

    public void i(Object subscriber) {
        register(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        List<Class<?>> types = typesBySubscriber.remove(subscriber);
        if (types == null) return;
        for (Class<?> type : types) {
            CopyOnWriteArrayList<Object[]> list = subscriptions.get(type);
            if (list != null) {
                for (Object[] s : list) if (s[0] == subscriber) list.remove(s);
            }
        }
    }

    public void k(Object subscriber) {
        unregister(subscriber);
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return typesBySubscriber.containsKey(subscriber);
    }

    @Override
    public void post(Object event) {
        boolean mainThread = Looper.myLooper() == Looper.getMainLooper();
        for (Class<?> type = event.getClass(); type != null; type = type.getSuperclass()) {
            deliver(event, type, mainThread);
            for (Class<?> iface : type.getInterfaces()) deliver(event, iface, mainThread);
        }
    }

    public void e(Object event) {
        post(event);
    }

    public void publish(Object event) {
        post(event);
    }

    /** The first-commit dispatch form: the event goes to every subscriber of its class. */
    @Override
    public void dispatch(DispatchEvent event, DispatchTarget listener, DispatchOptions options) {
        post(event);
    }

    private void deliver(Object event, Class<?> type, boolean mainThread) {
        CopyOnWriteArrayList<Object[]> list;
        synchronized (this) {
            list = subscriptions.get(type);
        }
        if (list == null) return;
        for (Object[] s : list) {
            Object subscriber = s[0];
            Method method = (Method) s[1];
            switch (method.getAnnotation(EventSubscriber.class).threadMode()) {
                case MAIN:
                    if (mainThread) {
                        invoke(subscriber, method, event);
                        break;
                    }
                    // fall through
                case MAIN_ORDERED:
                    mainHandler.post(() -> invokeIfRegistered(subscriber, method, event));
                    break;
                case BACKGROUND:
                    if (!mainThread) {
                        invoke(subscriber, method, event);
                        break;
                    }
                    PendingEvent pending = PendingEvent.obtain(subscriber, method, event);
                    synchronized (backgroundPoster) {
                        backgroundPoster.queue.enqueue(pending);
                        if (!backgroundPoster.inUse) {
                            backgroundPoster.inUse = true;
                            executor.execute(backgroundPoster);
                        }
                    }
                    break;
                case ASYNC:
                    executor.execute(() -> invoke(subscriber, method, event));
                    break;
                default:
                    invoke(subscriber, method, event);
            }
        }
    }

    private void invokeIfRegistered(Object subscriber, Method method, Object event) {
        if (isRegistered(subscriber)) invoke(subscriber, method, event);
    }

    private void invoke(Object subscriber, Method method, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            logger.log(Level.SEVERE, "Could not dispatch event: " + event.getClass() + " to subscribing class " + subscriber.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }

    /** Public one-argument @EventSubscriber methods of the class and its app superclasses. */
    private static List<Method> findSubscriberMethods(Class<?> subscriberClass) {
        @SuppressWarnings("unchecked")
        List<Method> cached = (List<Method>) MethodCache.cache.get(subscriberClass);
        if (cached != null) return cached;
        MethodCache.MethodFinder finder = new MethodCache.MethodFinder();
        for (Class<?> c = subscriberClass; c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("java.") || name.startsWith("android.")) break;
            for (Method method : c.getDeclaredMethods()) {
                EventSubscriber annotation = method.getAnnotation(EventSubscriber.class);
                if (annotation == null || (method.getModifiers() & Modifier.PUBLIC) == 0
                        || (method.getModifiers() & Modifier.STATIC) != 0) continue;
                Class<?>[] params = method.getParameterTypes();
                if (params.length != 1) {
                    throw new IllegalStateException("@EventSubscriber method " + name + "." + method.getName() + " must have exactly 1 parameter");
                }
                if (finder.addMethod(method, params[0])) finder.methods.add(method);
            }
        }
        @SuppressWarnings("unchecked")
        List<Method> methods = new ArrayList<>(finder.methods);
        if (methods.isEmpty()) {
            throw new IllegalStateException("Subscriber " + subscriberClass + " has no public methods with the @EventSubscriber annotation");
        }
        MethodCache.cache.put(subscriberClass, methods);
        return methods;
    }
}
