// Stand-in for datatransport's CCT AndroidClientInfo: the device description sent with events.
package unnamed;

public abstract class AndroidClientInfo2 {
    public abstract Integer sdkVersion();

    public abstract String model();

    public abstract String hardware();

    public abstract String device();

    public abstract String product();

    public abstract String osBuild();

    public abstract String manufacturer();

    public abstract String fingerprint();

    public abstract String locale();

    public abstract String country();

    public abstract String mccMnc();

    public abstract String applicationBuild();
}
