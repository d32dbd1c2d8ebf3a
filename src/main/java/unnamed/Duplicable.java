/*
 * Message type that can produce a copy of itself through copy().
 */
package unnamed;

public interface Duplicable extends MessageLite, Cloneable {
    Duplicable copy();
}
