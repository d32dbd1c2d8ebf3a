package unnamed;

public final class SessionSupplier4 implements Supplier2 {

    public static final SessionSupplier4 instance = new SessionSupplier4();

    @Override
    public Object get() {
        // reading the field makes sure FlagSources is initialised
        FlagSource source = FlagSources.defaultSource;
        return ((FlagSet) FlagProviders.supplier.get()).sessionFlag();
    }
}
