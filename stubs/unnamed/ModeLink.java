// Stand-in for the AndroidX Fade transition: 1 fades views in, 2 out.
package unnamed;

public class ModeLink extends Transition {
    public final int mode;

    public ModeLink(int mode) {
        this.mode = mode;
    }

    @Override
    android.transition.Transition framework() {
        return new android.transition.Fade(mode);
    }
}
