/*
 * Series projection built with the arguments 2.0, 2.0 and false, named Quartic Authalic by
 * toString.
 */
package unnamed;

public final class QuarticAuthalicProjection extends SeriesProjection {

    public QuarticAuthalicProjection() {
        super(2.0, 2.0, false);
    }

    @Override
    public final String toString() {
        return "Quartic Authalic";
    }

}
