// Stand-in for the measurement service of the dynamite module (obfuscated name): its calls run on the caller's thread here.
package unnamed;

public class k82 {
    public pg2 current;

    /** Thread check. */
    public void j() {
    }

    /** Readiness check. */
    public void u() {
    }

    /** The current app state. */
    public pg2 B(boolean create) {
        if (current == null && create) {
            current = new pg2(null);
        }
        return current;
    }

    /** Runs the call. */
    public void z(Runnable call) {
        call.run();
    }
}
