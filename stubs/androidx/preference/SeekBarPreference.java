// Stand-in for the AndroidX SeekBarPreference: an int from min to max (android:max, android:min), stored as
// an int, set with the SeekBar (@android:id/progress) of its layout.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

public class SeekBarPreference extends Preference {
    final int min, max;
    int value;

    public SeekBarPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        max = attrs == null ? 100 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 100);
        min = attrs == null ? 0 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "min", 0);
    }

    void set(int value) {
        this.value = Math.max(min, Math.min(max, value));
        persistInt(this.value);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getInt(index, 0);
    }

    @Override
    protected void onSetInitialValue(boolean restore, Object defaultValue) {
        set(restore ? getPersistedInt(value) : (Integer) defaultValue);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        View bar = view.findViewById(android.R.id.progress);
        if (!(bar instanceof SeekBar)) return;
        SeekBar seekBar = (SeekBar) bar;
        seekBar.setOnSeekBarChangeListener(null);
        seekBar.setMax(max - min);
        seekBar.setProgress(value - min);
        seekBar.setEnabled(isEnabled());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar s, int progress, boolean fromUser) { }
            @Override public void onStartTrackingTouch(SeekBar s) { }
            @Override public void onStopTrackingTouch(SeekBar s) {
                int picked = s.getProgress() + min;
                if (picked != value && callChangeListener(picked)) set(picked);
                else s.setProgress(value - min);
            }
        });
    }
}
