// Stands in for protobuf's GeneratedMessageLite.MethodToInvoke values, numbered 1-7 in dynamicMethod calls.
package unnamed;

public final class RouteType {
    public static final RouteType INSTANCE = new RouteType();
    public final String[] values = {"GET_MEMOIZED_IS_INITIALIZED", "SET_MEMOIZED_IS_INITIALIZED", "BUILD_MESSAGE_INFO",
            "NEW_MUTABLE_INSTANCE", "NEW_BUILDER", "GET_DEFAULT_INSTANCE", "GET_PARSER"};
}
