// Stand-in for datatransport's CCT client type.
package unnamed;

public enum ClientType {
    UNKNOWN, ANDROID_FIREBASE
}
