/*
 * Forward map projection that turns lam and phi into planar x and y with fixed polynomials;
 * toString gives its display name.
 */
package unnamed;

public final class GinzburgVIIIModel extends Projection
{
	@Override
	public final void forward(double lam, double phi, Coordinates.Point2 dest) {
		double phiSq = phi * phi;
		// y = phi + phi³/12, so y grows slightly faster than phi.
		dest.y = (1.0D + 0.08333333333333333D * phiSq) * phi;
		double lamSq = lam * lam;
		dest.x = (0.87D - 9.52426E-4D * lamSq * lamSq) * ((1.0D - phiSq * 0.162388D) * lam);
	}

	@Override
	public final String toString()
	{
		return "Ginzburg VIII (TsNIIGAiK 1944)";
	}
}
