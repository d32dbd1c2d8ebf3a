package unnamed;

/**
 * The Class PutninsP5Projection.
 */
public final class PutninsP5Projection extends PutninsP5Base {
    
    /**
     * Instantiates a new putnins p5 projection.
     */
    public PutninsP5Projection() {
        factorA = 1.5;
        factorB = 0.5;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return "Putnins P5'";
    }
}
