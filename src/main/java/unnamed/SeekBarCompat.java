/*
 * Sets a seek bar's progress with animation, using the two-argument overload added in API 24.
 */
package unnamed;

import android.widget.SeekBar;

public final class SeekBarCompat {
    public static void setProgressCompat(SeekBar seekBar, int progress) {
        seekBar.setProgress(progress, true);
    }
}
