/*
 * A checked exception whose constructor takes a numeric code but keeps none of it.
 */
package unnamed;

public final class CodeException extends Exception {
    public CodeException(int code) {
    }
}
