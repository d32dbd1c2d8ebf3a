/*
 * Serves as one click listener for many screens: caseId picks the action and target holds the
 * object that action works on, cast to the type that case expects. Most cases make a single call
 * on the target, such as dismissing a popup, running a Runnable, requesting storage permission or
 * cancelling a map download; case 1 builds sign-in options with an added scope and signs out, and
 * the default case saves a route in the background. A target of the wrong type for its caseId
 * fails with ClassCastException when the view is clicked, not when the dispatcher is built.
 */
package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellafen.susanin.R;
import com.pellafen.susanin.offline_maps.load_maps.BuyForMapSizeActivity;
import com.pellafen.susanin.offline_maps.load_maps.Dnipro1LoaderActivity;
import com.pellafen.susanin.offline_maps.load_maps.LoadMultisizeActivity;
import com.pellafen.susanin.offline_maps.load_maps.RKKA1941LoaderActivity;
import com.pellafen.susanin.views.custom.ColorPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Any value not matched by 0 to 17, including negatives, runs the route save in the default
     * branch.
     */
    public final int caseId;
    public final Object target;

    public ClickDispatcher(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                androidx.fragment.app.l fragment = (CreateBackupFragment) this.target;
                fragment.w().R();
                return;
            }
            case 1: {
                androidx.fragment.app.l fragment = (DriveSyncDialogFragment) this.target;
                DeferredAction signOutAction = new DeferredAction(1, fragment);
                Log.d(DriveSyncDialogFragment.TAG, "Requesting sign-out");
                // When u() returns null nothing is signed out; the same u() result is the Context
                // given to the sign-in client below.
                if (fragment.u() != null) {
                    // Sign-in options with the Drive file scope added to the defaults
                    GoogleSignInOptions defaults = GoogleSignInOptions.n;
                    new HashSet<>();
                    new HashMap<>();
                    NullChecks.checkNotNull(defaults);
                    // The scope set starts as a copy of the defaults' scopes, so adding to it
                    // leaves the shared defaults object unchanged.
                    HashSet scopeSet = new HashSet<>(defaults.e);
                    // These settings are read from the defaults and passed into the new options as
                    // they are.
                    boolean h = defaults.h;
                    boolean i = defaults.i;
                    boolean g = defaults.g;
                    String j = defaults.j;
                    Account account = defaults.f;
                    String k = defaults.k;
                    HashMap extensions = GoogleSignInOptions.i0(defaults.l);
                    String m = defaults.m;
                    scopeSet.add(GoogleSignInOptions.o);
                    Scope driveScope = new Scope(1, "https://www.googleapis.com/auth/drive.file");
                    Scope[] extraScopes = new Scope[0];
                    scopeSet.add(driveScope);
                    scopeSet.addAll(Arrays.asList(extraScopes));
                    if (scopeSet.contains(GoogleSignInOptions.r)) {
                        Scope q = GoogleSignInOptions.q;
                        if (scopeSet.contains(q)) {
                            scopeSet.remove(q);
                        }
                    }
                    // driveScope was added above, so the set is never empty here and p is added
                    // whenever g is true.
                    if (g && (account == null || !scopeSet.isEmpty())) {
                        scopeSet.add(GoogleSignInOptions.p);
                    }
                    GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<Scope>(scopeSet), account,
                            g, h, i, j, k, extensions, m);
                    Context context = fragment.u();
                    // Sign-out runs on a client built with the new options, and its completion is
                    // delivered to signOutAction through TaskCompletionAdapter.
                    new DriveSignInClient(context, options).signOut()
                            .addCompletionListener(new TaskCompletionAdapter(signOutAction));
                }
                return;
            }
            case 2:
                ((PopupWindow) this.target).dismiss();
                return;
            case 3:
                ((Runnable) this.target).run();
                return;
            case 4:
                MessageDialogs.show((Activity) this.target, R.string.finish_distance_summary);
                return;
            case 5:
                ((Runnable) this.target).run();
                return;
            case 6:
                ((RulerController) this.target).toggle(null, null);
                return;
            case 7: {
                BaseMapDownloadActivity activity = (BuyForMapSizeActivity) this.target;
                activity.requestStoragePermission();
                return;
            }
            case 8: {
                BaseMapDownloadActivity activity = (Dnipro1LoaderActivity) this.target;
                activity.requestStoragePermission();
                return;
            }
            case 9: {
                LoadMultisizeActivity activity = (LoadMultisizeActivity) this.target;
                // The download is cancelled before the load state is set to 1; case 10 does the
                // same for the other loader activity.
                activity.cancelMapDownload();
                activity.setLoadState(1);
                return;
            }
            case 10: {
                RKKA1941LoaderActivity activity = (RKKA1941LoaderActivity) this.target;
                activity.cancelMapDownload();
                activity.setLoadState(1);
                return;
            }
            case 11: {
                OfflineMapFragment fragment = (OfflineMapFragment) this.target;
                fragment.setMode(1);
                fragment.refreshViews();
                fragment.selectedLatLng = null;
                fragment.pendingRequest = null;
                return;
            }
            case 12:
                SeekBar seekBar = (SeekBar) this.target;
                // On API 24 and later the step goes through SeekBarCompat; older versions call
                // setProgress directly, which clamps the value at the bar's max.
                if (Build.VERSION.SDK_INT >= 24) {
                    SeekBarCompat.setProgressCompat(seekBar, seekBar.getProgress() + 1);
                    return;
                }
                seekBar.setProgress(seekBar.getProgress() + 1);
                return;
            case 13: {
                androidx.fragment.app.l fragment = (MailFragment) this.target;
                HostActivity activity = fragment.k0();
                MailIntentBuilder builder = new MailIntentBuilder(activity);
                builder.intent.setType("message/rfc822");
                // toAddresses is created lazily, so it is allocated here before the first add.
                if (builder.toAddresses == null) {
                    builder.toAddresses = new ArrayList<>();
                }
                builder.toAddresses.add("");
                builder.startChooser();
                return;
            }
            case 14:
                ((FilterFragment) this.target).tagFilter.submit(Collections.emptyList());
                return;
            case 15: {
                androidx.fragment.app.l fragment = (androidx.fragment.app.l) this.target;
                androidx.fragment.app.p fragmentManager = fragment.v;
                fragmentManager.R();
                return;
            }
            case 16: {
                ColorPickerView colorPicker = (ColorPickerView) this.target;
                ImageView selected = (ImageView) view;
                // The old selection is read before selectedView is overwritten, so selectView
                // receives both the new and the previous view; swapping the two lines would pass
                // the new view twice.
                colorPicker.selectView(selected, colorPicker.selectedView);
                colorPicker.selectedView = selected;
                return;
            }
            case 17:
                ((DescriptionPointFragment) this.target).pickPhoto();
                return;
            default: {
                RouteDescriptionFragment fragment = (RouteDescriptionFragment) this.target;
                fragment.hideInput();
                Log.d("ClickDispatcher", "route save " + System.currentTimeMillis());
                DisposableBag disposables = fragment.disposables;
                StoredRecord route = fragment.route;
                Context context = fragment.u();
                RouteTask task = new RouteTask(context, route, 2);
                // RouteTask with mode 2 runs through CallableSingle on SchedulerPool.background,
                // and ObservingSingle delivers its result on the main scheduler.
                AsyncSingle single = new CallableSingle<>(task).subscribeOn(SchedulerPool.background);
                ThreadScheduler mainScheduler = MainScheduler.get();
                SingleBase observed = new ObservingSingle<>(single, mainScheduler);
                ResultAction onSuccess = new ResultAction(3, fragment, view);
                ErrorAction onError = new ErrorAction(2);
                // Success goes to ResultAction together with the fragment and the clicked view;
                // errors go to ErrorAction.
                CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
                observed.subscribe(observer);
                // The observer is kept in the fragment's disposables once the subscription has
                // started.
                disposables.add(observer);
                Context analyticsContext = fragment.u();
                // The analytics event is logged right after the save is started, not after it
                // finishes, and only when u() returns a non-null context.
                if (analyticsContext != null) {
                    Bundle bundle = BundleBuilder.of("param", "0");
                    FirebaseAnalytics.getInstance(analyticsContext).logEvent("route_save_click", bundle);
                }
                return;
            }
        }
    }
}
