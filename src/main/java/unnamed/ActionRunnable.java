/*
 * Runs one of two actions on a CreateBackupFragment, chosen by the mode given at construction:
 * mode 0 refreshes its storage info, and any other mode takes the fragment-transaction path.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final CreateBackupFragment target;
    public final int mode;

    @Override
    public final void run() {

        switch (this.mode) {
            case 0:
                CreateBackupFragment fragment = this.target;
                fragment.updateStorageInfo();
                break;
            default:
                androidx.fragment.app.l fragment1 = (androidx.fragment.app.l) this.target;
                androidx.fragment.app.p tx = fragment1.w();
                tx.x(tx.new n(-1, 1), false);
        }
    }

    public ActionRunnable(CreateBackupFragment fragment, int i) {
        this.mode = i;
        this.target = fragment;
    }
}
