package unnamed;

public final class Strings {
    public static String concat(String a, Object b) {
        return a + b;
    }
}
