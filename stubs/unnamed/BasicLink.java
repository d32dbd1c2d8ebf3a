// Stand-in for the AndroidX ChangeBounds transition: moves views to their new bounds.
package unnamed;

public class BasicLink extends Transition {
    @Override
    android.transition.Transition framework() {
        return new android.transition.ChangeBounds();
    }
}
