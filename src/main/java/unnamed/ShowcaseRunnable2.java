/*
 * Runs one step of the onboarding showcase on a shared ShowcaseHelper, chosen by the step number
 * given at construction. The helper holds the state that steps share: the activity, the showcase
 * fragment, highlightPadding, and the topOffset and actionBarHeight measured in step 2. Steps 0
 * and 2 place a highlight hole around a map button and set texts and button actions. Step 1 starts
 * a cross fade, steps 3 and 4 dismiss the showcase, and any other step logs an event and shows a
 * message dialog. Step 0 reads topOffset, which in this class only step 2 computes.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;

public final class ShowcaseRunnable2 implements Runnable {
    public final ShowcaseHelper owner;
    /**
     * Fixed at construction, so each instance always performs the same step when run.
     */
    public final int step;

    @Override
    public final void run() {
        switch (step) {
            case 0: {
                ShowcaseHelper helper = owner;
                Log.d("xf0", "showcaseRecBtn: 1");
                helper.showcaseFragment.setGravity(17);
                helper.showcaseFragment.setTextGravity(5);
                helper.activity.drawerLayout.c();
                OnboardingStepFragment fragment = helper.showcaseFragment;
                // The hole is the button's bounds grown by highlightPadding on every side and
                // moved down by topOffset, with the width used for both sides. Example: recFab at
                // x 100, y 40, 56 wide, with padding 8 and offset 24, gives a 72 by 72 hole at 92,
                // 56 and a last argument of 36, half the width plus the padding.
                float x = helper.activity.mapFragment.buttonsHolder.recFab.getX() - helper.highlightPadding;
                float y = helper.activity.mapFragment.buttonsHolder.recFab.getY() - helper.highlightPadding
                        + helper.topOffset;
                float buttonWidth = helper.activity.mapFragment.buttonsHolder.recFab.getWidth();
                float width = helper.highlightPadding * 2.0F + buttonWidth;
                fragment.setHole(x, y, width,
                        helper.highlightPadding * 2.0F + helper.activity.mapFragment.buttonsHolder.recFab.getWidth(),
                        helper.activity.mapFragment.buttonsHolder.recFab.getWidth() / 2.0F + helper.highlightPadding);
                helper.showcaseFragment.setTexts(R.string.shcs_title_rec_track,
                        R.string.shcs_description_rec_track);
                // INVISIBLE hides the start button for this step but keeps its layout space.
                helper.showcaseFragment.getStartedButton.setVisibility(View.INVISIBLE);
                helper.showcaseFragment.setButtonActions(new ShowcaseStepAction(helper, 0));
                return;
            }
            case 1: {
                ShowcaseHelper helper = owner;
                androidx.fragment.app.l mapFragment = helper.activity.mapFragment;
                // The cross fade starts only when mapFragment exists and its F() check returns
                // true; otherwise this step does nothing.
                if (mapFragment != null && mapFragment.F()) {
                    helper.showcaseFragment.crossFade(new ShowcaseAction(helper, 1));
                }
                return;
            }
            case 2: {
                ShowcaseHelper helper = owner;
                Activity activity = helper.activity;
                Rect rect = new Rect();
                Window window = activity.getWindow();
                // topOffset is the gap between the top of the window's visible frame and the top
                // of the content view, made non-negative. It must be set before the hole below
                // uses it.
                window.getDecorView().getWindowVisibleDisplayFrame(rect);
                int top = rect.top;
                helper.topOffset = Math.abs(window.findViewById(android.R.id.content).getTop() - top);
                MainActivity mainActivity = helper.activity;
                TypedValue value = new TypedValue();
                // actionBarHeight is the theme's actionBarSize in pixels, or 0 when the theme does
                // not resolve it.
                helper.actionBarHeight = mainActivity.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)
                        ? TypedValue.complexToDimensionPixelSize(value.data, mainActivity.getResources().getDisplayMetrics())
                        : 0;
                androidx.fragment.app.l mapFragment = helper.activity.mapFragment;
                // Everything below needs the map fragment; without it, or when F() returns false,
                // only the two measurements above are stored.
                if (mapFragment != null && mapFragment.F()) {
                    RecyclerView recyclerView = helper.activity.navigationView.getChildAt(0) instanceof RecyclerView ? (RecyclerView) helper.activity.navigationView.getChildAt(0) : null;
                    if (recyclerView != null) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            // Scroll the list back to its first item
                            layoutManager.x = 0;
                            layoutManager.y_2 = 0;
                            LinearLayoutManager.d savedState = layoutManager.z;
                            if (savedState != null) {
                                savedState.b = -1;
                            }
                            layoutManager.g0();
                        }
                    }
                    helper.activity.drawerLayout.c();
                    SupportFragmentManager fragmentManager = helper.activity.s();
                    androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentManager);
                    transaction.e(R.id.root, helper.showcaseFragment, null, 1);
                    transaction.d();
                    transaction.h();
                    helper.activity.mapFragment.progressBar.setVisibility(View.INVISIBLE);
                    // A menuFab x of exactly 0 clears the hole instead of placing one for this
                    // step.
                    if (helper.activity.mapFragment.buttonsHolder.menuFab.getX() == 0.0F) {
                        helper.showcaseFragment.clearHole();
                    } else {
                        helper.showcaseFragment.setHole(
                                helper.activity.mapFragment.buttonsHolder.menuFab.getX() - helper.highlightPadding,
                                helper.activity.mapFragment.buttonsHolder.menuFab.getY() - helper.highlightPadding
                                        + helper.topOffset,
                                helper.activity.mapFragment.buttonsHolder.menuFab.getWidth() + helper.highlightPadding * 2.0F,
                                helper.activity.mapFragment.buttonsHolder.menuFab.getWidth() + helper.highlightPadding * 2.0F,
                                helper.activity.mapFragment.buttonsHolder.menuFab.getWidth() / 2.0F + helper.highlightPadding);
                    }
                    helper.showcaseFragment.setTexts(R.string.menu_of_map_title,
                            R.string.shcs_description_map_menu);
                    helper.showcaseFragment.setButtonActions(new ShowcaseClickAction(helper, 2));
                    // first_showcase is written as false only on this path, after the showcase
                    // fragment has been set up.
                    PreferenceUtil.putBoolean(helper.preferences, "first_showcase", false);
                    MainActivity analyticsActivity = helper.activity;
                    // The onboarding_start event, with param "0", is logged only when the activity
                    // is non-null.
                    if (analyticsActivity != null) {
                        Bundle bundle = BundleBuilder.of("param", "0");
                        FirebaseAnalytics.getInstance(analyticsActivity).logEvent("onboarding_start", bundle);
                    }
                }
                return;
            }
            case 3:
                owner.dismiss(false);
                return;
            case 4:
                owner.dismiss(false);
                return;
            // Any step above 4 or below 0 lands here. It logs osm_showcase_load when the activity
            // is present and shows the message dialog, whose action is ShowcaseClickAction with
            // step 6.
            default: {
                ShowcaseHelper helper = owner;
                MainActivity activity = helper.activity;
                if (activity != null) {
                    Bundle bundle = BundleBuilder.of("param", "0");
                    FirebaseAnalytics.getInstance(activity).logEvent("osm_showcase_load", bundle);
                }
                DialogUtils.showMessage(helper.activity, R.string.dialog_osm_avaliable_message, new ShowcaseClickAction(helper, 6));
                return;
            }
        }
    }

    public ShowcaseRunnable2(ShowcaseHelper owner, int step) {
        this.step = step;
        this.owner = owner;
    }
}
