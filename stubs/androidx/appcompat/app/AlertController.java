// Stand-in for the AppCompat AlertController; only its AlertParams (b), which the code fills directly.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    /** AlertParams: what an AlertDialog is built from */
    public static class b {
        public final Context a;                         // context
        public CharSequence d;                          // title
        public CharSequence f;                          // message
        public CharSequence g;                          // positive button text
        public DialogInterface.OnClickListener h;       // positive button listener
        public CharSequence i;                          // negative button text
        public DialogInterface.OnClickListener j;       // negative button listener
        public boolean k = true;                        // cancelable
        public View q;                                  // custom view
        DialogInterface.OnDismissListener dismissListener;

        public b(Context context) {
            a = context;
        }
    }
}
