// Stand-in for the Material Shapeable: a drawable whose shape can be set.
package unnamed;

public interface ShapeAppearanceHolder {
    void setShapeAppearanceModel(ShapeAppearance shape);
}
