/*
 * Converts a raw flag value to a Boolean for FlagBase. Boolean values pass through, strings
 * matched by yl1.c or yl1.d become TRUE or FALSE, and anything else is logged and yields null.
 */
package unnamed;

import android.util.Log;

public final class BooleanFlag extends FlagBase {
    public BooleanFlag(final UriFlagFactory factory, final String name, final Boolean defaultValue) {
        super(factory, name, defaultValue);
    }

    @Override
    public final Object parseValue(Object boxedValue) {
        if (boxedValue instanceof Boolean) {
            return (Boolean) boxedValue;
        }
        if (boxedValue instanceof String) {
            String stringValue = (String) boxedValue;
            if (yl1.c.matcher(stringValue).matches()) {
                return Boolean.TRUE;
            }
            if (yl1.d.matcher(stringValue).matches()) {
                return Boolean.FALSE;
            }
        }
        String flagName = prefixedName("");
        String string = String.valueOf(boxedValue);
        // The 28 counts the fixed text around the name and value; the builder capacity is only a
        // size hint.
        Log.e("PhenotypeFlag", new StringBuilder(LengthOutlines.lengthPlus(flagName, 28) + string.length()).append("Invalid boolean value for ").append(flagName).append(": ").append(string).toString());
        return null;
    }
}
