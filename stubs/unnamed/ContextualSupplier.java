// Stand-in for the Phenotype context pairing a context with its flag source.
package unnamed;

import android.content.Context;


public final class ContextualSupplier {
    public final Context context;
    public final ConfigSource source;

    public ContextualSupplier(Context context, ConfigSource source) {
        this.context = context;
        this.source = source;
    }
}
