/*
 * Modal progress dialog for a download that estimates the remaining time and total size from the
 * progress reported so far. show inflates the layout, wires the cancel button to the given
 * runnable, sets the bar's maximum and records the start time. Each updateProgress call then moves
 * the bar and rewrites two text views: remaining and total size, and remaining time. Updates are
 * ignored until the dialog exists and is showing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pellafen.susanin.R;

import java.util.concurrent.TimeUnit;

public final class DownloadProgressDialog {
    public final int total;
    /**
     * Estimated total size in bytes, seeded by the constructor and re-derived on every update that
     * reports a positive size.
     */
    public long totalTime;
    public ProgressBar progressBar;

    public TextView sizeView;
    public TextView timeView;
    public long startTime;
    public AlertDialog dialog;

    /**
     * The start time is taken after the dialog is built, so every time estimate is measured from
     * this point.
     */
    public static DownloadProgressDialog show(
            final Activity activity, final int totalLength, long size, final Runnable onCancelClickListener) {
        final DownloadProgressDialog progressDialog = new DownloadProgressDialog(totalLength, size);
        final View dialogContent = View.inflate(activity, R.layout.dialog_custom_progress, null);
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.a.q = dialogContent;
        dialogBuilder.a.k = false;

        progressDialog.progressBar = dialogContent.findViewById(R.id.pb);
        progressDialog.sizeView = dialogContent.findViewById(R.id.tvRemaining1);
        progressDialog.timeView = dialogContent.findViewById(R.id.tvRemaining2);
        dialogContent.findViewById(R.id.btn).setOnClickListener(new ClickDispatcher(3, onCancelClickListener));

        // total and the bar's maximum share the same value, so progress values are read on the
        // same scale.
        progressDialog.progressBar.setMax(totalLength);
        progressDialog.dialog = dialogBuilder.f();
        progressDialog.startTime = System.currentTimeMillis();
        return progressDialog;
    }

    public final void updateProgress(final int progress, final long size) {
        // Until the dialog exists and is showing, nothing is recomputed or drawn.
        if (!isShowing()) {
            return;
        }
        // The float cast avoids integer division; for example 25 of 100 gives 0.25.
        final float percentage = (float) progress / total;
        long remainingTime;
        // With no progress yet the remaining time is unknown, so Long.MAX_VALUE is used, which
        // always lands in the infinity branch below.
        if (percentage == 0) {
            remainingTime = Long.MAX_VALUE;
        } else {
            float passedTime = System.currentTimeMillis() - startTime;
            // Linear extrapolation: 10,000 ms elapsed at 0.25 gives 10,000 / 0.25 − 10,000 =
            // 30,000 ms left.
            remainingTime = (long) (passedTime / percentage - passedTime);
        }
        // When the size is 0, the previous estimate, initially the value given to show, is kept.
        // Otherwise 5,000,000 bytes at 0.25 gives a total of 20,000,000.
        if (size > 0) {
            this.totalTime = (long) (size / percentage);
        }
        final long remainingSize = totalTime - size;
        progressBar.setProgress(progress);
        sizeView.setText(sizeView.getContext().getString(R.string.download_remaining_format,
                FormatUtils.formatFileSize(remainingSize, sizeView.getContext()),
                FormatUtils.formatFileSize(totalTime, sizeView.getContext())));
        // Splits the remaining milliseconds into whole hours, leftover minutes and leftover
        // seconds; 3,725,000 ms becomes 1 h, 2 min and 5 s.
        long hours = TimeUnit.MILLISECONDS.toHours(remainingTime);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(remainingTime - TimeUnit.HOURS.toMillis(hours));
        long seconds = TimeUnit.MILLISECONDS.toSeconds(remainingTime - TimeUnit.HOURS.toMillis(hours)
                - TimeUnit.MINUTES.toMillis(minutes));

        String timeStr;
        final long secondsApprox = remainingTime / 1000L;
        // Below one day, the text is built from the hour, minute and second parts.
        if (secondsApprox < 86400L) {
            StringBuilder sb = new StringBuilder();
            int unit;
            if (secondsApprox < 60L) {
                sb.append(seconds).append(" ");
                unit = R.string.unit_seconds;
            } else if (secondsApprox < 3600L) {
                sb.append(minutes)
                        .append(":")
                        .append(seconds > 9L ? String.valueOf(seconds) : Strings.concat("0", seconds))
                        .append(" ");
                unit = R.string.unit_seconds;
            } else {
                // From one hour up to a day the text is h:mm with no space before the minutes
                // unit, so 3,725 s gives "1:02" followed by that unit.
                sb.append(hours)
                        .append(":")
                        .append(minutes > 9L ? String.valueOf(minutes) : Strings.concat("0", minutes));
                unit = R.string.unit_minutes;
            }
            sb.append(timeView.getContext().getString(unit));
            timeStr = sb.toString();
        } else if (secondsApprox < 8640000L) {
            final StringBuilder sb = StringBuilders.of(">").append(secondsApprox / 86400L);
            int unit;
            // Under two days the singular-day string is used; otherwise the second day string is
            // used.
            if (secondsApprox < 172800L) {
                unit = R.string.unit_days;
            } else {
                unit = R.string.unit_days_2;
            }
            sb.append(timeView.getContext().getString(unit));
            timeStr = sb.toString();
        } else {
            // Anything longer, including the unknown case, shows the infinity sign.
            timeStr = "\u221e";
        }

        timeView.setText(timeStr);
    }

    /**
     * False before show has assigned the dialog, and after the dialog is dismissed.
     */
    public final boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * The second argument seeds the size estimate that updateProgress later replaces.
     */
    public DownloadProgressDialog(final int total, final long totalTime) {
        this.total = total;
        this.totalTime = totalTime;
    }
}
