package unnamed;

import android.view.View;

/** Map buttons: 0 the rotate button switches follow mode; 1 the menu button (mode 2) opens the options menu. */
public final class ButtonClickListener implements View.OnClickListener {
    public final MapFragment fragment;
    public final int kind;

    public ButtonClickListener(MapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            EventBus.getDefault().post(new CenterModeEvent(fragment.centerModeActive ? 1 : 0));
        } else if (fragment.s() != null) {
            fragment.s().openOptionsMenu();
        }
    }
}
