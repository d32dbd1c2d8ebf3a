package unnamed;

import android.widget.SeekBar;

/** The voice-speed bar: the new rate is applied while dragging and a sample is said when it is let go. */
public final class VoiceSpeedSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final RouteNavigator navigator;
    public final Consumer<Integer> action;

    public VoiceSpeedSeekListener(RouteNavigator navigator, Consumer<Integer> action) {
        this.navigator = navigator;
        this.action = action;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) action.accept(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (navigator.ready && navigator.endPoint != null) navigator.announceAzimuth(null, false);
    }
}
