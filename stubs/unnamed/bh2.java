// Stand-in for Play services' continueWithTask step (obfuscated name): runs the continuation and passes its outcome on.
package unnamed;

public class bh2 {
    public final Continuation e;
    public Object result;
    public Exception failure;
    public boolean canceled;

    public bh2(Continuation continuation) {
        this.e = continuation;
    }

    public void onSuccess(Object value) {
        result = value;
    }

    public void e(Exception e) {
        failure = e;
    }

    public void d() {
        canceled = true;
    }

    public interface Continuation {
        kj2 a(Object result);
    }
}
