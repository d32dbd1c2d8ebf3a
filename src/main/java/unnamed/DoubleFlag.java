/*
 * Converts a raw flag string to a Double for FlagBase, logging and returning null when the text is
 * not a number.
 */
package unnamed;

import android.util.Log;

public final class DoubleFlag extends FlagBase {
    public DoubleFlag(final UriFlagFactory factory, final String name, final Double defaultValue) {
        super(factory, name, defaultValue);
    }

    @Override
    public final Object parseValue(Object boxedValue) {
        try {
            return Double.parseDouble((String) boxedValue);
        } catch (final NumberFormatException e) {
            String flagName = prefixedName("");
            String stringValue = (String) boxedValue;
            // 27 is the fixed text length: 25 for the prefix plus 2 for the colon and space.
            Log.e("PhenotypeFlag", new StringBuilder(27 + String.valueOf(flagName).length() + stringValue.length()).append("Invalid double value for ").append(flagName).append(": ").append(stringValue).toString());
            return null;
        }
    }
}
