/*
 * Holds a FieldAccessor built at class load and an ExtensionSchema created reflectively by class
 * name; fullSchema is null when that class is missing or construction throws.
 */
package unnamed;

public final class ProtoSchemaHolder {
    public static final FieldAccessor liteSchema = new FieldAccessor();
    public static final ExtensionSchema fullSchema;

    static {
        ExtensionSchema handler = null;
        try {
            handler = (ExtensionSchema) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception ignored) {
        }
        fullSchema = handler;
    }
}
