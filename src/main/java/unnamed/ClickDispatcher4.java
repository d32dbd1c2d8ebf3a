package unnamed;

import android.view.View;

import com.pellafen.susanin.offline_maps.load_maps.BuyForMapSizeActivity;
import com.pellafen.susanin.offline_maps.load_maps.Dnipro1LoaderActivity;

/** Kind 0: the Drive sync download button (network check, then NetworkCheckCallback 0); 4 and 5: the loaders' cancel back to the first step. */
public final class ClickDispatcher4 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                DriveSyncDialogFragment fragment = (DriveSyncDialogFragment) target;
                GeoUtils.runWithNetworkCheck(fragment.u(), new NetworkCheckCallback(0, fragment));
                return;
            }
            case 4: {
                BuyForMapSizeActivity activity = (BuyForMapSizeActivity) target;
                activity.resetViews();
                activity.setMode(1);
                return;
            }
            default: {
                Dnipro1LoaderActivity activity = (Dnipro1LoaderActivity) target;
                activity.resetViews();
                activity.setStep(1);
                activity.clearDemoMarker();
            }
        }
    }
}
