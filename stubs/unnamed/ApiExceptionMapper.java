// Stand-in for RxJava's Exceptions.throwIfFatal; fromStatus is Play services' ApiExceptionUtil.fromStatus.
package unnamed;

public final class ApiExceptionMapper {
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) throw (VirtualMachineError) t;
        if (t instanceof ThreadDeath) throw (ThreadDeath) t;
        if (t instanceof LinkageError) throw (LinkageError) t;
    }

    public static Exception fromStatus(com.google.android.gms.common.api.Status status) {
        return new FailedResult(status);
    }
}
