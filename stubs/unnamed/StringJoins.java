// Stand-in for the bundled libraries' string-building helper: appends three parts and returns the text.
package unnamed;

public final class StringJoins {
    public static String appendAndBuild(StringBuilder sb, String first, String second, String third) {
        return sb.append(first).append(second).append(third).toString();
    }
}
