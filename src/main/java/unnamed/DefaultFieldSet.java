/*
 * Message builder seeded with the default LocationNameMessage instance; both constructors behave
 * the same, ignoring the int argument.
 */
package unnamed;

public final class DefaultFieldSet extends MessageBuilderBase {
    public DefaultFieldSet() {
        super(LocationNameMessage.getDefaultInstance());
    }

    public DefaultFieldSet(int parsingType) {
        super(LocationNameMessage.getDefaultInstance());
    }
}
