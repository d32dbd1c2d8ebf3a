// Stand-in for the Phenotype boolean patterns (obfuscated name): c matches true values, d false ones.
package unnamed;

import java.util.regex.Pattern;


public final class yl1 {
    public static final Pattern c = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern d = Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);
}
