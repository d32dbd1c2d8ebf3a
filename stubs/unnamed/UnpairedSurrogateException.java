// Stands in for protobuf's Utf8.UnpairedSurrogateException: a lone surrogate char that UTF-8 cannot encode.
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
