// Stand-in for the Transition epicenter callback the code passes to the framework transition.
package unnamed;

import android.transition.Transition;

public abstract class EpicenterCallback extends Transition.EpicenterCallback {
}
