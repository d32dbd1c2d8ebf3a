package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A progress dialog of max steps: a bar and the current step's message. */
public final class ProgressDialogHelper {
    public final Dialog dialog;
    public final ProgressBar progressBar;
    public final TextView messageView;

    public ProgressDialogHelper(Context context, int max, int titleId) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(max);
        messageView = new TextView(context);
        layout.addView(progressBar);
        layout.addView(messageView);
        dialog = new AlertDialog.Builder(context).setTitle(titleId).setView(layout).setCancelable(false).create();
    }

    public static ProgressDialogHelper create(Context context, int max, int titleId) {
        ProgressDialogHelper helper = new ProgressDialogHelper(context, max, titleId);
        helper.dialog.show();
        return helper;
    }

    public static ProgressDialogHelper show(Context context, int max, int titleId) {
        return create(context, max, titleId);
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
