/*
 * Immutable value holding a client type and Android client info, either of which may be null. Its
 * string form, equality and hash are all built from those two fields.
 */
package unnamed;

public final class ClientInfoValue extends ClientInfo {

  @Override
  public String toString() {
    return "ClientInfo{"
        + "clientType=" + clientType
        + ", androidClientInfo=" + androidClientInfo
        + "}";
  }

  public final ClientType clientType;
  public final AndroidClientInfo2 androidClientInfo;

  public ClientInfoValue(ClientType clientType, AndroidClientInfo2 androidClientInfo) {
    this.clientType = clientType;
    this.androidClientInfo = androidClientInfo;
  }

  @Override
  public AndroidClientInfo2 getAndroidClientInfo() {
    return androidClientInfo;
  }

  @Override
  public ClientType getClientType() {
    return clientType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClientInfo) {
      ClientInfo that = (ClientInfo) o;
      // Compares through the other object's getters, so any ClientInfo with equal values matches,
      // and a null field matches only null.
      return (this.clientType == null ? that.getClientType() == null : this.clientType.equals(that.getClientType()))
           && (this.androidClientInfo == null ? that.getAndroidClientInfo() == null : this.androidClientInfo.equals(that.getAndroidClientInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, with
    // null counting as 0, consistent with equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (clientType == null) ? 0 : clientType.hashCode();
    h$ *= 1000003;
    h$ ^= (androidClientInfo == null) ? 0 : androidClientInfo.hashCode();
    return h$;
  }

}
