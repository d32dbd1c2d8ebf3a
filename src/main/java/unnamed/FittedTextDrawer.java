/*
 * Draws a single block of text inside a given rectangle, shrinking the font until the start of the
 * text fits the available width and letting StaticLayout ellipsize the rest. The setters only
 * record new values and raise one of two dirty flags: needsLayout makes draw rebuild the
 * StaticLayout, and needsPositioning makes it recompute where that layout sits inside padded
 * bounds. Calling draw then does the work lazily, caching the last bounds so that an unchanged
 * frame goes straight to drawing. All state lives in public fields shared between the setters and
 * draw.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;

@TargetApi(Build.VERSION_CODES.N)
public final class FittedTextDrawer {

    /**
     * Only these character-level styles survive setText, and every other span is removed from the
     * displayed copy.
     */
    public static final Class<?>[] allowedSpans = new Class<?>[]{ForegroundColorSpan.class, LocaleSpan.class, SubscriptSpan.class, SuperscriptSpan.class,
            StrikethroughSpan.class, StyleSpan.class, TypefaceSpan.class, UnderlineSpan.class};

    public final Rect bounds = new Rect();

    public TextPaint paint;
    public StaticLayout layout;

    public CharSequence sourceText;
    public CharSequence displayText;
    public String wrappedText;
    public boolean needsLayout;
    public boolean needsPositioning;

    public int gravity = Gravity.CENTER;

    public int maxLines = 1;
    public TextUtils.TruncateAt ellipsize = TextUtils.TruncateAt.END;
    /**
     * Count of leading characters that must fit on the line when the text is too wide, so the font
     * shrinks just enough for this prefix and not for the whole text.
     */
    public int ellipsizeOffset = 7;

    /**
     * Padding given as fractions of the bounds' width or height, with left and right swapped for
     * right-to-left text.
     */
    public float leftRatio;
    public float rightRatio;
    public float topRatio;
    public float bottomRatio;

    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;

    public final Rect paddedBounds = new Rect();
    public final Rect offsetBounds = new Rect();

    public boolean collapseSpaces = false;

    public final void draw(final Canvas canvas, final Rect bounds) {
        if (TextUtils.isEmpty(displayText)) {
            return;
        }

        // Relayout depends only on the size, so a rectangle that moved but kept its size skips
        // straight to repositioning; this.bounds is updated only at the positioning step.
        if (needsLayout || this.bounds.width() != bounds.width() || this.bounds.height() != bounds.height()) {

            int width = bounds.width();
            int height = bounds.height();

            if (paint == null) {
                paint = new TextPaint();
                needsLayout = true;
            }

            // Example: width 200, leftRatio 0.1 and rightRatio 0 give a wrap width of 0.9 * 200 =
            // 180.
            int wrapWidth = (int) ((1f - leftRatio - rightRatio) * width);

            TextPaint tempPaint = new TextPaint(paint);
            // Font size is capped by integer height per line, for example height 50 with maxLines
            // 2 caps it at 25.
            tempPaint.setTextSize(Math.min(height / maxLines, tempPaint.getTextSize()));

            CharSequence text = displayText;
            float textWidth = tempPaint.measureText(text, 0, text.length());
            if (textWidth > wrapWidth) {
                // Example: the default offset 7 with END ellipsizing measures the first 8
                // characters, so the ellipsis shares the line with about 7 visible characters.
                int offset = ellipsizeOffset;
                if (ellipsize != null && ellipsize != TextUtils.TruncateAt.MARQUEE) {
                    ++offset;
                }

                int order = Math.min(offset, displayText.length());
                text = displayText.subSequence(0, order);
                textWidth = tempPaint.measureText(text, 0, text.length());
                // Shrinks the copied paint one unit at a time, leaving the caller's paint size
                // untouched.
                while (textWidth > wrapWidth) {
                    tempPaint.setTextSize(tempPaint.getTextSize() - 1);
                    textWidth = tempPaint.measureText(text, 0, text.length());
                }
            }

            CharSequence source = displayText;
            // The collapsed result is a plain String, so in this mode the kept spans do not reach
            // the layout.
            if (collapseSpaces) {
                if (source == null) {
                    wrappedText = null;
                } else {
                    // Every run of code points that falls into one of the ranges becomes a single space.
                    StringBuilder collapsed = new StringBuilder(source.length());
                    boolean previousInRange = false;
                    int length = source.length();
                    int codePoint;
                    for (int index = 0; index < length; index += Character.charCount(codePoint)) {
                        codePoint = Character.codePointAt(source, index);
                        boolean inRange = false;
                        // Only the first 20 entries of CjkRanges.RANGES are checked; for example
                        // "ab", two in-range code points, then "c" becomes "ab c".
                        for (int range = 0; range < 20; range++) {
                            int[] span = CjkRanges.RANGES[range];
                            if (codePoint >= span[0] && codePoint <= span[1]) {
                                inRange = true;
                                break;
                            }
                        }
                        if (!inRange) {
                            collapsed.appendCodePoint(codePoint);
                        } else if (!previousInRange) {
                            collapsed.appendCodePoint(' ');
                        }
                        previousInRange = inRange;
                    }
                    wrappedText = collapsed.toString();
                }
                source = wrappedText;
            }

            // The layout is built with the shrunk paint, so its line height matches the size
            // chosen above.
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(source, 0, source.length(), tempPaint, wrapWidth);

            builder.setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY);
            builder.setEllipsize(ellipsize);
            builder.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_FULL);
            builder.setMaxLines(maxLines);
            builder.setAlignment(alignment);

            layout = builder.build();

            needsLayout = false;
            // A new layout may have a different width or height, so its position must be
            // recomputed too.
            needsPositioning = true;
        }

        if (needsPositioning || !this.bounds.equals(bounds)) {

            this.bounds.set(bounds);
            // Direction comes from the first paragraph only; for right-to-left text with width 200
            // and leftRatio 0.1, the 20 pixel inset goes on the right.
            final boolean rtl = layout.getParagraphDirection(0) != Layout.DIR_LEFT_TO_RIGHT;
            final int left = (int) (this.bounds.width() * (rtl ? rightRatio : leftRatio));
            final int right = (int) (this.bounds.width() * (rtl ? leftRatio : rightRatio));
            final int top = (int) (this.bounds.height() * topRatio);
            final int bottom = (int) (this.bounds.height() * bottomRatio);
            paddedBounds.set(this.bounds.left + left, this.bounds.top + top, this.bounds.right - right, this.bounds.bottom - bottom);
            // Gravity.apply places a box the size of the layout inside paddedBounds and writes its
            // final position into offsetBounds, which is then used as the drawing origin.
            Gravity.apply(gravity, layout.getWidth(), layout.getHeight(), paddedBounds, offsetBounds, rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
            needsPositioning = false;
        }

        // Save and restore keep the translation from leaking into later drawing on the same
        // canvas.
        canvas.save();
        canvas.translate(offsetBounds.left, offsetBounds.top);
        layout.draw(canvas);
        canvas.restore();
    }

    public final void setText(final CharSequence text) {
        // An identical or equal text keeps the current layout, and only a real change marks it
        // dirty.
        if (this.sourceText == text || this.sourceText != null && this.sourceText.equals(text)) {
            return;
        }

        this.sourceText = text;
        CharSequence source;
        if (text instanceof Spanned) {
            // Spans are stripped from a copy, leaving the caller's text as given and keeping
            // sourceText as the original for the equality check.
            source = new SpannableStringBuilder(text);
            Object[] spans = ((Spanned) source).getSpans(0, text.length(), Object.class);
            for (Object span : spans) {
                boolean remove = true;
                for (Class<?> klass : allowedSpans) {
                    if (klass.isInstance(span)) {
                        remove = false;
                        break;
                    }
                }
                if (remove) {
                    ((SpannableStringBuilder) source).removeSpan(span);
                }
            }
        } else {
            source = text;
        }
        this.displayText = source;
        needsLayout = true;
    }

    public final void setGravity(final int gravity) {
        if (this.gravity == gravity) {
            return;
        }
        this.gravity = gravity;
        // Gravity only moves the existing layout, so a relayout is not needed.
        needsPositioning = true;
    }

    /**
     * Sets only the left ratio and zeroes the others; it marks a relayout because the wrap width
     * depends on the left and right ratios.
     */
    public final void setPaddingRatio(final float allDirections) {
        if (this.leftRatio == allDirections && topRatio == 0f && rightRatio == 0f && bottomRatio == 0) {
            return;
        }
        leftRatio = allDirections;
        topRatio = 0f;
        rightRatio = 0f;
        bottomRatio = 0f;
        needsLayout = true;
    }
}
