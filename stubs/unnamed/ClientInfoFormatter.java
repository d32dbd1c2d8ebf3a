// Stand-in for a bundled helper: appends a value and suffix to a builder; absDiff is |a - b|.
package unnamed;

public final class ClientInfoFormatter {
    public static String build(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static double absDiff(double a, double b) {
        return Math.abs(a - b);
    }

    /** (App's member under this merged name) the string resId formatted with args, shown as a message while a context is there. */
    public static void showFormatted(Object owner, int resId, Object[] args, android.content.Context context, boolean unused1, boolean unused2) {
        if (context != null) new android.app.AlertDialog.Builder(context).setMessage(context.getString(resId, args)).setPositiveButton(android.R.string.ok, null).show();
    }
}
