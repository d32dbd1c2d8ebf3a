package unnamed;

/** After a backup message is acknowledged (kind 1): the backup screen closes (its manager pops it). */
public final class SendCompleteCallback implements Runnable {
    public final int kind;
    public final androidx.fragment.app.l fragment;

    public SendCompleteCallback(androidx.fragment.app.l fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public SendCompleteCallback(int kind, androidx.fragment.app.l fragment) {
        this(fragment, kind);
    }

    @Override
    public void run() {
        if (kind == 1 && fragment.F()) fragment.w().R();
    }
}
