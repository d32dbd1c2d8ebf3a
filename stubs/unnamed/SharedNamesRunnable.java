// Stand-in for the fragment transition's name restorer: after the swap is drawn, the entering views take
// the exiting names back and the exiting views their original names.
package unnamed;

import android.view.View;
import java.util.ArrayList;

public final class SharedNamesRunnable implements Runnable {
    final int count;
    final ArrayList<View> entering, exiting;
    final ArrayList<String> exitingNames, originalNames;

    public SharedNamesRunnable(int count, ArrayList<View> entering, ArrayList<String> exitingNames, ArrayList<View> exiting, ArrayList<String> originalNames) {
        this.count = count;
        this.entering = entering;
        this.exitingNames = exitingNames;
        this.exiting = exiting;
        this.originalNames = originalNames;
    }

    @Override
    public void run() {
        for (int i = 0; i < count; i++) {
            ViewHelper.setTransitionName(entering.get(i), exitingNames.get(i));
            ViewHelper.setTransitionName(exiting.get(i), originalNames.get(i));
        }
    }
}
