// Stand-in for Google Maps' Circle: the handle the code holds for a circle on the map stand-in.
package unnamed;

public class CircleHandle extends MarkerHandle {
    public final CircleState delegate;

    CircleHandle(CircleState state) {
        super(state);
        this.delegate = state;
    }
}
