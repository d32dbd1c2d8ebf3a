package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;

/**
 * One class for several callbacks; kind fixes the types of target and arg.
 * 1: backup progress ({message id, progress}) into the ProgressDialogHelper arg;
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
            case 1: {
                ProgressDialogHelper helper = (ProgressDialogHelper) arg;
                int[] step = (int[]) value;
                if (helper.dialog != null && helper.dialog.isShowing()) {
                    helper.progressBar.setProgress(step[1]);
                    helper.messageView.setText(step[0]);
                }
                return;
            }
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
