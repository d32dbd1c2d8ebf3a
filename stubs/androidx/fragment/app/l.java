// Stand-in for AndroidX Fragment (obfuscated name "l"; the real-named Fragment extends it). It is not a
// framework fragment itself: a framework android.app.DialogFragment (l.Host) carries it, so the framework
// runs the lifecycle and Host calls the obfuscated overrides below in their lifecycle places.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import unnamed.HostActivity;

public class l {
    public int b_3 = -1;          // mState: -1 not attached, 0 attaching, 1 in onCreate (CREATED), 2 after it, 4 paused, 5 resumed
    public Bundle j;              // mArguments
    public FragmentManager v;     // mFragmentManager: the manager this fragment was added to
    public String B;              // mTag
    public boolean p_2;           // mRemoving
    public boolean D;             // mDetached (no detach op here: stays false)
    public boolean I;             // mCalled: set by each lifecycle method
    public View K;                // mView
    public l y;                   // mParentFragment: the fragment whose child manager holds this one (null for the activity's)
    public final ArrayList<m> X = new ArrayList<>(); // mOnPreAttachedListeners, run on attach
    boolean hasMenu;
    final android.util.SparseArray<ResultHandler> results = new android.util.SparseArray<>();
    int nextRequest = 0xF00;
    Host host;
    FragmentManager child;

    /** The framework fragment that carries an {@link l}; dialogs show only when showsDialog. */
    public static class Host extends android.app.DialogFragment {
        l f;

        public Host() {
        }

        l frag() {
            if (f == null) { // re-created by the framework: rebuild the code's fragment by its class name
                try {
                    f = (l) Class.forName(getArguments().getString("l.class")).getConstructor().newInstance();
                    f.j = getArguments().getBundle("l.args");
                    f.host = this;
                    f.B = getTag();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            return f;
        }

        @Override public void onAttach(Context context) {
            super.onAttach(context);
            l fr = frag();
            fr.host = this;
            if (fr.v == null) fr.v = FragmentManager.of(getActivity(), getFragmentManager());
            fr.y = getParentFragment() instanceof Host ? ((Host) getParentFragment()).frag() : null; // mParentFragment
            fr.b_3 = 0;
            for (m listener : fr.X) listener.a();
            fr.X.clear();
            fr.J(context);
            fr.b_3 = 1;
        }

        @Override public void onCreate(Bundle state) {
            super.onCreate(state);
            if (!(f instanceof DialogFragment)) setShowsDialog(false);
            else ((DialogFragment) f).state = state;
            f.K(state);
            f.b_3 = 2;
            setHasOptionsMenu(f.hasMenu);
        }

        @Override public android.app.Dialog onCreateDialog(Bundle state) {
            DialogFragment d = (DialogFragment) f;
            d.k0 = d.w0();
            return d.k0;
        }

        @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return f.K = f.M(inflater, container, state);
        }

        @Override public void onViewCreated(View view, Bundle state) {
            f.a0(view, state);
        }

        @Override public void onStart() {
            super.onStart();
            f.Y();
        }

        @Override public void onResume() {
            super.onResume();
            f.W();
            f.b_3 = 5;
        }

        @Override public void onPause() {
            f.U();
            f.b_3 = 4;
            super.onPause();
        }

        @Override public void onStop() {
            f.Z();
            super.onStop();
        }

        @Override public void onSaveInstanceState(Bundle out) {
            super.onSaveInstanceState(out);
            f.X(out);
        }

        @Override public void onDestroyView() {
            f.O();
            f.K = null;
            super.onDestroyView();
        }

        @Override public void onDestroy() {
            f.N();
            unnamed.DataLoaders.destroyAll(f); // its loaders end with it
            f.b_3 = 0;
            super.onDestroy();
        }

        @Override public void onDetach() {
            f.P();
            f.b_3 = -1;
            super.onDetach();
        }

        @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            f.L(menu, inflater);
        }

        @Override public boolean onOptionsItemSelected(MenuItem item) {
            return f.T(item);
        }

        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
            ResultHandler handler = f.results.get(requestCode);
            f.results.remove(requestCode);
            if (handler != null) handler.onResult(resultCode, data);
            else f.H(requestCode, resultCode, data);
        }

        @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
            f.V(requestCode, permissions, results);
        }

        @Override public void onCancel(android.content.DialogInterface dialog) {
            super.onCancel(dialog);
            if (f instanceof DialogFragment) ((DialogFragment) f).onCancel(dialog);
        }

        @Override public void onDismiss(android.content.DialogInterface dialog) {
            super.onDismiss(dialog);
            if (f instanceof DialogFragment) ((DialogFragment) f).onDismiss(dialog);
        }
    }

    /** The framework fragment for this one, made on first add. */
    Host host() {
        if (host == null) {
            host = new Host();
            host.f = this;
            Bundle args = new Bundle();
            args.putString("l.class", getClass().getName());
            args.putBundle("l.args", j);
            host.setArguments(args);
        }
        return host;
    }

    // ---- lifecycle overrides (defaults hand on to the real-named methods some callers override)
    public void H(int requestCode, int resultCode, Intent data) { onActivityResult(requestCode, resultCode, data); } // onActivityResult
    public void J(Context context) { I = true; onAttach(context); }           // onAttach
    public void K(Bundle savedInstanceState) { I = true; onCreate(savedInstanceState); } // onCreate
    public void L(Menu menu, MenuInflater inflater) { }                       // onCreateOptionsMenu
    public View M(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { // onCreateView
        return onCreateView(inflater, container, savedInstanceState);
    }
    public void N() { I = true; onDestroy(); }                                // onDestroy
    public void O() { I = true; onDestroyView(); }                            // onDestroyView
    public void P() { I = true; }                                             // onDetach
    public boolean T(MenuItem item) { return false; }                         // onOptionsItemSelected
    public void U() { I = true; onPause(); }                                  // onPause
    public void V(int requestCode, String[] permissions, int[] grantResults) { } // onRequestPermissionsResult
    public void W() { I = true; onResume(); }                                 // onResume
    public void X(Bundle outState) { }                                        // onSaveInstanceState
    public void Y() { I = true; onStart(); }                                  // onStart
    public void Z() { I = true; onStop(); }                                   // onStop
    public void a0(View view, Bundle savedInstanceState) { onViewCreated(view, savedInstanceState); } // onViewCreated

    public void onAttach(Context context) { }
    public void onCreate(Bundle savedInstanceState) { }
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
    public void onViewCreated(View view, Bundle savedInstanceState) { }
    public void onStart() { }
    public void onResume() { }
    public void onPause() { }
    public void onStop() { }
    public void onDestroyView() { }
    public void onDestroy() { }
    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    // ---- accessors
    /** getActivity */
    public HostActivity s() { return host == null ? null : (HostActivity) host.getActivity(); }
    public HostActivity getActivity() { return s(); }
    public HostActivity getHostActivity() { return s(); }
    /** requireActivity */
    public HostActivity requireHostActivity() { return k0(); }
    public HostActivity k0() {
        HostActivity a = s();
        if (a == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return a;
    }
    /** getContext */
    public Context u() { return s(); }
    public Context getContext() { return u(); }
    public Context getHostContext() { return u(); }
    /** requireContext */
    public Context l0() { return k0(); }
    public Context requireContext() { return l0(); }
    /** getResources */
    public Resources y() { return l0().getResources(); }
    /** getString */
    public String B(int resId) { return y().getString(resId); }
    public String getString(int resId) { return B(resId); }
    /** getString with format arguments */
    public String C(int resId, Object... args) { return y().getString(resId, args); }
    public String getString(int resId, Object... args) { return C(resId, args); }
    public Resources getResources() { return y(); }
    /** getParentFragmentManager */
    public FragmentManager w() {
        if (v == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return v;
    }
    public FragmentManager getParentFragmentManager() { return w(); }
    public FragmentManager getParentManager() { return w(); }
    public FragmentManager getFragmentManager() { return v; }
    /** getChildFragmentManager */
    public FragmentManager t() {
        if (child == null) child = FragmentManager.of(s(), host().getChildFragmentManager());
        return child;
    }
    public FragmentManager getChildFragmentManager() { return t(); }
    /** isAdded */
    public boolean F() { return host != null && host.isAdded(); }
    /** setArguments */
    public void p0(Bundle args) {
        j = args;
        if (host != null) host.getArguments().putBundle("l.args", args);
    }
    public void setArguments(Bundle args) { p0(args); }
    public Bundle getArguments() { return j; }
    /** setHasOptionsMenu */
    public void q0(boolean has) {
        hasMenu = has;
        if (host != null) host.setHasOptionsMenu(has);
    }
    /** requestPermissions */
    public void j0(String[] permissions, int requestCode) { host().requestPermissions(permissions, requestCode); }
    /** startActivityForResult: the result comes back to onActivityResult */
    public void startActivityForResult(Intent intent, int requestCode) { host().startActivityForResult(intent, requestCode); }
    public void startActivity(Intent intent) { host().startActivity(intent); }

    /** What a launcher registered for an activity result does with it. */
    public interface ResultHandler {
        void onResult(int resultCode, Intent data);
    }

    /** Starts the activity under a request code of its own; its result goes to the handler. */
    public void startForResult(Intent intent, ResultHandler handler) {
        int code = nextRequest++;
        results.put(code, handler);
        host().startActivityForResult(intent, code);
    }
    public LayoutInflater getLayoutInflater() { return LayoutInflater.from(k0()); }
    public String getTag() { return B; }
    public boolean isVisible() { return host != null && host.isVisible(); }
}
