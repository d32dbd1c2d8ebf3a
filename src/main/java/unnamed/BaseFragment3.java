package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/** A detail screen shown over a list: its arguments, and back that closes the soft keyboard first. */
public class BaseFragment3 extends Fragment {
    public Bundle arguments;
    public boolean called;

    @Override
    public void K(Bundle savedInstanceState) {
        arguments = j;
        super.K(savedInstanceState);
    }

    /** Leaving the screen: the keyboard of its fields goes away and the screen closes. */
    public void handleBack() {
        View view = K;
        Context context = u();
        if (view != null && context != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        if (w() != null) w().R();
    }

    public void goBack() { handleBack(); }

    public String getString(int resId, Object... args) { return C(resId, args); }

    public android.content.res.Resources getResources() { return y(); }
}
