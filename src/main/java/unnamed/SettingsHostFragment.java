package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.l;

import com.pellafen.susanin.views.SettingsFragment;

import java.util.List;

/**
 * Holds the settings screen (drawer nav_title_section_settings): the top SettingsFragment in its
 * child manager. Back closes the open nested screen, else the settings.
 */
public class SettingsHostFragment extends Fragment implements BackPressHandler {
    public static final String SETTINGS_TAG = "SettingsRoot";
    public FrameLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new FrameLayout(l0());
        container.setId(View.generateViewId());
        container.setBackgroundColor(0xFFFFFFFF);
        container.setClickable(true);
        return container;
    }

    @Override
    public void a0(View view, Bundle savedInstanceState) {
        super.a0(view, savedInstanceState);
        if (t().E(SETTINGS_TAG) == null) {
            androidx.fragment.app.a ft = new androidx.fragment.app.a(t());
            ft.e(container.getId(), new SettingsFragment(), SETTINGS_TAG, 1);
            ft.h();
        }
    }

    @Override
    public boolean onBackPressed() {
        l top = t().E(SETTINGS_TAG);
        l deepest = top;
        while (deepest != null) {
            List<l> children = deepest.t().I();
            l last = children.isEmpty() ? null : children.get(children.size() - 1);
            if (!(last instanceof SettingsFragment)) break;
            deepest = last;
        }
        if (deepest != top && deepest instanceof SettingsFragment) {
            ((SettingsFragment) deepest).onBackPressed();
            return false;
        }
        androidx.fragment.app.a ft = new androidx.fragment.app.a(w());
        ft.n(this);
        ft.h();
        return false;
    }
}
