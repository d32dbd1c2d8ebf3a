/*
 * Dialog for choosing what to sync with Google Drive, showing five option checkboxes plus the
 * current account's name, email and avatar. w0 inflates the layout, binds the views, wires the
 * buttons and calls refreshAccount. refreshAccount reads the stored sign-in account, fills the
 * header and builds a Drive client into driveClient. startSignIn launches sign-in with request
 * code 7411, and onActivityResult refreshes again on that code, deferring the work to
 * pendingAction if the refresh throws. N clears subscriptions and stops the client's executor.
 */
package unnamed;

import android.accounts.Account;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellafen.susanin.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public class DriveSyncDialogFragment extends BaseFragment {

    public static final String TAG = DriveSyncDialogFragment.class.getSimpleName();

    /**
     * Subscriptions held by the dialog, cleared in N.
     */
    public DisposableGroup disposables = new DisposableGroup(0);

    public ImageView avatarView;
    public TextView nameView;
    public TextView emailView;

    public CheckBox pointsBox;
    public CheckBox treksBox;
    public CheckBox mapsBox;
    public CheckBox photosBox;
    public CheckBox soundsBox;

    /**
     * Set when the refresh after sign-in throws; W runs it once and then clears it.
     */
    public ActionRunnable2 pendingAction;
    /**
     * Run by refreshAccount once it has found an account and built the client; every refresh that
     * has a context clears it afterwards, whether or not an account was found.
     */
    public Runnable pendingCallback;

    /**
     * Null until refreshAccount finds an account, which is why N checks it before stopping its
     * executor.
     */
    public FileCreator driveClient;

    public boolean accountSelected = false;

    @Override
    public final void N() {
        Log.d(TAG, "onDestroy: ");
        disposables.clear();
        // shutdown lets tasks already submitted finish but accepts no new ones; a client whose
        // executor is null is left as it is.
        FileCreator client = driveClient;
        if (client != null) {
            ExecutorService executor = client.executor;
            if (executor != null) {
                executor.shutdown();
            }
        }
        I = true;
    }


    @Override
    public final void W() {
        I = true;
        // The deferred action runs before the analytics event, and only once, because it is
        // cleared right after running.
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
        Context context = u();

        // The open event is logged only when a context is available.
        if (context != null) {
            Bundle toLogTag = BundleBuilder.of("param", "0");
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
            analytics.logEvent("map_sync_dialog_open", toLogTag);
        }
    }

    public final boolean hasSelectedOption() {
        // Evaluation stops at the first checked box; when none is checked, a toast asks for at
        // least one option and false is returned.
        boolean result = pointsBox.isChecked()
                || treksBox.isChecked()
                || mapsBox.isChecked()
                || photosBox.isChecked()
                || soundsBox.isChecked();

        if (!result) {
            Toasts.show(u(), R.string.select_at_lest_1_option);
        }
        return result;
    }

    /**
     * Formats every entry of the string array in place with the same value, so each entry is
     * expected to hold one placeholder; for example "%d points" with 3 becomes "3 points".
     * Formatting uses the default locale.
     */
    public final String[] getFormattedStringArray(int resId, int placeholderValue) {
        String[] parts = y().getStringArray(resId);
        for (int i = 0; i < parts.length; i ++) {
            parts[i] = String.format(parts[i], placeholderValue);
        }
        return parts;
    }

    /**
     * Alias of getFormattedStringArray.
     */
    public final String[] getOptions(int resId, int placeholderValue) { return getFormattedStringArray(resId, placeholderValue); }

    /**
     * Alias of postOptionChange.
     */
    public final void showProgress(int event, boolean checked) { postOptionChange(event, checked); }

    /**
     * Posts a ProgressEvent built from B(event) and the checked state to the default
     * EventDispatcher.
     */
    public final void postOptionChange(int event, boolean checked) {
        EventDispatcher.getDefault().post(new ProgressEvent(B(event), checked));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult1: "+requestCode+" "+resultCode);
        super.onActivityResult(requestCode, resultCode, data);

        // 7411 is the request code startSignIn uses; any other code only reaches the superclass.
        if (requestCode == 7411) {
            try {
                refreshAccount();
            } catch (Exception e) {
                // If the refresh fails here, an ActionRunnable2 with mode 1 is kept and run later
                // by W.
                pendingAction = new ActionRunnable2(1, this);
            }
        }
    }

    @Override
    public final Dialog w0() {

        View view = View.inflate(u(), R.layout.dialog_drive_sync, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(s());
        builder.setView(view);

        // Views are looked up before refreshAccount runs, because it writes to nameView, emailView
        // and avatarView.
        avatarView = view.findViewById(R.id.ivAvatar);
        nameView = view.findViewById(R.id.tvName);
        emailView = view.findViewById(R.id.tvEmail);

        pointsBox = view.findViewById(R.id.cbPoints);
        treksBox = view.findViewById(R.id.cbTreks);
        mapsBox = view.findViewById(R.id.cbMaps);
        photosBox = view.findViewById(R.id.cbPhotos);
        soundsBox = view.findViewById(R.id.cbSounds);


        // Each area gets its own dispatcher class, built with an int selector and this fragment as
        // its target.
        view.findViewById(R.id.optionsContainer).setOnClickListener(new ClickDispatcher3(1, this));

        view.findViewById(R.id.btnAccount).setOnClickListener(new ClickDispatcher(1, this));

        view.findViewById(R.id.btnDownload).setOnClickListener(new ClickDispatcher4(0, this));

        view.findViewById(R.id.btnUpload).setOnClickListener(new ClickDispatcher2(2, this));

        // Fills the account header so the dialog opens already showing either the current account
        // or the not-selected state.
        refreshAccount();

        return builder.create();
    }

    public final void refreshAccount() {
        Context context = u();
        // Without a context nothing changes, and pendingCallback is kept for a later refresh.
        if (context == null) {
            return;
        }

        AccountStore accountStore = AccountStore.forContext(context);
        GoogleSignInAccount acc;
        // The account is read while holding the store's monitor, so it is consistent with any
        // writer that locks the same store.
        synchronized (accountStore) {
            acc = accountStore.signInAccount;
        }

        // No account: show the not-selected text, clear the email and show the default icon;
        // driveClient is not touched.
        if (acc == null) {
            accountSelected = false;
            nameView.setText(R.string.account_not_selected);
            emailView.setText("");
            avatarView.setImageResource(R.drawable.ic_account_circle);
        } else {
            accountSelected = true;
            Log.d(TAG, "onCreateDialog: account " + acc.h);
            Log.d(TAG, "onCreateDialog: account " + acc.g);
            Log.d(TAG, "onCreateDialog: account " + acc.i);

            // A new ImageLoader is created on every refresh that finds an account.
            ImageLoader loader2 = new ImageLoader(u());
            Uri uri = acc.i;
            ImageView avatarView = this.avatarView;
            if (uri != null) {
                String url = uri.toString();
                loader2.placeholderResId = R.drawable.ic_account_circle;
                loader2.imageViews.put(avatarView, url);
                // use the cached bitmap if it is still in memory, otherwise load it in the background
                MemoryCache memoryCache = loader2.memoryCache;
                SoftReference reference;
                Bitmap bitmap;
                // A cached entry only helps if its SoftReference has not been cleared by the
                // garbage collector; a cleared reference gives null and falls through to a
                // background load.
                if (((Map) memoryCache.cache).containsKey(url) && (reference = (SoftReference) ((Map) memoryCache.cache).get(url)) != null) {
                    bitmap = (Bitmap) reference.get();
                } else {
                    bitmap = null;
                }
                if (bitmap != null) {
                    avatarView.setImageBitmap(bitmap);
                } else {
                    // Cache miss: queue a LoaderTask on the loader's executor and show the default
                    // icon in the meantime.
                    ImageLoader.LoadRequest request = new ImageLoader.LoadRequest(url, avatarView);
                    loader2.executor.submit(loader2.new LoaderTask(request));
                    avatarView.setImageResource(R.drawable.ic_account_circle);
                }
            } else {
                avatarView.setImageResource(R.drawable.ic_account_circle);
            }

            nameView.setText(acc.h);
            emailView.setText(acc.g);


            // The credential's scope string is the "oauth2: " prefix followed by the scopes joined
            // with spaces, which here is the single Drive file scope; checkArgument rejects an
            // empty set first.
            Set<String> scopes = Collections.singleton("https://www.googleapis.com/auth/drive.file");
            ArgumentChecks.checkArgument(scopes != null && scopes.iterator().hasNext());
            AccountCredential credential = new AccountCredential(context, "oauth2: " + TextUtils.join(" ", scopes));

            // An Account is built only when acc.g is non-null; otherwise selectedAccountName stays
            // null.
            Account account = acc.g == null ? null : new Account(acc.g, "com.google");
            credential.selectedAccountName = account == null ? null : account.name;

            DriveService.Builder serviceBuilder = new DriveService.Builder(new JsonFactoryImpl(), new HttpTransportImpl(), credential);
            // The application name has to be set on the builder before the service is built from
            // it.
            serviceBuilder.applicationName = "Susanin";
            DriveService service = new DriveService(serviceBuilder);

            // Each refresh that finds an account replaces driveClient with a client for that
            // account.
            driveClient = new FileCreator(service);

            if (pendingCallback != null) {
                pendingCallback.run();
            }
        }

        pendingCallback = null;
    }

    public final void startSignIn() {
        Log.d(TAG, "Requesting sign-in");
        Context context = u();
        if (context == null) {
            return;
        }
        // copy of the default sign-in options with the Drive file scope added
        GoogleSignInOptions defaults = GoogleSignInOptions.n;
        Preconditions.checkNotNull(defaults);
        HashSet<Scope> scopes = new HashSet<>(defaults.e);
        boolean serverAuthCodeRequested = defaults.h;
        boolean forceCodeForRefreshToken = defaults.i;
        boolean idTokenRequested = defaults.g;
        String serverClientId = defaults.j;
        Account account = defaults.f;
        String hostedDomain = defaults.k;
        HashMap extensions = GoogleSignInOptions.i0(defaults.l);
        String logSessionId = defaults.m;
        scopes.add(GoogleSignInOptions.o);
        Scope driveScope = new Scope(1, "https://www.googleapis.com/auth/drive.file");
        // Empty, so the addAll below adds nothing.
        Scope[] extraScopes = new Scope[0];
        scopes.add(driveScope);
        scopes.addAll(Arrays.asList(extraScopes));
        // When r is in the set, q is dropped from it.
        if (scopes.contains(GoogleSignInOptions.r)) {
            Scope redundantScope = GoogleSignInOptions.q;
            if (scopes.contains(redundantScope)) {
                scopes.remove(redundantScope);
            }
        }
        // When an id token is requested, p is added if there is no account or the set holds any
        // scope.
        if (idTokenRequested && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.p);
        }
        // The collected set becomes the scope list of the new options, passed with version 3 and
        // the fields copied above.
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<Scope>(scopes), account, idTokenRequested,
                serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
        GoogleSignInClient googleSignInClient = new GoogleSignInClient(context, gso);
        Context clientContext = googleSignInClient.a_3;
        // the sign-in intent depends on which sign-in implementation is available
        int implementation = googleSignInClient.g();
        // mode is g() minus one: 2 gives the fallback intent with the APPAUTH_SIGN_IN action, 3
        // gives the plain intent, and any other value gives the NO_IMPL action; for example, g()
        // returning 3 gives mode 2.
        int mode = implementation - 1;
        Intent signInIntent;
        if (mode != 2) {
            if (mode != 3) {
                GoogleSignInOptions options = googleSignInClient.d;
                SignInIntents.logger.log("getNoImplementationSignInIntent()");
                signInIntent = SignInIntents.create(clientContext, options);
                signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
            } else {
                signInIntent = SignInIntents.create(clientContext, googleSignInClient.d);
            }
        } else {
            GoogleSignInOptions options = googleSignInClient.d;
            SignInIntents.logger.log("getFallbackSignInIntent()");
            signInIntent = SignInIntents.create(clientContext, options);
            signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        }
        // The result comes back through onActivityResult with this same code.
        startActivityForResult(signInIntent, 7411);
    }
}
