// Stand-in for Dagger's Provider under the name the bundled pieces use.
package unnamed;

public interface Delegate {
    Object get();
}
