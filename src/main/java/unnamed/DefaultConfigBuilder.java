/*
 * Builder whose starting message is DefaultConfig.getDefaultInstance(), handed to
 * MessageBuilderBase.
 */
package unnamed;

public final class DefaultConfigBuilder extends MessageBuilderBase {
    public DefaultConfigBuilder() {
        super(DefaultConfig.getDefaultInstance());
    }
}
