// Stand-in for a result value delivered through a listener holder.
package unnamed;

public interface ResultValue extends CallbackResult {
}
