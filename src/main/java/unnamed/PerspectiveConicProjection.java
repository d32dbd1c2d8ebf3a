package unnamed;

/**
 * Conic projection variant whose only behaviour of its own is its display name.
 */
public final class PerspectiveConicProjection extends ConicProjection
{
  public PerspectiveConicProjection()
  {
    super(4);
  }

  /**
   * Returns the name of this projection.
   */
  @Override
  public final String toString()
  {
    return "Perspective Conic";
  }
}
