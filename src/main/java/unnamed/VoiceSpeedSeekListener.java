package unnamed;

import android.widget.SeekBar;

/** The voice-speed bar: the new rate is applied while dragging and a sample is said when it is let go. */
public final class VoiceSpeedSeekListener extends RouteNavigator.SeekListener {
    public final RouteNavigator navigator;

    public VoiceSpeedSeekListener(RouteNavigator navigator, Consumer<Integer> action) {
        super(action);
        this.navigator = navigator;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (navigator.ready && navigator.endPoint != null) navigator.announceAzimuth(null, false);
    }
}
