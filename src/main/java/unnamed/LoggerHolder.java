/*
 * Loading the class creates a java.util.logging Logger named after it; INITIAL_VALUE is always 0.
 */
package unnamed;

import java.util.logging.Logger;

public final class LoggerHolder {

    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        Logger.getLogger(LoggerHolder.class.getName());
    }

}
