package unnamed;

public final class ProtoSchemaHolder {
    public static final FieldAccessor liteSchema = new FieldAccessor();
    public static final ExtensionHandler fullSchema;

    static {
        ExtensionHandler handler = null;
        try {
            handler = (ExtensionHandler) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception ignored) {
        }
        fullSchema = handler;
    }
}
