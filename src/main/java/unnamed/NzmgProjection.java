/*
 * Converts between geographic and grid coordinates through a complex power series: forward turns
 * the latitude offset into a real series value, pairs it with x as a complex number and evaluates
 * a sixth-degree complex polynomial, and inverse solves that polynomial by Newton's method before
 * mapping back through a second real series. initialize sets the radius, origin and false offsets
 * used with them.
 */
package unnamed;

/**
 * New Zealand Map Grid.
 */
public final class NzmgProjection extends BaseProjection {

   public static final double [][]complexCoefficients = {
      {0.7557853228,0.0},
      {0.249204646,0.003371507},
      {-0.001541739,0.041058560},
      {-0.10162907,0.01727609},
      {-0.26623489,-0.36249218},
      {-0.6870983,-1.1651967}
   };
   public static final double [] inverseSeries = {
      1.5627014243,0.5185406398,-0.03333098,
      -0.1052906,-0.0368594,0.007317,
      0.0122,0.00394,-0.0013
   };
   public static final double [] forwardSeries = {
      0.6399175073,-0.1358797613,0.063294409,
      -0.02526853,0.0117879,-0.0055161,
      0.0026906,-0.001333,0.00067,
      -0.00034
   };

  @Override
  public final void forward(final double x, final double y, final Projection.Point2 result) {
    final double [] tmp = new double[2];
    final double [] dDdE = new double[2];
    double i;

    // The scaled latitude offset runs through forwardSeries by Horner's scheme and is multiplied
    // in once more, so the series has no constant term.
    i = 2.0626480624709638 * (y-projectionLatitude);
    tmp[0] = forwardSeries[9];
    for (int j=8; 0<=j; j--) { tmp[0] = i*tmp[0] + forwardSeries[j]; }
    tmp[0] *= i;
    tmp[1] = x;

    // Complex polynomial in tmp, evaluated by Horner's scheme
    dDdE[0] = complexCoefficients[5][0];
    dDdE[1] = complexCoefficients[5][1];
    for (int j=4; 0<=j; j--) {
      final double re = tmp[0]*dDdE[0] + complexCoefficients[j][0] - tmp[1]*dDdE[1];
      dDdE[1] = tmp[1]*dDdE[0] + (tmp[0]*dDdE[1] + complexCoefficients[j][1]);
      dDdE[0] = re;
    }

    // With z = tmp[0] + i*tmp[1], the loop leaves c5*z^5 + ... + c0 in dDdE; one more multiply by
    // z gives the result, real part to y and imaginary part to x.
    result.y = tmp[0]*dDdE[0] - tmp[1]*dDdE[1];
    result.x = tmp[0]*dDdE[1] + tmp[1]*dDdE[0];
  }

  @Override
  public final void inverse(final double x, final double y, final Projection.Point2 result) {
    final double [] q = new double[2];
    final double [] qp = new double[2];
    final double [] tmp = new double[2];

    // Try and invert

    q[0] = y;
    q[1] = x;
    // At most 20 Newton steps, starting from the input itself; the loop exits early once a step is
    // at most 1e-10 in summed absolute size.
    for (int j=20; 0<j; j--) {
      // Value of the complex polynomial at q and its derivative, by Horner's scheme
      final double [] value = new double[2];
      final double [] dDdN = new double[2];
      value[0] = complexCoefficients[5][0];
      value[1] = complexCoefficients[5][1];
      boolean first = true;
      for (int k=4; 0<=k; k--) {
        if (first) {
          dDdN[0] = value[0];
          dDdN[1] = value[1];
          first = false;
        } else {
          final double derivativeRe = q[0]*dDdN[0] + value[0] - q[1]*dDdN[1];
          dDdN[1] = q[1]*dDdN[0] + (q[0]*dDdN[1] + value[1]);
          dDdN[0] = derivativeRe;
        }
        final double valueRe = q[0]*value[0] + complexCoefficients[k][0] - q[1]*value[1];
        value[1] = q[1]*value[0] + (q[0]*value[1] + complexCoefficients[k][1]);
        value[0] = valueRe;
      }
      final double derivativeRe = q[0]*dDdN[0] + value[0] - q[1]*dDdN[1];
      dDdN[1] = q[1]*dDdN[0] + (dDdN[1]*q[0] + value[1]);
      dDdN[0] = derivativeRe;
      final double valueRe = q[0]*value[0] - q[1]*value[1];
      value[1] = q[1]*value[0] + q[0]*value[1];
      value[0] = valueRe;
      qp[0] = dDdN[0];
      qp[1] = dDdN[1];

      // Newton step
      value[0] -= y;
      value[1] = value[1] - x;
      final double norm = qp[1]*qp[1] + qp[0]*qp[0];
      // The step is -(value - target) / derivative, done as multiplication by the conjugate over
      // the squared modulus.
      q[0] += tmp[0] = -(value[1]*qp[1] + value[0]*qp[0]) / norm;
      q[1] += tmp[1] = -(value[1]*qp[0] - value[0]*qp[1]) / norm;
      if (Math.abs(tmp[1])+Math.abs(tmp[0]) <= 1e-10) {
        break;
      }
    }

    result.x = q[1];
    result.y = inverseSeries[8];
    for (int j = 7; 0<=j; j--) { result.y = q[0]*result.y + inverseSeries[j]; }
    // The real part of the solution runs back through inverseSeries, is scaled by a fixed factor
    // and added to the origin latitude; the imaginary part goes to x as it is.
    result.y = q[0]*result.y*0.484813681109536 + projectionLatitude;
  }

  @Override
  public final void initialize() {
    // Parameters
    equatorRadius = 6378388;
    super.initialize();
    projectionLongitude = 3.01941960595019;
    projectionLatitude = -0.7155849933176751;
    falseEasting = 2510000;
    falseNorthing = 6023150;
  }

  @Override
  public final String toString() {
    return "New Zealand Map Grid";
  }
}
