package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.BackupTest.until;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** About (drawer nav_section_about): the app's version is shown, the feedback e-mail goes out in a chooser, the community link opens. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Test
    public void versionFeedbackMailAndCommunityLink() {
        MainActivity activity = BackupTest.start();
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_section_about));
        until(() -> true);
        MailFragment about = BackupTest.find(activity, MailFragment.class);
        assertEquals(activity.getString(R.string.app_name) + " 1.0", ((TextView) ((ViewGroup) about.K).getChildAt(1)).getText().toString());
        about.K.findViewById(R.id.btnWriteEmail).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        ViewGroup root = (ViewGroup) about.K;
        root.getChildAt(root.getChildCount() - 1).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(activity.getString(R.string.link_telegram_community), link.getDataString());
    }
}
