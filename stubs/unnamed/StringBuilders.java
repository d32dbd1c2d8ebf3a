// Stand-in for the bundled Kotlin string-builder helpers: each starts a StringBuilder with the text.
package unnamed;

public final class StringBuilders {
    public static StringBuilder of(String s) { return new StringBuilder(s); }

    public static StringBuilder start(String s) { return new StringBuilder(s); }

    public static StringBuilder startWith(String s) { return new StringBuilder(s); }

    public static StringBuilder newBuilder(String s) { return new StringBuilder(s); }

    public static StringBuilder create(String s) { return new StringBuilder(s); }

    public static String concat(String a, String b) { return a + b; }

    /** Appends both texts to the builder and returns its text. */
    public static String join(StringBuilder builder, String a, String b) { return builder.append(a).append(b).toString(); }
}
