package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The bundled map-projection maths: forward then inverse gives the point back. */
public class F2ProjectionTest {
    static void roundTrip(Projection projection, double lam, double phi) {
        projection.initialize();
        Coordinates.Point2 xy = new Coordinates.Point2();
        Coordinates.Point2 lp = new Coordinates.Point2();
        projection.forward(lam, phi, xy);
        projection.inverse(xy.x, xy.y, lp);
        assertEquals(projection + " lambda", lam, lp.x, 1e-9);
        assertEquals(projection + " phi", phi, lp.y, 1e-9);
    }

    @Test
    public void projectionsInvertTheirForwardMapping() {
        roundTrip(new PutninsP1Projection(), 0.5, 0.8);
        roundTrip(new EckertIIIProjection(), -1.2, -0.4);
        roundTrip(new EquidistantConic(), 0.3, 0.9);
        roundTrip(new MurdochType(), 0.3, 0.9);
        // Goode switches from sinusoidal to Mollweide above |phi| 0.7109.
        roundTrip(new GoodeHomolosineProjection(), 0.5, 0.3);
        roundTrip(new GoodeHomolosineProjection(), 0.5, 1.1);
    }
}
