/*
 * Segment that resets the given builder using angle × radius with 180 and 90, then draws a line to
 * (angle × radius, 0), because sin 90° is 1 and sin 0° is 0; sweepAngle starts at -1.
 */
package unnamed;

public final class ArcSegment extends CjkRanges {
    public float sweepAngle;

    public ArcSegment() {
        super(null);
        this.sweepAngle = -1.0f;
    }

    @Override
    public final void appendArc(final float radius, float angle, final PathBuilder builder) {
        builder.reset(angle * radius, 180.0f, 90.0f);
        builder.lineTo((float) (Math.sin(Math.toRadians(90.0f)) * angle * radius),
                (float) (Math.sin(Math.toRadians(0.0f)) * angle * radius));
    }
}
