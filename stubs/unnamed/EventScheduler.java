// Stand-in for the measurement SDK's engagement timer: keeps the last time recorded.
package unnamed;

public class EventScheduler extends MeasurementComponent {
    public long lastTime;

    public EventScheduler(Session session) {
        super(session);
    }

    public void recordTime(long time) {
        lastTime = time;
    }
}
