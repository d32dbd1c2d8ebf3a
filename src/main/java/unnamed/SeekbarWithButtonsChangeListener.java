package unnamed;

import android.widget.SeekBar;

import com.pellafen.susanin.views.custom.SeekbarWithButtons;

/** Shows the seek bar's value (min + progress x step, with the suffix) and hands it to the view's listener, for the buttons' moves too. */
public final class SeekbarWithButtonsChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final SeekbarWithButtons view;

    public SeekbarWithButtonsChangeListener(SeekbarWithButtons view) {
        this.view = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int value = progress * view.step + view.minValue;
        view.valueView.setText(value + (view.suffix == null ? "" : view.suffix));
        if (view.listener != null) view.listener.accept(value);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
