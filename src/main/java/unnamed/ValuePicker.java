package unnamed;

import android.widget.TextView;

/** A stepped value (picked index -> value) shown in its preview text. */
public class ValuePicker {
    /** The preview of the current value. */
    public static class Preview {
        public TextView text;

        public void update(int value) {
            if (text != null) text.setText(String.valueOf(value));
        }
    }

    public final int[] values;
    public final Preview preview = new Preview();
    public int index;

    public ValuePicker(int[] values) {
        this.values = values;
    }

    public void applyValue(Integer pickedIndex) {
        index = Math.max(0, Math.min(values.length - 1, pickedIndex));
    }

    public int currentValue() {
        return values[index];
    }
}
