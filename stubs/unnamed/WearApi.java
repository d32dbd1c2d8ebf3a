// Stand-in for the Wearable API descriptor under the name its pieces use.
package unnamed;

public final class WearApi {
    public static final Object API = "Wearable.API";
}
