/*
 * Service component that caches device facts: the current time-zone offset in minutes, a lowercase
 * language-country tag, and whether the Google Play services package is installed.
 * refreshLocaleInfo fills the offset and the tag, and their getters call checkInitialized before
 * reading them. The installed flag is looked up on the first request and reused afterwards.
 */
package unnamed;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DeviceInfoTask extends ServiceComponent {
    public AccountManager accountManager;
    public Boolean fallbackFlag;
    public Boolean gmsInstalled;
    public String localeTag;
    public long offsetMinutes;
    public long elapsedTime;

    public DeviceInfoTask(ServiceHost host) {
        super(host);
    }

    @Override
    public final boolean refreshLocaleInfo() {
        Calendar cal = Calendar.getInstance();
        TimeUnit tu = TimeUnit.MINUTES;
        // Zone offset plus DST offset in milliseconds, truncated to whole minutes: for example
        // 3,600,000 + 3,600,000 ms gives 120.
        this.offsetMinutes = tu.convert(cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
        int capacity = LengthOutlines.lengthPlus(country, LengthOutlines.lengthPlus(language, 1));
        StringBuilder sb = new StringBuilder(capacity);
        // A locale with language "en" and country "gb" yields "en-gb".
        sb.append(language).append("-").append(country);
        this.localeTag = sb.toString();
        return false;
    }

    public final long getOffsetMinutes() {
        this.checkInitialized();
        return this.offsetMinutes;
    }

    public final String getLocaleTag() {
        this.checkInitialized();
        return this.localeTag;
    }

    public final boolean isGmsInstalled(Context context) {
        if (this.gmsInstalled == null) {
            this.checkThread();
            // FALSE is stored before the lookup, so a null PackageManager or a
            // NameNotFoundException leaves FALSE cached.
            this.gmsInstalled = Boolean.FALSE;

            try {
                PackageManager pm = context.getPackageManager();
                if (pm != null) {
                    pm.getPackageInfo("com.google.android.gms", PackageManager.GET_META_DATA);
                    this.gmsInstalled = Boolean.TRUE;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }

        return this.gmsInstalled;
    }

    public final long getElapsedTime() {
        this.checkAccess();
        return this.elapsedTime;
    }
}
