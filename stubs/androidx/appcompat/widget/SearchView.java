// Stand-in for the AppCompat SearchView: the framework android.widget.SearchView, also taking the
// code's obfuscated query listener (l).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {
    /** OnQueryTextListener: a = onQueryTextChange, b = onQueryTextSubmit */
    public interface l {
        boolean a(String newText);

        boolean b();
    }

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnQueryTextListener(l listener) {
        setOnQueryTextListener(new OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(String query) { return listener.b(); }
            @Override public boolean onQueryTextChange(String newText) { return listener.a(newText); }
        });
    }
}
