/*
 * Casts the message to GeneratedMessage and returns the result of dynamicMethod(4).
 */
package unnamed;

public final class ValueExtractor implements Extractor {
    @Override
    public final Object extract(MessageLite messageLiteValue) {
        return ((GeneratedMessage) messageLiteValue).dynamicMethod(4);
    }
}
