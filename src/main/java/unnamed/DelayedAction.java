package unnamed;

import android.view.View;

import com.pellafen.susanin.R;

/** A delayed step: 4 = the pointer got no fix for 10 s, so speed and course are shown as unknown. */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object host;
    public final Object arg;

    public DelayedAction(int kind, Object host) {
        this(kind, host, null);
    }

    public DelayedAction(int kind, Object host, Object arg) {
        this.kind = kind;
        this.host = host;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 4) {
            PointerNavigator navigator = (PointerNavigator) host;
            if (!navigator.navigating) return;
            navigator.speedText.setText("0");
            navigator.courseText.setText(R.string.unknown_value);
            navigator.courseArrow.setVisibility(View.GONE);
        }
    }
}
