// Stand-in for datatransport's CCT ClientInfo: client type and Android client info.
package unnamed;

public abstract class ClientInfo {
    public abstract ClientType getClientType();

    public abstract AndroidClientInfo2 getAndroidClientInfo();
}
