// Stand-in for a bundled library's request-step interface that R8 merged into MultiTaskHandler (no caller in the app): a step gives its value.
package unnamed;

public final class RequestRunner {
    public interface Step {
        Object get();
    }
}
