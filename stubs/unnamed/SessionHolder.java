// Stand-in for a measurement flag group and the holders of its neighbours; every flag holds its default: off / 0.
package unnamed;

public interface SessionHolder {
    Supplier2 instance = () -> new SessionFlags() { };
    Supplier2 session = () -> new StageHolder() { };
    Supplier2 supplier = () -> new SessionHelper() { };

    default boolean getSession() {
        return false;
    }
}
