/*
 * Listens for the end of a CenterController start animation. On both end and cancel it posts a
 * TaggedValue(2) on the EventBus and clears isAnimating. Completion then calls
 * onStartAnimationDone directly, while cancel hands follow-up work to a DeferredTask.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

public final class AnimationCallback implements LayerFactory.AnimationListener {
    public final CenterController target;

    public AnimationCallback(CenterController animator) {
        this.target = animator;
    }

    @Override
    public final void onAnimationEnd() {
        Log.d("y70", "handleEndStartAnimation: ");
        EventBus.b().e(new TaggedValue(2));
        CenterController animator = this.target;
        animator.isAnimating = false;
        CenterController.onStartAnimationDone(animator);
    }

    @Override
    public final void onCancel() {
        Log.d("y70", "onCancel: on");
        Log.d("y70", "handleEndStartAnimation: ");
        EventBus.b().e(new TaggedValue(2));
        this.target.isAnimating = false;
        // The no-argument Handler uses the current thread's Looper, so the DeferredTask runs after
        // this callback has returned rather than inside it.
        new Handler().post(new DeferredTask(5, this));
    }
}
