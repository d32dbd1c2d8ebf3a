// Stand-in for datatransport's scheduler-configuration provider.
package unnamed;

public final class PrefsConfigProvider implements Provider<PrefsConfig> {
    @Override
    public PrefsConfig get() {
        return new PrefsConfig();
    }
}
