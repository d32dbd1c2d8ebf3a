package unnamed;

/** The squares list as the server's JSON answer. */
public final class RemoteResult extends OfflineMapsInfo {
}
