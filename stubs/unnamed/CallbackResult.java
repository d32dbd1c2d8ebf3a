// Stand-in for Play services' Result handed to a ResultCallback.
package unnamed;

public interface CallbackResult {
}
