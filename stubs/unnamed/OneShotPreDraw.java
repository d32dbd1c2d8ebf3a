// Stand-in for the AndroidX OneShotPreDrawListener: runs once, just before the view is next drawn.
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OneShotPreDraw {
    public static void runOnPreDraw(View view, Runnable runnable) {
        ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                runnable.run();
                return true;
            }
        });
    }
}
