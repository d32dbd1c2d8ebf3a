/*
 * Defers operations until a target delegate exists. enqueueRequest runs a request at once when
 * target is set; otherwise it queues the request, merges the saved state and calls setUp so the
 * subclass can prepare. trimTo drops queued operations from the tail. showPlayServicesError
 * renders the services availability message, with a fix button when one is available.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;

public abstract class LifecycleHost<T extends HostedDelegate> {

    /**
     * Saved state gathered while waiting: the first bundle is cloned and later ones are merged in,
     * with later keys winning.
     */
    public Bundle savedState;

    public T target;
    public LinkedList<PendingOperation> pending;

    public final DelegateReadyListener delegate = new DelegateReadyListener(this);

    /**
     * Called on every queued request, so it can run several times before target is set.
     */
    public abstract void setUp(DelegateReadyListener delegate);

    public static void showPlayServicesError(FrameLayout parent) {
        int code = ServicesAvailability.instance.checkAvailability(parent.getContext(), ServicesVersion.versionCode);
        String message = ServicesErrorText.getMessage(parent.getContext(), code);
        String action = ServicesErrorText.getButtonText(parent.getContext(), code);

        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        parent.addView(layout);

        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        text.setText(message);
        layout.addView(text);

        Context context = parent.getContext();
        ServicesAvailability ga = ServicesAvailability.instance;
        // Without a resolution intent, only the message is shown and no button is added.
        Intent intent = ga.getResolutionIntent(code, context, null);
        if (intent != null) {
            Button button = new Button(context);
            button.setId(android.R.id.button1);
            button.setLayoutParams(new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            button.setText(action);
            layout.addView(button);
            button.setOnClickListener(new ResolutionClickListener(context, intent));
        }
    }

    public final void trimTo(int maxTarget) {
        // Stops at the first operation from the end whose state is below maxTarget: states [1, 2,
        // 4, 5] with maxTarget 4 leave [1, 2]. pending must already exist.
        while (!pending.isEmpty() && pending.getLast().getState() >= maxTarget) {
            pending.removeLast();
        }
    }

    public final void enqueueRequest(Bundle savedState, PendingOperation request) {
        if (target != null) {
            request.execute();
            return;
        }
        if (pending == null) {
            pending = new LinkedList<>();
        }

        pending.add(request);

        if (savedState != null) {
            android.os.Bundle bundle = this.savedState;
            if (bundle == null) {
                // Cloned so that later changes to the caller's bundle don't reach the stored one.
                this.savedState = (Bundle) savedState.clone();
            } else {
                bundle.putAll(savedState);
            }
        }

        setUp(delegate);
    }
}
