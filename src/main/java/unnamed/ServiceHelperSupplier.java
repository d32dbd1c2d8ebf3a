package unnamed;

public final class ServiceHelperSupplier implements Supplier {
    /**
     * Shared instance. get() casts the delegate's result to ServiceHelper.
     */
    public static ServiceHelperSupplier INSTANCE = new ServiceHelperSupplier();
    public final Supplier<ServiceHelper> delegate;

    @Override
    public final Object get() {
        return (ServiceHelper) delegate.get();
    }

    public ServiceHelperSupplier() {
        // The delegate chain is built once, when this instance is constructed.
        delegate = BillingEventFactory.memoize(new DoubleCheckProvider(new ValidationFlagProvider()));
    }
}
