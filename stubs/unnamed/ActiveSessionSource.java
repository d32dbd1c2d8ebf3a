// Stand-in for a measurement flag group; here every flag holds its default: off.
package unnamed;

public interface ActiveSessionSource {
    default boolean activeSession() {
        return false;
    }
}
