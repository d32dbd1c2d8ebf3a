// Stands in for OkHttp's Internal: the hook through which OkHttp's packages reach each other's internals.
package unnamed;

public class InternalAccess {
    public static final InternalAccess instance = new InternalAccess();
}
