// Stand-in for AndroidSVG's renderer: draws a parsed SvgDocument's shapes onto a Canvas, fitting
// the viewBox into the viewport.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Stack;

public final class SvgRenderer {
    public final Canvas canvas;
    public SvgDocument document;
    public State state;
    public Stack<State> stateStack;
    public Stack<Matrix> matrixStack;
    public Stack<Object> parentStack;

    public SvgRenderer(Canvas canvas) {
        this.canvas = canvas;
    }

    /** Drawing state: the current style, viewport and xml:space. */
    public static final class State {
        public SvgDocument.Style style = SvgDocument.Style.getDefault();
        public SvgDocument.Box viewPort;
        public boolean preserveSpace;

        public State() { }

        public State(State other) {
            style = other.style;
            viewPort = other.viewPort;
            preserveSpace = other.preserveSpace;
        }
    }

    public void updateStyle(State state, SvgDocument.Style style) {
        state.style = style;
    }

    public void pushState() {
        canvas.save();
        stateStack.push(state);
        state = new State(state);
    }

    public void popState() {
        canvas.restore();
        state = stateStack.pop();
    }

    public void render(SvgDocument.Root root, SvgDocument.Box viewPort, SvgDocument.Box viewBox, AspectRatio aspectRatio) {
        state.viewPort = viewPort;
        canvas.translate(viewPort.minX, viewPort.minY);
        canvas.clipRect(0, 0, viewPort.width, viewPort.height);
        if (viewBox != null && viewBox.width > 0 && viewBox.height > 0) {
            float sx = viewPort.width / viewBox.width, sy = viewPort.height / viewBox.height;
            if (aspectRatio == null || aspectRatio.keep) {
                float s = aspectRatio != null && aspectRatio.slice ? Math.max(sx, sy) : Math.min(sx, sy);
                canvas.translate((viewPort.width - viewBox.width * s) / 2, (viewPort.height - viewBox.height * s) / 2);
                sx = sy = s;
            }
            canvas.scale(sx, sy);
            canvas.translate(-viewBox.minX, -viewBox.minY);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (SvgDocument.Shape shape : root.shapes) {
            SvgDocument.Style style = shape.style;
            if (style.fill != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(style.fill);
                paint.setAlpha(Math.round(style.opacity * paint.getAlpha()));
                canvas.drawPath(shape.path, paint);
            }
            if (style.stroke != null && style.strokeWidth > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(style.strokeWidth);
                paint.setColor(style.stroke);
                paint.setAlpha(Math.round(style.opacity * paint.getAlpha()));
                canvas.drawPath(shape.path, paint);
            }
        }
    }
}
