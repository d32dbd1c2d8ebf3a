// Stand-in for the AndroidX SwitchPreference: a TwoStatePreference shown with a Switch.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

public class SwitchPreference extends TwoStatePreference {
    public SwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    CompoundButton widget(Context context) {
        return new Switch(context);
    }
}
