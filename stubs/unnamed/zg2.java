// Stand-in for a measurement result callback (obfuscated name).
package unnamed;

public interface zg2 {
    void a(pg2 state);
}
