/*
 * Android log wrapper that puts a bracketed, comma-separated subsystem prefix before every
 * message. The constructor stores the lowest level from 2 to 7 that Log.isLoggable enables for the
 * tag, or 8 if none is. logDebug writes only when that level is 3 or lower, while logWarning
 * always writes.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public final class PrefixedLogger
{
    public final String prefix;
    public final String tag;
    public final int level;

    public PrefixedLogger(String tag, String... subsystems) {
        // With no subsystems the prefix is empty; for example, {"a","b"} gives "[a,b] ".
        this.prefix = subsystems.length == 0 ? "" : computePrefix(subsystems);
        this.tag = tag;
        new MessengerIpcClient(this.tag);
        int level = 2;
        // Example: if only levels 4 and up are loggable, the loop stops at 4 and logDebug stays
        // silent.
        while (level <= 7 && !Log.isLoggable(this.tag, level)) {
            level++;
        }
        this.level = level;
    }

    private static String computePrefix(String[] subsystems) {
        StringBuilder builder = new StringBuilder();
        builder.append('[');
        int numSubsystems = subsystems.length;
        for (int i = 0; i < numSubsystems; i++) {
            String subsystem = subsystems[i];
            // A comma is added only once something follows the opening bracket, so the first
            // subsystem gets none.
            if (builder.length() > 1) {
                builder.append(",");
            }
            builder.append(subsystem);
        }
        builder.append("] ");
        return builder.toString();
    }

    public final void logDebug(String message, Object... args) {
        if (level <= 3) {
            Log.d(tag, formatMessage(message, args));
        }
    }

    public final void logWarning(String message, Object... args) {
        Log.w(tag, formatMessage(message, args));
    }

    public final String formatMessage(String message, Object... args) {
        // Without arguments the message is used verbatim, so a literal % needs no escaping; with
        // arguments, Locale.US keeps number formatting independent of the device locale.
        String formatted = args.length > 0 ? String.format(Locale.US, message, args) : message;
        return prefix.concat(formatted);
    }
}
