// Stand-in for AndroidSVG's SVG document: parses the svg root and its basic shapes (path, rect,
// circle, ellipse, line, polyline, polygon, g) with fill, stroke and stroke-width.
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Xml;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public final class SvgDocument {
    public Root root;

    public static SvgDocument parse(String text) throws SvgParseException {
        SvgDocument doc = new SvgDocument();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(text));
            ArrayList<Style> styles = new ArrayList<>();
            ArrayList<Matrix> transforms = new ArrayList<>();
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.END_TAG && (parser.getName().equals("g") || parser.getName().equals("svg"))) {
                    styles.remove(styles.size() - 1);
                    transforms.remove(transforms.size() - 1);
                }
                if (event != XmlPullParser.START_TAG) continue;
                String tag = parser.getName();
                Style parent = styles.isEmpty() ? Style.getDefault() : styles.get(styles.size() - 1);
                Style style = parent.child(parser);
                Matrix m = new Matrix(transforms.isEmpty() ? new Matrix() : transforms.get(transforms.size() - 1));
                m.preConcat(transform(parser.getAttributeValue(null, "transform")));
                if (tag.equals("svg") && doc.root == null) {
                    Root root = new Root();
                    root.width = Length.parse(parser.getAttributeValue(null, "width"));
                    root.height = Length.parse(parser.getAttributeValue(null, "height"));
                    float[] vb = numbers(parser.getAttributeValue(null, "viewBox"));
                    if (vb.length == 4) root.viewBox = new Box(vb[0], vb[1], vb[2], vb[3]);
                    root.aspectRatio = AspectRatio.parse(parser.getAttributeValue(null, "preserveAspectRatio"));
                    doc.root = root;
                }
                if (tag.equals("svg") || tag.equals("g")) {
                    styles.add(style);
                    transforms.add(m);
                    continue;
                }
                Path path = shape(tag, parser);
                if (path != null && doc.root != null) {
                    path.transform(m);
                    doc.root.shapes.add(new Shape(path, style));
                }
            }
        } catch (Exception e) {
            throw new SvgParseException("Invalid SVG: " + e.getMessage(), e);
        }
        if (doc.root == null) throw new SvgParseException("No svg element", null);
        return doc;
    }

    public float getWidth() {
        return size(root.width, root.viewBox == null ? -1 : root.viewBox.width);
    }

    public float getHeight() {
        return size(root.height, root.viewBox == null ? -1 : root.viewBox.height);
    }

    static float size(Length length, float fallback) {
        if (length == null || length.unit.equals("%")) return fallback;
        return length.toPixels(null, 0);
    }

    public void setWidth(float width) {
        root.width = new Length(width, "px");
    }

    public void setHeight(float height) {
        root.height = new Length(height, "px");
    }

    static float attr(XmlPullParser p, String name) {
        String v = p.getAttributeValue(null, name);
        return v == null ? 0 : Length.parse(v).value;
    }

    static Path shape(String tag, XmlPullParser p) {
        Path path = new Path();
        switch (tag) {
            case "path":
                PathData.parse(p.getAttributeValue(null, "d"), path);
                return path;
            case "rect": {
                float rx = attr(p, "rx"), ry = p.getAttributeValue(null, "ry") == null ? rx : attr(p, "ry");
                RectF r = new RectF(attr(p, "x"), attr(p, "y"), attr(p, "x") + attr(p, "width"), attr(p, "y") + attr(p, "height"));
                path.addRoundRect(r, rx, ry, Path.Direction.CW);
                return path;
            }
            case "circle": {
                float cx = attr(p, "cx"), cy = attr(p, "cy"), r = attr(p, "r");
                path.addOval(new RectF(cx - r, cy - r, cx + r, cy + r), Path.Direction.CW);
                return path;
            }
            case "ellipse": {
                float cx = attr(p, "cx"), cy = attr(p, "cy"), rx = attr(p, "rx"), ry = attr(p, "ry");
                path.addOval(new RectF(cx - rx, cy - ry, cx + rx, cy + ry), Path.Direction.CW);
                return path;
            }
            case "line":
                path.moveTo(attr(p, "x1"), attr(p, "y1"));
                path.lineTo(attr(p, "x2"), attr(p, "y2"));
                return path;
            case "polyline":
            case "polygon": {
                float[] pts = numbers(p.getAttributeValue(null, "points"));
                for (int i = 0; i + 1 < pts.length; i += 2) {
                    if (i == 0) path.moveTo(pts[0], pts[1]); else path.lineTo(pts[i], pts[i + 1]);
                }
                if (tag.equals("polygon")) path.close();
                return path;
            }
            default:
                return null;
        }
    }

    static float[] numbers(String s) {
        if (s == null || s.trim().isEmpty()) return new float[0];
        String[] parts = s.trim().split("[\\s,]+");
        float[] out = new float[parts.length];
        for (int i = 0; i < parts.length; i++) out[i] = Float.parseFloat(parts[i]);
        return out;
    }

    /** translate, scale, rotate and matrix transforms, applied in order. */
    static Matrix transform(String s) {
        Matrix m = new Matrix();
        if (s == null) return m;
        java.util.regex.Matcher t = java.util.regex.Pattern.compile("(\\w+)\\s*\\(([^)]*)\\)").matcher(s);
        while (t.find()) {
            float[] a = numbers(t.group(2));
            Matrix step = new Matrix();
            switch (t.group(1)) {
                case "translate": step.setTranslate(a[0], a.length > 1 ? a[1] : 0); break;
                case "scale": step.setScale(a[0], a.length > 1 ? a[1] : a[0]); break;
                case "rotate": if (a.length == 3) step.setRotate(a[0], a[1], a[2]); else step.setRotate(a[0]); break;
                case "matrix": step.setValues(new float[]{a[0], a[2], a[4], a[1], a[3], a[5], 0, 0, 1}); break;
                default: break;
            }
            m.preConcat(step);
        }
        return m;
    }

    public static final class Root {
        public Length width;
        public Length height;
        public Box viewBox;
        public AspectRatio aspectRatio;
        public Boolean preserveSpace;
        public final List<Shape> shapes = new ArrayList<>();
    }

    public static final class Shape {
        public final Path path;
        public final Style style;

        public Shape(Path path, Style style) {
            this.path = path;
            this.style = style;
        }
    }

    public static final class Box {
        public float minX, minY, width, height;

        public Box(float minX, float minY, float width, float height) {
            this.minX = minX;
            this.minY = minY;
            this.width = width;
            this.height = height;
        }

        public Box(Box other) {
            this(other.minX, other.minY, other.width, other.height);
        }
    }

    public static final class Length {
        public final float value;
        public final String unit;

        public Length(float value, String unit) {
            this.value = value;
            this.unit = unit;
        }

        public static Length parse(String s) {
            if (s == null) return null;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\s*([-+]?[0-9]*\\.?[0-9]+(?:[eE][-+]?[0-9]+)?)\\s*([a-z%]*)\\s*").matcher(s);
            if (!m.matches()) throw new IllegalArgumentException("Bad length: " + s);
            return new Length(Float.parseFloat(m.group(1)), m.group(2).isEmpty() ? "px" : m.group(2));
        }

        /** In pixels; a percentage is of max. */
        public float toPixels(SvgRenderer renderer, float max) {
            switch (unit) {
                case "%": return value * max / 100f;
                case "pt": return value * 1.25f;
                case "pc": return value * 15f;
                case "in": return value * 96f;
                case "cm": return value * 37.795277f;
                case "mm": return value * 3.7795277f;
                case "em": return value * 16f;
                default: return value;
            }
        }
    }

    /** Paint of a shape: colours as ARGB ints, null for none. */
    public static final class Style {
        public Integer fill = Color.BLACK;
        public Integer stroke;
        public float strokeWidth = 1f;
        public float opacity = 1f;

        public static Style getDefault() {
            return new Style();
        }

        Style child(XmlPullParser p) {
            Style s = new Style();
            s.fill = fill;
            s.stroke = stroke;
            s.strokeWidth = strokeWidth;
            s.opacity = opacity;
            String inline = p.getAttributeValue(null, "style");
            for (int i = 0; i < p.getAttributeCount(); i++) s.set(p.getAttributeName(i), p.getAttributeValue(i));
            if (inline != null) {
                for (String decl : inline.split(";")) {
                    int c = decl.indexOf(':');
                    if (c > 0) s.set(decl.substring(0, c).trim(), decl.substring(c + 1).trim());
                }
            }
            return s;
        }

        void set(String name, String value) {
            switch (name) {
                case "fill": fill = color(value); break;
                case "stroke": stroke = color(value); break;
                case "stroke-width": strokeWidth = Length.parse(value).value; break;
                case "opacity": opacity = Float.parseFloat(value); break;
                default: break;
            }
        }

        static Integer color(String v) {
            v = v.trim();
            if (v.equals("none") || v.isEmpty()) return null;
            if (v.length() == 4 && v.charAt(0) == '#') {
                v = "#" + v.charAt(1) + v.charAt(1) + v.charAt(2) + v.charAt(2) + v.charAt(3) + v.charAt(3);
            }
            return Color.parseColor(v);
        }
    }

    /** SVG path data (M L H V C S Q T A Z, absolute and relative) into an android Path. */
    static final class PathData {
        final String d;
        int pos;

        PathData(String d) {
            this.d = d;
        }

        static void parse(String d, Path path) {
            if (d == null) return;
            PathData p = new PathData(d);
            float x = 0, y = 0, startX = 0, startY = 0, ctrlX = 0, ctrlY = 0;
            char cmd = 0, prev = 0;
            while (true) {
                p.skip();
                if (p.pos >= d.length()) break;
                char c = d.charAt(p.pos);
                if (Character.isLetter(c)) {
                    cmd = c;
                    p.pos++;
                } else if (cmd == 0) {
                    throw new IllegalArgumentException("Path data must start with a command");
                }
                boolean rel = Character.isLowerCase(cmd);
                float ox = rel ? x : 0, oy = rel ? y : 0;
                switch (Character.toUpperCase(cmd)) {
                    case 'M':
                        x = ox + p.num(); y = oy + p.num();
                        path.moveTo(x, y);
                        startX = x; startY = y;
                        cmd = rel ? 'l' : 'L';
                        break;
                    case 'L': x = ox + p.num(); y = oy + p.num(); path.lineTo(x, y); break;
                    case 'H': x = ox + p.num(); path.lineTo(x, y); break;
                    case 'V': y = oy + p.num(); path.lineTo(x, y); break;
                    case 'C': {
                        float x1 = ox + p.num(), y1 = oy + p.num(), x2 = ox + p.num(), y2 = oy + p.num();
                        x = ox + p.num(); y = oy + p.num();
                        path.cubicTo(x1, y1, x2, y2, x, y);
                        ctrlX = x2; ctrlY = y2;
                        break;
                    }
                    case 'S': {
                        boolean smooth = "CcSs".indexOf(prev) >= 0;
                        float x1 = smooth ? 2 * x - ctrlX : x, y1 = smooth ? 2 * y - ctrlY : y;
                        float x2 = ox + p.num(), y2 = oy + p.num();
                        x = ox + p.num(); y = oy + p.num();
                        path.cubicTo(x1, y1, x2, y2, x, y);
                        ctrlX = x2; ctrlY = y2;
                        break;
                    }
                    case 'Q': {
                        ctrlX = ox + p.num(); ctrlY = oy + p.num();
                        x = ox + p.num(); y = oy + p.num();
                        path.quadTo(ctrlX, ctrlY, x, y);
                        break;
                    }
                    case 'T': {
                        boolean smooth = "QqTt".indexOf(prev) >= 0;
                        ctrlX = smooth ? 2 * x - ctrlX : x; ctrlY = smooth ? 2 * y - ctrlY : y;
                        x = ox + p.num(); y = oy + p.num();
                        path.quadTo(ctrlX, ctrlY, x, y);
                        break;
                    }
                    case 'A': {
                        float rx = p.num(), ry = p.num(), angle = p.num();
                        boolean large = p.flag(), sweep = p.flag();
                        float ex = ox + p.num(), ey = oy + p.num();
                        arc(path, x, y, ex, ey, rx, ry, angle, large, sweep);
                        x = ex; y = ey;
                        break;
                    }
                    case 'Z':
                        path.close();
                        x = startX; y = startY;
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown path command " + cmd);
                }
                prev = cmd;
            }
        }

        void skip() {
            while (pos < d.length() && (Character.isWhitespace(d.charAt(pos)) || d.charAt(pos) == ',')) pos++;
        }

        boolean flag() {
            skip();
            return d.charAt(pos++) == '1';
        }

        float num() {
            skip();
            int start = pos;
            if (pos < d.length() && (d.charAt(pos) == '-' || d.charAt(pos) == '+')) pos++;
            boolean dot = false;
            while (pos < d.length()) {
                char c = d.charAt(pos);
                if (Character.isDigit(c)) pos++;
                else if (c == '.' && !dot) { dot = true; pos++; }
                else if ((c == 'e' || c == 'E') && pos > start) {
                    pos++;
                    if (pos < d.length() && (d.charAt(pos) == '-' || d.charAt(pos) == '+')) pos++;
                } else break;
            }
            return Float.parseFloat(d.substring(start, pos));
        }

        /** An elliptical arc by the SVG endpoint-to-centre conversion, drawn as cubic curves. */
        static void arc(Path path, float x1, float y1, float x2, float y2, float rx, float ry, float angle, boolean large, boolean sweep) {
            if (rx == 0 || ry == 0) {
                path.lineTo(x2, y2);
                return;
            }
            rx = Math.abs(rx);
            ry = Math.abs(ry);
            double phi = Math.toRadians(angle), cos = Math.cos(phi), sin = Math.sin(phi);
            double dx = (x1 - x2) / 2.0, dy = (y1 - y2) / 2.0;
            double x1p = cos * dx + sin * dy, y1p = -sin * dx + cos * dy;
            double lambda = x1p * x1p / (rx * rx) + y1p * y1p / (ry * ry);
            if (lambda > 1) {
                rx *= (float) Math.sqrt(lambda);
                ry *= (float) Math.sqrt(lambda);
            }
            double num = rx * rx * ry * ry - rx * rx * y1p * y1p - ry * ry * x1p * x1p;
            double den = rx * rx * y1p * y1p + ry * ry * x1p * x1p;
            double coef = (large != sweep ? 1 : -1) * Math.sqrt(Math.max(0, num / den));
            double cxp = coef * rx * y1p / ry, cyp = -coef * ry * x1p / rx;
            double cx = cos * cxp - sin * cyp + (x1 + x2) / 2.0, cy = sin * cxp + cos * cyp + (y1 + y2) / 2.0;
            double start = Math.atan2((y1p - cyp) / ry, (x1p - cxp) / rx);
            double end = Math.atan2((-y1p - cyp) / ry, (-x1p - cxp) / rx);
            double sweepAngle = end - start;
            if (sweep && sweepAngle < 0) sweepAngle += 2 * Math.PI;
            if (!sweep && sweepAngle > 0) sweepAngle -= 2 * Math.PI;
            int segments = (int) Math.ceil(Math.abs(sweepAngle) / (Math.PI / 2));
            double step = sweepAngle / segments, alpha = 4.0 / 3.0 * Math.tan(step / 4);
            for (int k = 0; k < segments; k++) {
                double t1 = start + k * step, t2 = t1 + step;
                double[] u = {Math.cos(t1) - alpha * Math.sin(t1), Math.cos(t2) + alpha * Math.sin(t2), Math.cos(t2)};
                double[] v = {Math.sin(t1) + alpha * Math.cos(t1), Math.sin(t2) - alpha * Math.cos(t2), Math.sin(t2)};
                float[] pts = new float[6];
                for (int q = 0; q < 3; q++) {
                    pts[2 * q] = (float) (cx + rx * cos * u[q] - ry * sin * v[q]);
                    pts[2 * q + 1] = (float) (cy + rx * sin * u[q] + ry * cos * v[q]);
                }
                path.cubicTo(pts[0], pts[1], pts[2], pts[3], pts[4], pts[5]);
            }
        }
    }
}
