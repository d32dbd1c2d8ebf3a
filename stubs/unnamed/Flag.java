// Stand-in for the fused location client's flag that a CallbackChain clears before it removes its callbacks.
package unnamed;

public final class Flag {
    public boolean value;
}
