package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.pellafen.susanin.views.custom.TrekPropertyChooser;

/** The track style editor's width bar: progress + 1 is the width shown, previewed and reported. */
public final class TrekSizeChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final TrekPropertyChooser chooser;
    public final TextView sizeText;

    public TrekSizeChangeListener(TrekPropertyChooser chooser, TextView sizeText) {
        this.chooser = chooser;
        this.sizeText = sizeText;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        sizeText.setText(String.valueOf(progress + 1));
        chooser.visualizer.setTrekWidth(progress + 1);
        if (chooser.listener != null) chooser.listener.accept(new int[]{chooser.getColor(), chooser.getTrekWidth()});
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
