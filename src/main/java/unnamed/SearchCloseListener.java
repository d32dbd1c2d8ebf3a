package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;

/**
 * One class for several callbacks; kind fixes the types of target and arg.
 * 1: the backup for sending reports a part (Pair2(name, parts done)) as the save does (SuccessConsumer);
 * 3: the load-maps search closed: the toolbar (arg) shows again;
 * 4: the map files' copy failed: the progress dialog (arg) closes and the error shows;
 * 7: the map import done: its dialog (target) closes and the result goes to arg.
 */
public final class SearchCloseListener implements Consumer<Object>, SearchView.OnCloseListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public SearchCloseListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 1:
                new SuccessConsumer((CreateBackupFragment) target, (ProgressDialogHelper) arg).accept(value);
                return;
            case 4: {
                ((Dialog) arg).dismiss();
                Throwable error = (Throwable) value;
                DialogUtils.showMessage((android.content.Context) target, error.getLocalizedMessage() != null ? error.getLocalizedMessage() : String.valueOf(error));
                return;
            }
            default: {
                ((Dialog) target).dismiss();
                ((Consumer) arg).accept(value);
            }
        }
    }

    @Override
    public boolean onClose() {
        ((Toolbar) arg).setVisibility(View.VISIBLE);
        return false;
    }
}
