package unnamed;

public final class IntSupplier2 implements Supplier2 {

    public static final IntSupplier2 instance = new IntSupplier2();

    @Override
    public Object get() {
        // reading the field makes sure FlagSources is initialised
        FlagSource source = FlagSources.defaultSource;
        return (int) ((FlagSet) FlagProviders.supplier.get()).numericFlag();
    }

}
