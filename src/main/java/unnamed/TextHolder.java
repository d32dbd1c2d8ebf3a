/*
 * Mutable holder for a single string; text starts null.
 */
package unnamed;

public final class TextHolder {
    public String text;
}
