package unnamed;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.pellafen.susanin.R;

/** About (drawer nav_section_about): the app and its version, the feedback e-mail, the icon-suggestion e-mail and the community link. */
public class MailFragment extends Fragment implements BackPressHandler {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(l0());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setClickable(true);
        Toolbar toolbar = new Toolbar(l0());
        toolbar.setTitle(R.string.ge_about);
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_revert);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(0, this));
        root.addView(toolbar);
        TextView version = new TextView(l0());
        int pad = (int) (16 * y().getDisplayMetrics().density);
        version.setPadding(pad, pad, pad, pad);
        String name = l0().getApplicationInfo().loadLabel(l0().getPackageManager()).toString();
        try {
            PackageInfo info = l0().getPackageManager().getPackageInfo(l0().getPackageName(), 0);
            name += " " + info.versionName;
        } catch (Exception ignored) {
        }
        version.setText(name);
        root.addView(version);
        root.addView(button(R.id.btnWriteEmail, R.string.ge_about_feedback, new ClickDispatcher3(11, this)));
        root.addView(button(View.NO_ID, R.string.email_subject_new_icons, new ClickDispatcher(13, this)));
        root.addView(button(View.NO_ID, R.string.ge_about_community, new ClickDispatcher2(11, this)));
        return root;
    }

    private Button button(int id, int textId, View.OnClickListener listener) {
        Button button = new Button(l0());
        button.setId(id);
        button.setText(textId);
        button.setOnClickListener(listener);
        return button;
    }

    /** Opens the intent (startActivity). */
    public final void u0(Intent intent) {
        startActivity(intent);
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }
}
