// Stand-in for the Material BadgeDrawable under its real name (members in its obfuscated-name base v8).
package unnamed;

import android.content.Context;

public class BadgeDrawable extends v8 {
    BadgeDrawable(Context context) {
        super(context);
    }

    public static BadgeDrawable create(Context context) {
        return new BadgeDrawable(context);
    }
}
