// Stand-in for the Phenotype string flag of the measurement SDK.
package unnamed;

public final class StringFlag extends FlagBase {
    public StringFlag(UriFlagFactory factory, String name, String defaultValue) {
        super(factory, name, defaultValue);
    }

    @Override
    public Object parseValue(Object raw) {
        return raw instanceof String ? raw : null;
    }
}
