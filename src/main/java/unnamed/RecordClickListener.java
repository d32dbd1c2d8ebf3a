package unnamed;

import android.view.View;

import com.pellafen.susanin.MainActivity;

/** The map's record button (2): starts or saves the track, as the drawer item does. */
public final class RecordClickListener implements View.OnClickListener {
    public final int kind;
    public final MapFragment fragment;

    public RecordClickListener(int kind, MapFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.s() instanceof MainActivity) ((MainActivity) fragment.s()).startTrekWriting();
    }
}
