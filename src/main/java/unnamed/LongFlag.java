/*
 * Flag whose value is a Long. parseValue keeps a Long as it is and parses a String with
 * Long.parseLong. Any other input, including an unparsable string, is logged as an error under the
 * tag PhenotypeFlag and yields null.
 */
package unnamed;

import android.util.Log;

public final class LongFlag extends FlagBase
{
    public LongFlag(UriFlagFactory factory, String name, Long defaultValue)
    {
        super(factory, name, defaultValue);
    }

    @Override
    public final Object parseValue(Object obj) {
        if (obj instanceof Long)
            return (Long)obj;
        if (obj instanceof String) {
            try {
                // "12" gives 12L, while "1.5" or "abc" throws NumberFormatException and falls
                // through to the log below.
                return Long.parseLong((String)obj);
            } catch (NumberFormatException localNumberFormatException) {
                // falls through to the error log below
            }
        }

        String mName = prefixedName("");
        String value = String.valueOf(obj);
        StringBuilder localStringBuilder = new StringBuilder(value.length() + LengthOutlines.lengthPlus(mName, 25));
        localStringBuilder.append("Invalid long value for ");
        localStringBuilder.append(mName);
        localStringBuilder.append(": ");
        localStringBuilder.append(value);
        Log.e("PhenotypeFlag", localStringBuilder.toString());
        return null;
    }
}
