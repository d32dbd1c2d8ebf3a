/*
 * Runnable that sends one event through its owner client's EventService and then flushes the
 * client. When the client has no service at run time, it logs an error and drops the event. The
 * payload becomes null when suppressPayload is set, while options are always passed on.
 */
package unnamed;

public final class EventDispatchTask implements Runnable {
    public final EventServiceClient owner;
    public final boolean suppressPayload;
    public final GroupIdEvent payload;
    public final ConsentState options;
    public EventDispatchTask(EventServiceClient event, boolean service, GroupIdEvent resultCallback, ConsentState activityOwner, String dispatchHandler)
    {
        this.owner = event;
        this.suppressPayload = service;
        this.payload = resultCallback;
        this.options = activityOwner;
    }

    @Override
    public final void run()
    {
        EventServiceClient service = this.owner;
        // The service is read when the task runs, not when it is built.
        EventService eventService = service.service;
        if (eventService == null) {
            service.getLogger().error.log("Discarding data. Failed to send event to service");

        }
        else
        {
            GroupIdEvent resultCallback = !this.suppressPayload ? this.payload: null;
            ConsentState activityOwner = this.options;
            service.sendEvent(eventService, resultCallback, activityOwner);
            this.owner.flush();
        }
    }
}
