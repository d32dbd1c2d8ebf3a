// Stand-in for the Phenotype string flag of the measurement SDK.
package unnamed;

public final class StringFlag extends FlagBase {
    public StringFlag(UriFlagFactory factory, String name, String defaultValue) {
        super(factory, name, defaultValue);
    }

    /** The override when one is given, else the flag's value. */
    public String get(Object override) {
        return override != null ? (String) override : (String) get();
    }

    @Override
    public Object parseValue(Object raw) {
        return raw instanceof String ? raw : null;
    }
}
