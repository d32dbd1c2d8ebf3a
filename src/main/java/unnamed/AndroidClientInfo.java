/*
 * Holds a snapshot of twelve Android device, locale, network and build values, each set once
 * through the constructor and exposed through overrides of the AndroidClientInfo2 accessors.
 * equals and hashCode both walk the same twelve values in the same order and treat null as an
 * ordinary value, so instances can serve as map keys or set members. toString renders every value
 * in constructor order, and ClientInfoFormatter.build finishes it with the last value and the
 * closing brace.
 */
package unnamed;

public final class AndroidClientInfo extends AndroidClientInfo2 {
    /**
     * All twelve fields are final and assigned only in the constructor, so an instance never
     * changes after construction; any of them may be null, including the boxed sdkVersion.
     */
    public final String applicationBuild;
    public final String country;
    public final String device;
    public final String fingerprint;
    public final String hardware;
    public final String locale;
    public final String manufacturer;
    public final String mccMnc;
    public final String model;
    public final String osBuild;
    public final String product;
    public final Integer sdkVersion;

    @Override
    public final String toString() {
        // Field order here follows the constructor parameters, not the declaration order above; a
        // null value is appended as the text null by StringBuilder.append.
        StringBuilder builder = StringBuilders.start("AndroidClientInfo{sdkVersion=");
        builder.append(this.sdkVersion);
        builder.append(", model=");
        builder.append(this.model);
        builder.append(", hardware=");
        builder.append(this.hardware);
        builder.append(", device=");
        builder.append(this.device);
        builder.append(", product=");
        builder.append(this.product);
        builder.append(", osBuild=");
        builder.append(this.osBuild);
        builder.append(", manufacturer=");
        builder.append(this.manufacturer);
        builder.append(", fingerprint=");
        builder.append(this.fingerprint);
        builder.append(", locale=");
        builder.append(this.locale);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(", mccMnc=");
        builder.append(this.mccMnc);
        builder.append(", applicationBuild=");
        // The builder, the applicationBuild value and the closing brace go to
        // ClientInfoFormatter.build, whose return value is the whole string this method yields.
        return ClientInfoFormatter.build(builder, this.applicationBuild, "}");
    }

    /**
     * Parameters are positional and eleven of them are Strings, so two swapped arguments compile
     * without error and only show up as wrong values in the accessors, equals and toString.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    /**
     * Each accessor returns its field unchanged; equals reads the other object only through these
     * accessors, never through its fields.
     */
    @Override
    public final Integer sdkVersion() {
        return this.sdkVersion;
    }

    @Override
    public final String model() {
        return this.model;
    }

    @Override
    public final String hardware() {
        return this.hardware;
    }

    @Override
    public final String device() {
        return this.device;
    }

    @Override
    public final String product() {
        return this.product;
    }

    @Override
    public final String osBuild() {
        return this.osBuild;
    }

    @Override
    public final String manufacturer() {
        return this.manufacturer;
    }

    @Override
    public final String fingerprint() {
        return this.fingerprint;
    }

    @Override
    public final String locale() {
        return this.locale;
    }

    @Override
    public final String country() {
        return this.country;
    }

    @Override
    public final String mccMnc() {
        return this.mccMnc;
    }

    @Override
    public final String applicationBuild() {
        return this.applicationBuild;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity shortcut; otherwise every value is compared in turn, and the first mismatch
        // falls through to the final return false.
        if (o == this) {
            return true;
        }
        // Accepts any AndroidClientInfo2, not only this class, and reads the other side through
        // its accessors, so another implementation with the same twelve values compares equal from
        // this side.
        if (o instanceof AndroidClientInfo2) {
            AndroidClientInfo2 that = (AndroidClientInfo2) o;
            Integer sdkVersion = this.sdkVersion;
            // Each test is null-safe: two nulls match, one null against a non-null value does not,
            // and otherwise the value's own equals decides.
            if (sdkVersion != null ? sdkVersion.equals(that.sdkVersion()) : that.sdkVersion() == null) {
                String model = this.model;
                if (model != null ? model.equals(that.model()) : that.model() == null) {
                    String hardware = this.hardware;
                    if (hardware != null ? hardware.equals(that.hardware()) : that.hardware() == null) {
                        String device = this.device;
                        if (device != null ? device.equals(that.device()) : that.device() == null) {
                            String product = this.product;
                            if (product != null ? product.equals(that.product()) : that.product() == null) {
                                String osBuild = this.osBuild;
                                if (osBuild != null ? osBuild.equals(that.osBuild()) : that.osBuild() == null) {
                                    String manufacturer = this.manufacturer;
                                    if (manufacturer != null ? manufacturer.equals(that.manufacturer()) : that.manufacturer() == null) {
                                        String fingerprint = this.fingerprint;
                                        if (fingerprint != null ? fingerprint.equals(that.fingerprint()) : that.fingerprint() == null) {
                                            String locale = this.locale;
                                            if (locale != null ? locale.equals(that.locale()) : that.locale() == null) {
                                                String country = this.country;
                                                if (country != null ? country.equals(that.country()) : that.country() == null) {
                                                    String mccMnc = this.mccMnc;
                                                    if (mccMnc != null ? mccMnc.equals(that.mccMnc()) : that.mccMnc() == null) {
                                                        String applicationBuild = this.applicationBuild;
                                                        String otherApplicationBuild = that.applicationBuild();
                                                        // The last value is checked with explicit branches
                                                        // instead of the ternary, but the rule is the same:
                                                        // both null, or equals returning true, gives true.
                                                        if (applicationBuild == null) {
                                                            if (otherApplicationBuild == null) {
                                                                return true;
                                                            }
                                                        } else if (applicationBuild.equals(otherApplicationBuild)) {
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer sdkVersion = this.sdkVersion;
        // The hash starts from sdkVersion's hash (0 for null) XORed with 1000003 and multiplied by
        // 1000003; int overflow wraps around as Java int arithmetic does and never throws.
        int hashCode = ((sdkVersion == null ? 0 : sdkVersion.hashCode()) ^ 1000003) * 1000003;
        String model = this.model;
        // Holds applicationBuild's hash; it stays 0 when that value is null.
        int i = 0;
        // Each following value is mixed in the same way: XOR its hash (0 for null) into the
        // running value, then multiply by 1000003. For example, a null model leaves hashCode
        // unchanged before the multiply, so hashCode2 is just hashCode times 1000003.
        int hashCode2 = (hashCode ^ (model == null ? 0 : model.hashCode())) * 1000003;
        String hardware = this.hardware;
        int hashCode3 = (hashCode2 ^ (hardware == null ? 0 : hardware.hashCode())) * 1000003;
        String device = this.device;
        int hashCode4 = (hashCode3 ^ (device == null ? 0 : device.hashCode())) * 1000003;
        String product = this.product;
        int hashCode5 = (hashCode4 ^ (product == null ? 0 : product.hashCode())) * 1000003;
        String osBuild = this.osBuild;
        int hashCode6 = (hashCode5 ^ (osBuild == null ? 0 : osBuild.hashCode())) * 1000003;
        String manufacturer = this.manufacturer;
        int hashCode7 = (hashCode6 ^ (manufacturer == null ? 0 : manufacturer.hashCode())) * 1000003;
        String fingerprint = this.fingerprint;
        int hashCode8 = (hashCode7 ^ (fingerprint == null ? 0 : fingerprint.hashCode())) * 1000003;
        String locale = this.locale;
        int hashCode9 = (hashCode8 ^ (locale == null ? 0 : locale.hashCode())) * 1000003;
        String country = this.country;
        int hashCode10 = (hashCode9 ^ (country == null ? 0 : country.hashCode())) * 1000003;
        String mccMnc = this.mccMnc;
        int hashCode11 = (hashCode10 ^ (mccMnc == null ? 0 : mccMnc.hashCode())) * 1000003;
        String applicationBuild = this.applicationBuild;
        if (applicationBuild != null) {
            i = applicationBuild.hashCode();
        }
        // The last value is XORed in with no trailing multiply, so there is one multiply per
        // earlier value and none after applicationBuild.
        return hashCode11 ^ i;
    }
}
