package unnamed;

/** Argument checks (Guava Preconditions.checkArgument). */
public final class ArgumentChecks {
    public static void checkArgument(boolean ok) {
        if (!ok) throw new IllegalArgumentException();
    }

    public static void checkArgument(String message, boolean ok) {
        if (!ok) throw new IllegalArgumentException(message);
    }
}
