/*
 * Shows one onboarding step: a RoundedCutoutView overlay with a spotlight hole, a title and text,
 * next, get-started and not-interested buttons, a row of step indicators and a text block that can
 * be pinned to one side. Each UI method checks F() and, when it returns false, wraps the request
 * in an action object and appends it to pendingActions. W() later runs that queue in order and
 * clears it. a0 looks up the views in the layout inflated by M, so the UI methods need a0 to have
 * run before they touch views.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pellafen.susanin.R;

import java.util.ArrayList;
import java.util.Iterator;

public class OnboardingStepFragment extends androidx.fragment.app.l implements BackPressHandler {
    
    public static final int DEFAULT_GRAVITY_UNUSED = 0; 
    
    public RoundedCutoutView holeView;
    public TextView titleView, textView;
    public View nextButton, notInterestingButton, getStartedButton;
    public LinearLayout stepsContainer;
    public ConstraintLayout containerConstraint;
    public BackAction backAction;
    /**
     * Starts at CENTER, so a first setTextGravity(CENTER) call returns without touching the
     * constraints.
     */
    public int textGravity = Gravity.CENTER;
    /**
     * Requests recorded while F() returns false, run in insertion order by W().
     */
    public ArrayList<Runnable> pendingActions = new ArrayList<>();
    
    /** The step screen's gravity: its text follows it. */
    public final void setGravity(final int gravity) {
        setTextGravity(gravity);
    }

    public final void setTextGravity(final int gravity) {
        // Unlike the other UI methods, this one does not queue: a call made before
        // containerConstraint is found is dropped, and textGravity stays unchanged.
        if ((gravity == this.textGravity) || (this.containerConstraint == null)) return;
        this.textGravity = gravity;
        final androidx.constraintlayout.widget.b set = new androidx.constraintlayout.widget.b();
        set.d(this.containerConstraint);
        if (gravity == Gravity.START) {
            set.c(R.id.containerText, 7);
            set.e(6, 6);
        }
        else if (gravity == Gravity.END) {
            set.c(R.id.containerText, 6);
            set.e(7, 7);
        }
        else if (gravity == Gravity.TOP) {
            set.c(R.id.containerText, 4);
            set.e(3, 3);
        }
        else if (gravity == Gravity.CENTER) {
            set.e(6, 6);
            set.e(7, 7);
        }
        // Gravity values other than START, END, TOP and CENTER match no branch, so only d and a
        // are called on the new set.
        set.a(this.containerConstraint);
    }
    
    //-----------------------------------
    //                  UTIL
    //-----------------------------------
    
    public final void crossFade(final Runnable action) {
        // Fades view K out over 350 ms. When the fade-out ends, the fade-in starts and then the
        // action runs, so the action's changes appear as the view brightens.
        if (this.F()) {
            final Animation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(350L);
            final AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(350L);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationEnd(final Animation animation) {
                    // K is read again when the fade-out ends; if it is null, no fade-in starts but
                    // the action still runs.
                    final View ourView = OnboardingStepFragment.this.K;
                    if (ourView != null) {
                        ourView.startAnimation(alphaAnimation);
                    }
                    action.run();
                }

                @Override
                public void onAnimationRepeat(final Animation animation) {
                }

                @Override
                public void onAnimationStart(final Animation animation) {
                }
            });
            final View ourView = this.K;
            if (ourView != null) {
                ourView.startAnimation(animation);
            }
        }
        else {
            this.pendingActions.add(new FadeAction(2, this, action));
        }
    }
    
    public final void clearHole() {
        if (this.F()) {
            final RoundedCutoutView cutoutView = this.holeView;
            // With cutoutRect cleared the overlay redraws with no hole; postInvalidate may be
            // called from any thread.
            cutoutView.cutoutRect = null;
            cutoutView.postInvalidate();
        }
        else {
            this.pendingActions.add(new FadeAction(4, this, null));
        }
    }
    
    public final void setHole(final float left, float top, final float width, final float height, final float cornerRadius) {
        if (this.F()) {
            // top is shifted by the parent's global visible top; e.g. top 400 with a parent top of
            // 80 gives a hole from y 320 to 320 + height. Without K or a View parent, top is used
            // unchanged.
            int parentTop = 0;
            final View ourView = this.K;
            findParentTop: {
                if (ourView != null) {
                    final ViewParent parent = ourView.getParent();
                    if (parent instanceof View) {
                        final Rect rect = new Rect();
                        ((View) parent).getGlobalVisibleRect(rect);
                        parentTop = rect.top;
                        break findParentTop;
                    }
                }
                parentTop = 0;
            }
            final float relativeTop = top - parentTop;
            final RoundedCutoutView cutoutView = this.holeView;
            final RectF cutoutRect = new RectF(left, relativeTop, width + left, relativeTop + height);
            cutoutView.cutoutRect = cutoutRect;
            // The accent rectangle is the hole grown by 57 times the view's density on every side;
            // e.g. density 2 pads it by 114 px.
            cutoutView.accentRect = new RectF(cutoutRect.left - 57 * cutoutView.density, cutoutRect.top - 57 * cutoutView.density, cutoutRect.right + 57 * cutoutView.density, cutoutRect.bottom + 57 * cutoutView.density);
            // The radius is truncated to an int, e.g. 12.9 becomes 12.
            cutoutView.cornerRadius = (int)cornerRadius;
            cutoutView.postInvalidate();
        }
        else {
            // Queued with the raw arguments, including the untranslated top.
            this.pendingActions.add(new SetHoleAction(this, left, top, width, height, cornerRadius));
        }
    }
    
    public final void setButtonActions(final Runnable runnable) {
        if (this.F()) {
            // The same runnable is bound into the listeners of nextButton, getStartedButton and
            // view K.
            this.nextButton.setOnClickListener(new ActionClickListener(7, runnable));
            this.getStartedButton.setOnClickListener(new CancelClickListener(7, runnable));
            this.K.setOnClickListener(new ClickDispatcher3(9, runnable));
        }
        else {
            this.pendingActions.add(new SetButtonActionsAction(3, this, runnable));
        }
    }
    
    public final void highlightStep(final int step) {
        // Only indexes 0 through 8 are accepted; others return at once and are not queued.
        if (step > 8 || step < 0) {
            return;
        }
        if (this.F()) {
            // stepsContainer needs at least step + 1 children, because getChildAt returns null
            // past the end.
            final View child = this.stepsContainer.getChildAt(step);
            // The current step grows to 1.7x at full opacity, and the previous step returns to
            // normal size at 0.7 alpha. E.g. step 3 enlarges child 3 and resets child 2; earlier
            // children keep their last state.
            child.setScaleX(1.7f);
            child.setScaleY(1.7f);
            child.setAlpha(1.0f);
            if (step > 0) {
                final View previousChild = this.stepsContainer.getChildAt(step - 1);
                previousChild.setScaleX(1.0f);
                previousChild.setScaleY(1.0f);
                previousChild.setAlpha(0.7f);
            }
        }
        else {
            this.pendingActions.add(new HighlightStepAction(this, step));
        }
    }
    
    /**
     * Takes string resource ids, not string values.
     */
    public final void setTexts(final int titleRes, final int textRes) {
        if (this.F()) {
            this.titleView.setText(titleRes);
            this.textView.setText(textRes);
        }
        else {
            this.pendingActions.add(new SetTextsAction(this, titleRes, textRes));
        }
    }
    
    //-----------------------------------
    //                  VIEW
    //-----------------------------------

    @Override
    public final View M(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // attachToRoot is false, so the inflated view is returned without being added to
        // viewGroup.
        return layoutInflater.inflate(R.layout.fragment_onboarding_step, viewGroup, false);
    }

    @Override
    public final void a0(final View view, final Bundle bundle) {
        // The whole step fades in over 700 ms, and setFillAfter keeps it at full opacity
        // afterwards.
        final AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(700L);
        alphaAnimation.setFillAfter(true);
        view.startAnimation(alphaAnimation);
        this.holeView = new RoundedCutoutView(this.u());
        ((FrameLayout)view.findViewById(R.id.holeContainer)).addView(this.holeView);
        this.titleView = (TextView)view.findViewById(R.id.tvTitle);
        this.textView = (TextView)view.findViewById(R.id.tvText);
        this.nextButton = view.findViewById(R.id.btnNext);
        this.notInterestingButton = view.findViewById(R.id.btnNotInteresting);
        this.getStartedButton = view.findViewById(R.id.btnGetStarted);
        this.stepsContainer = (LinearLayout)view.findViewById(R.id.stepsContainer);
        final LinearLayout containerText = (LinearLayout)view.findViewById(R.id.containerText);
        this.containerConstraint = (ConstraintLayout)view.findViewById(R.id.containerConstraint);
        // Only the not-interested button is wired here; next and get-started get their listeners
        // from setButtonActions.
        this.notInterestingButton.setOnClickListener(new ClickDispatcher2(10, this));
    }

    // Runs the actions queued while the fragment was not ready
    @Override
    public final void W() {
        this.I = true;
        if (!this.pendingActions.isEmpty()) {
            final Iterator<Runnable> iterator = this.pendingActions.iterator();
            while (iterator.hasNext()) {
                iterator.next().run();
            }
            // The queue is cleared only after every queued action has run.
            this.pendingActions.clear();
        }
    }

    @Override
    public final boolean onBackPressed() {
        // Runs backAction if it is set, but returns false whether or not it ran.
        if (this.backAction != null) {
            this.backAction.run();
        }
        return false;
    }

}
