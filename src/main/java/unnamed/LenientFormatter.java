/*
 * Fills %s placeholders in a template with the string forms of the arguments and does not fail on
 * an argument whose toString throws. Each argument is first turned into a string in place.
 * Placeholders are then replaced in order, and any arguments left over are listed at the end.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LenientFormatter {
    public static String lenientFormat(String template, Object... args) {
        int builderLength;
        int templateStart;
        StringBuilder stringBuilder;
        int i;
        Object object;
        int placeholder;
        // args is overwritten with the strings, so an array passed in directly changes for the
        // caller. A null becomes "null". A toString that throws becomes a marker naming the class,
        // the identity hash and the exception type, and a warning is logged.
        for (int argIndex = 0; argIndex < args.length; argIndex += 1) {
            Object currentArg = args[argIndex];
            if (currentArg == null) {
                object = "null";
            } else {
                try {
                    object = currentArg.toString();
                } catch (Exception e) {
                    String objectToString = currentArg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(currentArg));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectToString), e);
                    object = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            args[argIndex] = object;
        }
        builderLength = template.length();
        // Room is reserved for the template plus 16 characters per argument; the builder still
        // grows if that is too little.
        stringBuilder = new StringBuilder(builderLength + (args.length * 16));
        templateStart = 0;
        // Example: "%s + %s" with 1, 2, 3 gives "1 + 2 [3]". With only 1 it gives "1 + %s", since
        // unused placeholders stay as written.
        for (i = 0; i < args.length; i++) {
            placeholder = template.indexOf("%s", templateStart);
            if (placeholder == -1) {
                break;
            }
            stringBuilder.append(template, templateStart, placeholder);
            stringBuilder.append(args[i]);
            templateStart = placeholder + 2;
        }
        stringBuilder.append(template, templateStart, template.length());
        // Arguments without a placeholder are appended in square brackets
        if (i < args.length) {
            stringBuilder.append(" [");
            stringBuilder.append(args[i]);
            for (i += 1; i < args.length; i++) {
                stringBuilder.append(", ");
                stringBuilder.append(args[i]);
            }
            stringBuilder.append(']');
        }
        return stringBuilder.toString();
    }
}
