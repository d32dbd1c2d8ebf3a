/*
 * Collection of static string, arithmetic and reflection helpers. It also serves as a row mapper
 * whose apply reads a single long from a Cursor, and as a Consumer whose accept does nothing.
 */
package unnamed;

import android.database.Cursor;

public final class SharedHelpers implements DatabaseReader.RowMapper, Consumer {

    public static String joinMixed(int a, String s, int b, String s2, int c) {
        // a only sets the builder's initial capacity and is not part of the output: (16, "x", 2,
        // "y", 3) gives "x2y3".
        StringBuilder sb = new StringBuilder(a);
        sb.append(s).append(b).append(s2).append(c);
        return sb.toString();
    }

    public static String concatInt(String a, int b) {
        return a + b;
    }

    public static String concatWithInts(String a, int b, String c, int d) {
        return a + b + c + d;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder buildPrefixed(String a, int b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static void postCode(int code, CodeSink target) {
        target.post(new TaggedValue(code));
    }

    public static float lerp(float value, float offset, float scale, float base) {
        // For example, value 5, offset 1, scale 2 and base 3 give (5 - 1) * 2 + 3 = 11.
        return (value - offset) * scale + base;
    }

    public static int scaleAdd(int a, int b, int c, int d) {
        // Multiplies before the integer division, which truncates: (7, 3, 2, 1) gives 21 / 2 + 1 =
        // 11.
        return a * b / c + d;
    }

    public static void addSuppressed(Throwable a, Throwable b) {
        // Called by reflection; any Exception from the lookup or the invocation is swallowed, and
        // b is then dropped.
        try {
            Throwable.class
                    .getDeclaredMethod("addSuppressed", Throwable.class)
                    .invoke(a, b);
        } catch (Exception ignored) {
        }
    }

    public static int parseGradientSpread(String name) {
        if (name == null) throw new NullPointerException("Name is null");
        if (name.equals("pad")) return 1;
        if (name.equals("reflect")) return 2;
        if (name.equals("repeat")) return 3;
        throw new IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread.".concat(name));
    }

    // Errors passed here are deliberately ignored
    @Override
    public void accept(Object p1) {
    }

    @Override
    public Object apply(Object p1) {
        Cursor cur = (Cursor) p1;
        // Reads column 0 of the next row as a long, or returns 0L when no row remains.
        return cur.moveToNext() ? cur.getLong(0) : 0L;
    }
}
