/*
 * Holds a single AppSettings reference, fixed at construction.
 */
package unnamed;

public final class ConfigHolder {

    public final AppSettings config;

    public ConfigHolder(final AppSettings config) {
        this.config = config;
    }
}
