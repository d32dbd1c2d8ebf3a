// Stand-in for a stored measurement time (obfuscated name).
package unnamed;

public final class ay1 {
    private long value;

    /** get */
    public long a() {
        return value;
    }

    /** set */
    public void b(long value) {
        this.value = value;
    }
}
