// Stands in for OkHttp's Platform: logs a leaked connection with the stack trace of the call that opened it.
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Platform {
    public static final Platform a = new Platform();

    public void m(Object stackTrace, String message) {
        if (stackTrace == null) {
            message += " To see where this was allocated, set the OkHttpClient logger level to FINE";
        }
        Logger.getLogger("okhttp3.OkHttpClient").log(Level.WARNING, message, stackTrace instanceof Throwable ? (Throwable) stackTrace : null);
    }
}
