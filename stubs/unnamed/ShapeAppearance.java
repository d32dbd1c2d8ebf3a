// Stand-in for the Material ShapeAppearanceModel: the corner size of a shape (px, all corners alike).
package unnamed;

public final class ShapeAppearance {
    public final float cornerSize;

    public ShapeAppearance(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}
