// Stands in for Gson's $Gson$Preconditions (merged into CjkRanges in the bundled build, which also holds unrelated app helpers).
package unnamed;

public final class GsonPreconditions {
    private GsonPreconditions() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
