/*
 * Keeps two untyped slots, head and tail, whose meaning depends on the constructor, and each
 * method assumes one of those meanings. As a queue, enqueue, poll and take link QueueNode objects
 * from head to tail under the object's lock. From a binder, head holds a Messenger or tail holds a
 * MessengerCompatProxy. With a Context, tail holds a BillingBroadcastReceiver, which
 * unregisterReceiver removes. With a RequestSource, createRequest builds requests and lets tail
 * intercept them.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

public final class MessengerIpcClient {
  public Object head;
  public Object tail;

  public MessengerIpcClient(String tag) {
    // A 23-character tag is accepted, and a 24-character tag throws IllegalArgumentException.
    if (tag.length() > 23) {
      throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", tag, 23));
    }
    head = tag;
    tail = null;
  }

  public final void unregisterReceiver() {
    BillingBroadcastReceiver receiver = (BillingBroadcastReceiver) this.tail;
    Context context = (Context) head;

    // This unregisters the receiver held in the tail of the receiver's owner and clears
    // registered, so a second call only logs an error.
    if (receiver.registered) {
      context.unregisterReceiver((BillingBroadcastReceiver) receiver.owner.tail);
      receiver.registered = false;

      return;
    }

    BillingLog.e("BillingBroadcastManager", "Receiver is not registered.");
  }

  public MessengerIpcClient(IBinder iBinder) throws RemoteException {
    String interfaceDescriptor = iBinder.getInterfaceDescriptor();

    // The descriptor picks the wrapper: a plain messenger goes in head, a compat proxy goes in
    // tail, and the other slot is left null.
    if ("android.os.IMessenger".equals(interfaceDescriptor)) {
      head = new Messenger(iBinder);
      tail = null;
    } else if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
      tail = new MessengerCompatProxy(iBinder);
      head = null;
    } else {
      String valueOf = String.valueOf(interfaceDescriptor);
      Log.w("MessengerIpcClient", valueOf.length() != 0 ? "Invalid interface descriptor: ".concat(valueOf) : new String("Invalid interface descriptor: "));
      // Any other descriptor logs a warning and throws, so no client is built.
      throw new RemoteException();
    }
  }

  public final synchronized QueueNode poll() {
    QueueNode currentHead;
    currentHead = (QueueNode) head;

    // poll removes the head node. When that was the last node, tail is cleared too, keeping the
    // rule that an empty queue has both slots null.
    if ((QueueNode) currentHead != null) {
      if ((head = ((QueueNode) currentHead).next) == null) {
        tail = null;
      }
    }

    return currentHead;
  }

  public final synchronized QueueNode take() throws InterruptedException {
    // take waits once for at most one second, woken by enqueue's notifyAll, then polls, so it
    // returns null if nothing has arrived.
    if ((QueueNode) head == null) {
      wait(1000L);
    }
    return poll();
  }

  public final synchronized void enqueue(QueueNode node) {
    Object currentTail = tail;

    if ((QueueNode) currentTail != null) {
      ((QueueNode) currentTail).next = node;
      tail = node;
    } else {
      // A null tail must mean an empty queue. A head with no tail breaks that rule and throws
      // IllegalStateException.
      if ((QueueNode) head != null) {
        throw new IllegalStateException("Head present, but no tail");
      }

      tail = node;
      head = node;
    }

    // notifyAll wakes any thread blocked in take.
    notifyAll();
  }

  /**
   * Both slots stay null, which poll treats as an empty queue.
   */
  public MessengerIpcClient() {

  }

  public MessengerIpcClient(Context context, ParentAction parentAction, BillingLogger logger) {
    head = context;
    tail = new BillingBroadcastReceiver(this, parentAction, logger);
  }

  public MessengerIpcClient(Context context, BillingLogger logger) {
    head = context;
    tail = new BillingBroadcastReceiver(this, logger);
  }

  public MessengerIpcClient(RequestSource head, RequestInterceptor tail) {
    this.head = head;
    this.tail = tail;
  }

  public final Request createRequest(String action, RequestArguments arguments, RequestType requestType) {
    Request request = new Request((RequestSource) head);

    RequestInterceptor tail = (RequestInterceptor) this.tail;

    // The interceptor sees the request before the action, arguments and type are applied. Null
    // arguments or a null type leave the request's existing values.
    if (tail != null) {
      tail.intercept(request);
    }

    request.setAction(action);

    if (arguments != null) {
      request.arguments = arguments;
    }

    if (requestType != null) {
      request.requestType = requestType;
    }

    return request;
  }
}
