// Stand-in for a bundled library's detector-callback interface that R8 merged into MultiTaskHandler (no caller in the app).
package unnamed;

public final class Detectors {
    public interface AutoDetectHandler {
    }
}
