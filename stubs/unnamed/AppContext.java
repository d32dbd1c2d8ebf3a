// Stand-in for the measurement SDK's flag context: touching it loads the flag classes and the start-up flags.
package unnamed;

public final class AppContext {
    public static final ContextState instance = new ContextState();
    public static final ScopeHolder scope = new ScopeHolder();
    public static final ScopeHolder scopeHolder = scope;
    /** Measurement flags the session start-up reads; with no Phenotype service each holds its default. */
    private static final UriFlagFactory flags = new UriFlagFactory(GservicesUris.flagsUri());
    public static final StringFlag startupFlag = flags.stringFlag("measurement.startup_value", ""),
            configValueFlag = flags.stringFlag("measurement.config_value", "");
    public static final BooleanFlag keepMeasurementEnabledFlag = flags.booleanFlag("measurement.keep_measurement_enabled", false),
            primaryPersistedFlag = flags.booleanFlag("measurement.primary_persisted", false),
            secondaryPersistedFlag = flags.booleanFlag("measurement.secondary_persisted", false);
}
