// Stand-in for Play services' task executors (obfuscated name): b runs on the caller's thread.
package unnamed;

public final class vv0 {
    public static final li2 b = Runnable::run;
}
