// Stand-in for the Phenotype flag base of the measurement SDK: there is no Phenotype service here, so each flag holds its default.
package unnamed;

public abstract class FlagBase {
    public static final Object lock = new Object();
    public final UriFlagFactory factory;
    public final String name;
    public final Object defaultValue;

    protected FlagBase(UriFlagFactory factory, String name, Object defaultValue) {
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** Turns a stored value into the flag's type; null when it can't. */
    public abstract Object parseValue(Object raw);

    public final String prefixedName(String prefix) {
        return prefix + name;
    }

    public final Object get() {
        return defaultValue;
    }

    public final Object getValue() {
        return get();
    }
}
