// Stand-in for a bundled Kotlin string-builder helper: starts a StringBuilder with the text.
package unnamed;

public final class TextBuilders {
    public static StringBuilder of(String s) { return new StringBuilder(s); }

    public static StringBuilder create(String s) { return new StringBuilder(s); }
}
