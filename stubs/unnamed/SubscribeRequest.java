// Stand-in for a Wearable subscription reply (none arrive here).
package unnamed;

public final class SubscribeRequest {
}
