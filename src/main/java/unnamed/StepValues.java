package unnamed;

import android.widget.SeekBar;

/** The voice help's step distances: seek bar position <-> metres. */
public final class StepValues {
    public static final int[] METERS = {5, 10, 20, 30, 50, 100, 200, 500};

    public static int toMeters(int progress) {
        return METERS[Math.max(0, Math.min(progress, METERS.length - 1))];
    }

    /** The position of the largest step not above meters (the first one below it). */
    public static int toProgress(int meters) {
        int progress = 0;
        for (int i = 0; i < METERS.length; i++) if (METERS[i] <= meters) progress = i;
        return progress;
    }

    /** Hands each position the user picks to the consumer. */
    public static final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        public final Consumer<Integer> consumer;

        public SeekBarListener(Consumer<Integer> consumer) {
            this.consumer = consumer;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) consumer.accept(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
