// Stand-in for the AppCompat AlertDialog under its real name (members in its obfuscated-name base d).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog extends d {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder extends d.a {
        public Builder(Context context) {
            super(context);
        }

        @Override public AlertDialog f() { return (AlertDialog) super.f(); }
        public AlertDialog show() { return f(); }
        public Builder setTitle(int title) { e(title); return this; }
        public Builder setMessage(int message) { b(message); return this; }
        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) { d(text, listener); return this; }
        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) { c(text, listener); return this; }
        public Builder setCancelable(boolean cancelable) { a.k = cancelable; return this; }
        public Builder setView(View view) { a.q = view; return this; }
        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) { a.dismissListener = listener; return this; }
    }
}
