// Stand-in for a bundled Kotlin string-builder helper: starts a StringBuilder with the text.
package unnamed;

public final class StringBuilderUtils {
    public static StringBuilder newBuilder(String s) { return new StringBuilder(s); }
}
