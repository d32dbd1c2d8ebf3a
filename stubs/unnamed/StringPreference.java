// Stand-in for the measurement SDK's string preference: one key of the measurement preferences file, read once and then kept.
package unnamed;

public final class StringPreference {
    public final PrimaryStore owner;
    public final String key;
    public boolean loaded;
    public String value;

    public StringPreference(PrimaryStore owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    public void set(String value) {
        owner.getSharedPreferences().edit().putString(key, value).apply();
        this.value = value;
        loaded = true;
    }
}
