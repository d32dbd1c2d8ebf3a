// Stand-in for a bundled helper: appends a value and suffix to a builder; absDiff is |a - b|.
package unnamed;

public final class ClientInfoFormatter {
    public static String build(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static double absDiff(double a, double b) {
        return Math.abs(a - b);
    }
}
