// Stand-in for a measurement flag group; here every flag holds its default: 0.
package unnamed;

public interface SessionHelper {
    default long getVersion() {
        return 0;
    }
}
