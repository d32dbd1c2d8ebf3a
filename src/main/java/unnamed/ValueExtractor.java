package unnamed;

public final class ValueExtractor implements Extractor {
    @Override
    public final Object extract(MessageLiteValue messageLiteValue) {
        return ((RouteType) messageLiteValue).runOperation(4);
    }
}
