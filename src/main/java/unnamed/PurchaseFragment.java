/*
 * Abstract fragment that shows a map and buys one target SKU through the Play Billing client,
 * leaving the SKU lists, tile layer parameters and storage callbacks to subclasses. connectBilling
 * builds the client once and waits for setup. It then fetches SKU details into skuDetailsList and
 * only afterwards runs the caller's action; launchPurchase needs that list to find the target SKU.
 * Purchase updates reach SearchFragmentListener, which consumes a matching purchase or, on code 7,
 * looks it up in the purchase history and consumes it. blockerView is shown for each asynchronous
 * billing step and hidden as each callback arrives.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.maps.MapView;
import com.pellafen.susanin.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class PurchaseFragment extends androidx.fragment.app.l implements BackPressHandler, ErrorCallback.Host
{

    public static final String TAG = PurchaseFragment.class.getSimpleName();
    /**
     * Holds the handles returned by BillingFlowHelper queries and is cleared in N.
     */
    public final DisposableBag disposables = new DisposableBag( 0 );

    /**
     * Created with the fragment and passed as the purchases-updated listener when connectBilling
     * builds billingClient.
     */
    public final SearchFragmentListener purchaseListener = new SearchFragmentListener();

    /**
     * Every branch here first hides blockerView and shows it again only when it starts another
     * asynchronous billing call.
     */
    final class SearchFragmentListener implements ParentAction
    {
        /**
         * All three names refer to the same enclosing fragment.
         */
        public final PurchaseFragment owner = PurchaseFragment.this, outer = owner, fragment = owner;

        @Override
        public final void onPurchasesUpdated( com.android.billingclient.api.c billingResult, List<Purchase> purchases )
        {
            Log.d( TAG, "onPurchasesUpdated: billingResult = " + billingResult + " purchases " + purchases );
            blockerView.setVisibility( View.GONE );
            // Arrow cases do not fall through: 0 checks the purchase, 7 searches the history, and
            // any other code shows ErrorDialogFragment.
            switch( billingResult.a )
            {
                case 0 ->
                {
                    // Only a purchase whose first SKU equals getTargetSku() is consumed; a code-0
                    // update for any other SKU is reported with the error dialog.
                    if( purchases.get( 0 ).a().get( 0 ).equals( getTargetSku() ) )
                    {
                        Log.d(PurchaseFragment.TAG, "onPurchasesUpdated: purchases.get(0).getSkus().get(0).equals(getTargetScy())");
                        blockerView.setVisibility( View.VISIBLE );
                        BillingFlowHelper.consumePurchase(billingClient, purchases. get((0)), new DispatchingConsumer3(3, this));
                    }
                    else
                    {
                        new ErrorDialogFragment().z0( w(), null );
                    }
                }
                case 7 ->
                {
                    // Товар уже куплен: проверим историю покупок
                    blockerView.setVisibility( View.VISIBLE );
                    // The ResultConsumer2 with branch 1 routes the history result back to
                    // onComplete below, and the returned handle goes into disposables.
                    disposables.add( BillingFlowHelper.queryPurchaseHistory( billingClient, getTargetSku(), new ResultConsumer2( 1, this) ));
                }
                default -> new ErrorDialogFragment().z0( w(), null );
            }

        }

        // Handles the purchase found in the purchase history.
        public final void onComplete( Purchase purchase )
        {
            blockerView.setVisibility( View.GONE );
            // With no purchase to consume, only the error dialog is shown and blockerView stays
            // hidden.
            if( purchase == null )
            {
                new ErrorDialogFragment().z0( w(), null );
            }
            else
            {
                blockerView.setVisibility( View.VISIBLE );
                BillingFlowHelper.consumePurchase( billingClient, purchase, new ConsumeCallback( 2, this ) );
            }
        }
    }

    /** The product details arrived (ErrorCallback kind 2): kept, then the action runs. */
    @Override
    public void onProductDetails(com.android.billingclient.api.c result, List list, Runnable then) {
        // The list is stored even when it is null or empty, so a later launchPurchase finds no
        // match and shows the unavailable dialog.
        skuDetailsList = list;
        k0().runOnUiThread(() -> {
            blockerView.setVisibility(View.GONE);
            // An empty or null result shows the unavailable message and skips then, so the action
            // passed to connectBilling does not run.
            if (list == null || list.isEmpty()) MessageDialog.newInstance(R.string.service_cureently_unavaliable).show(w(), null);
            else if (then != null) then.run();
        });
    }

    /**
     * Created by connectBilling on its first call with a non-null u() and reused after that.
     */
    public com.android.billingclient.api.a billingClient;
    /**
     * Filled by onProductDetails and searched by launchPurchase for getTargetSku().
     */
    public List<SkuDetails> skuDetailsList;

    /** The billing setup listener; outer is the fragment whose SKU list DeferredRunnable fills. */
    public abstract class SetupListener implements BillingSetupListener {
        public final PurchaseFragment outer = PurchaseFragment.this;
    }
    public LayerFactory component;
    /**
     * Set by launchPurchase to the sku it was asked for.
     */
    public String pendingSku;
    public View blockerView;
    public View progressView;
    public Toolbar toolbar;
    public TextView okButton;
    public TextView cancelButton;
    public TextView descriptionView;
    public ArrayList<String> pendingSkus = new ArrayList<>();
    public int retryCount;

    /**
     * Set by subscribe's first call and disposed by its later calls.
     */
    public LayerHandle activeRequest;
    public MarkerHandle pendingRequest;

    public RequestHelper helper;

    public Runnable pendingAction;

    /**
     * Removes pendingRequest and clears the field, so a second call does nothing.
     */
    public final void releasePendingRequest()
    {
        if( pendingRequest != null )
        {
            pendingRequest.remove();
            pendingRequest = null;
        }
    }

    public @Override View M( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        View layout = inflater.inflate( R.layout.fragment_load_osm, container, false );

        blockerView = layout.findViewById( R.id.pbBlocker );
        // progressView is the same view as blockerView, not a separate one.
        progressView = blockerView;
        okButton = (TextView) layout.findViewById( R.id.btnOk );
        cancelButton = (TextView) layout.findViewById( R.id.btnCancel );
        descriptionView = (TextView) layout.findViewById( R.id.tvBottomSheetDescription);

        toolbar = (Toolbar) layout.findViewById( R.id.toolbar );
        toolbar.setNavigationOnClickListener( new ClickDispatcher3(4, this));

        MapView mapView = layout.findViewById( R.id.map );
        mapView.a( savedInstanceState );
        LifecycleHelper mapLifecycle = mapView.b;
        mapLifecycle.runOnDelegate( null, new DelegateLifecycleAction( mapLifecycle ) );
        blockerView.setVisibility( View.VISIBLE );
        MapReadyCallback mapReadyCallback = new MapReadyCallback(this);
        // Hands the callback to the map now, or queues it until the map delegate exists.
        Preconditions.checkMainThread( "getMapAsync() must be called on the main thread" );
        MapView.b mapHelper = mapView.b;
        LifecycleDelegate delegate = mapHelper.a;
        if( delegate != null )
        {
            MapView.a mapDelegate = (MapView.a) delegate;
            try
            {
                mapDelegate.b.p( new com.google.android.gms.maps.a( mapReadyCallback ) );
            }
            catch( RemoteException e )
            {
                // A failure while registering the callback is rethrown wrapped in
                // RemoteCallException rather than swallowed.
                throw new RemoteCallException( e );
            }
        }
        else
        {
            mapHelper.i.add( mapReadyCallback );
        }
        return layout;
    }

    public final void connectBilling( Runnable onConnected )
    {
        // When u() is null, returns without creating the client and without running onConnected.
        if( u() == null ) return;
        // Only the first call builds the client; later calls run onConnected at once without
        // refreshing skuDetailsList.
        if( billingClient == null )
        {
            blockerView.setVisibility( View.VISIBLE );
            Context context = u();
            ParentAction listener = purchaseListener;
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            billingClient = listener != null ? new com.android.billingclient.api.a(context, listener) : new com.android.billingclient.api.a(context);
            // onConnected is deferred until SKU details have come back through ErrorCallback kind
            // 2 and onProductDetails.
            billingClient.P(new SetupListener()
            {
                // Disconnection is ignored and billingClient stays set, so later connectBilling
                // calls run their action directly.
                @Override
                public void onBillingServiceDisconnected()
                {
                }

                @Override
                public final void onBillingSetupFinished( com.android.billingclient.api.c billingResult )
                {
                    // Code 0 goes on to the SKU query; any other code hides blockerView, shows the
                    // unavailable dialog and never runs onConnected.
                    if( billingResult.a == 0 )
                    {
                        // The billing client is ready; query the SKU details.
                        disposables.add( BillingFlowHelper.querySkuDetails( billingClient, Arrays.asList( getSkus2() ), new ErrorCallback( 2, PurchaseFragment.this , onConnected )) );
                    }
                    else
                    {
                        blockerView.setVisibility( View.GONE );
                        ErrorDialogFactory.create( R.string.service_cureently_unavaliable ).z0( w(), null );
                    }
                }
            } );
        }
        else
        {
            onConnected.run();
        }
    }

    public void subscribe()
    {
        // The first call builds a TileLayer from createRequestParams() and adds it through
        // component; once activeRequest is set, a call disposes it instead of adding another
        // layer.
        if( activeRequest == null )
        {
            TileLayer options = new TileLayer();
            options.tileProvider( createRequestParams() );
            activeRequest = component.addLayer( options );
        }
        else activeRequest.dispose();
    }

    public @Override final void N()
    {
        // Clears the billing-query handles, then calls N on billingClient if one was created.
        disposables.clear();
        if( billingClient != null ) billingClient.N();
        I = true;
    }

    public @Override void U()
    {
        // pendingAction runs again only when it is set and retryCount is positive.
        if( pendingAction != null && retryCount > 0 ) pendingAction.run();
        I = true;
    }

    @Override
    public final boolean onBackPressed()
    {
        // Returns true unconditionally.
        return true;
    }

    public final void showRetryDialog( String sku )
    {
        // No dialog is built when u() returns null.
        if(u() == null) return;
        androidx.appcompat.app.d.a builder = new androidx.appcompat.app.d.a(u());
        builder.a.k = false;
        builder.e(R.string.error);
        builder.b(R.string.shubert_retry_purchase_dialog_message);
        // RetryClickListener gets the sku, so a retry targets the same product.
        builder.d(R.string.retry, new RetryClickListener(0, this, sku));
        builder.c(android.R.string.cancel, new CancelClickListener(3, this));
        builder.f();
    }

    @Override
    public void V( int requestCode, String[] permissions, int[] grantResults )
    {
        // Only the first grant result is checked, and an empty array counts as denied and shows
        // the need_permission toast.
        if( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED )
        {
            // requestCode 1000 goes to onStorageReady; any other granted code goes to
            // onStoragePermitted.
            if( requestCode == 1000 ) onStorageReady();
            else onStoragePermitted();
        }
        else Toast.makeText( u(), R.string.need_permission, Toast.LENGTH_LONG ).show();
    }

    public abstract void onStorageReady();

    public abstract void onStoragePermitted();

    /**
     * Every SKU returned here is queried for details once billing setup returns code 0.
     */
    public abstract String[] getSkus2();

    public abstract void onSkuPurchased( String paramString );

    public abstract void injectComponent( LayerFactory paramComponent );

    public abstract LayerView createRequestParams();

    /**
     * The single SKU that purchase matching, the history lookup and launchPurchase all compare
     * against.
     */
    public abstract String getTargetSku();

    /**
     * Requests READ_EXTERNAL_STORAGE on API R and later and WRITE_EXTERNAL_STORAGE before that,
     * passing requestCode through.
     */
    public final void runWithStoragePermission(Runnable action, int requestCode)
    {
        if( u() == null ) return;
        // When permission is already held, action runs now; otherwise only the request is made and
        // action is not kept here.
        if( StorageUtils.hasStoragePermission( u() ) )
        {
            action.run();
        }
        else j0(new String[]{Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE }, requestCode);
    }

    public final void launchPurchase( String sku )
    {
        // pendingSku records the argument even when the launch below fails.
        pendingSku = sku;
        SkuDetails skuDetails = null;
        if( skuDetailsList != null && !skuDetailsList.isEmpty() )
        {
            for( SkuDetails skuDetails2 : skuDetailsList )
            {
                // Matching uses getTargetSku(), not the sku argument, which only reaches
                // pendingSku and DualArgConsumer. Example: with skuDetailsList null or lacking
                // that productId, skuDetails stays null and the unavailable dialog is shown.
                if( getTargetSku().equals(skuDetails2.b.optString("productId")) )
                {
                    skuDetails = skuDetails2;
                    break;
                }
            }
        }

        if( skuDetails != null )
        {
            blockerView.setVisibility( View.VISIBLE );
            BillingFlowHelper.launchPurchaseFlow(s(), new DualArgConsumer(0, this, sku), billingClient, skuDetails);
        }
        else ErrorDialogFactory.create( R.string.service_cureently_unavaliable ).z0( w(), null );
    }
}
