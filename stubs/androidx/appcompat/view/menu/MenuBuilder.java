// Stand-in for the AppCompat MenuBuilder under its real name (members in its obfuscated-name base f).
package androidx.appcompat.view.menu;

import android.content.Context;

public class MenuBuilder extends f {
    public MenuBuilder(Context context) {
        super(context);
    }
}
