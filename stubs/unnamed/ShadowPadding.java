// Stand-in for the CardView shadow-padding maths (RoundRectDrawableWithShadow): the padding a card's
// shadow of the given size needs beside and above/below a corner of the given radius.
package unnamed;

public final class ShadowPadding {
    static final double COS_45 = Math.cos(Math.toRadians(45));

    public static float horizontal(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (maxShadowSize + (1 - COS_45) * cornerRadius) : maxShadowSize;
    }

    public static float vertical(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (maxShadowSize * 1.5f + (1 - COS_45) * cornerRadius) : maxShadowSize * 1.5f;
    }
}
