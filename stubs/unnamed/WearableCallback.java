// Stand-in for a Wearable listener interface.
package unnamed;

public interface WearableCallback {
}
