// Stand-in for a Wearable result callback (obfuscated name).
package unnamed;

public interface g9<T> {
    void a(T result);
}
