// Stand-in for RxJava's trampoline scheduler holder; reading token loads it.
package unnamed;

public final class TrampolineHolder {
    public static final int token = 0;
}
