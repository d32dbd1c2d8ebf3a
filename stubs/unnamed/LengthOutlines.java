// Stand-in for the bundled libraries' string-length helper.
package unnamed;

public final class LengthOutlines {
    public static int lengthPlus(String s, int extra) {
        return String.valueOf(s).length() + extra;
    }
}
