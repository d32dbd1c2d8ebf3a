/*
 * A Double-valued flag named measurement.test.double_flag. parseValue returns a Double unchanged,
 * widens a Float, and parses a String. Anything else, including a String that fails to parse, is
 * logged as an error and gives null.
 */
package unnamed;

import android.util.Log;

public final class PhenotypeDoubleFlag extends FlagBase {
  public PhenotypeDoubleFlag(UriFlagFactory factory, Double d2) {
    super(factory, "measurement.test.double_flag", d2);
  }

  @Override
  public final Object parseValue(Object object) {
    Double d;
    if (object instanceof Double) {
      d = (Double) object;
    } else if (object instanceof Float) {
      // Widening keeps the float's binary value: 0.1f becomes about 0.10000000149, not 0.1.
      double next = (double) ((Float) object).floatValue();
      d = next;
    } else {
      if (object instanceof String) {
        try {
          return Double.parseDouble((String) object);
        } catch (NumberFormatException n) {}
      }
      factory.getClass();
      String string = prefixedName("");
      String string0 = String.valueOf(object);
      // The computed length only sets the builder's initial capacity.
      long n0 = (long) (
          string0.length()
              + LengthOutlines.lengthPlus(string, 27)
      );
      StringBuilder stringBuilder = new StringBuilder((int) n0);
      stringBuilder.append("Invalid double value for ").append(string).append(": ").append(string0);
      Log.e("PhenotypeFlag", stringBuilder.toString());
      d = null;
    }
    return d;
  }
}
