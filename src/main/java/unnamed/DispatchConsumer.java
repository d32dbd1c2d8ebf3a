/*
 * Routes one incoming value to a handler chosen by the kind code fixed at construction, with
 * target holding the object that branch acts on. Each kind casts target and value to its own
 * types, so a mismatched pair fails with ClassCastException. Kinds 0 to 4 have their own branches,
 * and any other kind runs the trek point branch.
 */
package unnamed;

import android.content.Context;

import com.pellafen.susanin.App;
import com.pellafen.susanin.R;
import com.pellafen.susanin.services.MyService;

import java.io.File;

public final class DispatchConsumer implements Callback2 {
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object object) {
        switch (kind) {
            // Trek point branch: shows a notification with the point value's digits grouped, then,
            // only if the App has a trek session, reports that value, the elapsed time and true to
            // it.
            default:
                final MyService myService = (MyService) target;
                TrekPointEvent trekPointEvent = (TrekPointEvent) object;
                myService.showTrekNotification(
                        myService.trekContext, GeoUtils.groupDigits(String.valueOf(trekPointEvent.value)));
                TrekSession trekSession = App.instance.trekSession;

                if (trekSession != null) {
                    int trekSessionId = trekPointEvent.value;
                    // Elapsed milliseconds since the trek writer started; for example, a start of
                    // 1000 and a current time of 61000 give 60000.
                    long pointsSec = System.currentTimeMillis() - myService.trekWriter.startTime;
                    trekSession.sendTrekState(trekSessionId, pointsSec, true);
                    return;
                }
                break;

            // Kind 1 treats the value as a saved image file and hands it to the layer manager with
            // false.
            case 1:
                final LayerManager layerManager = (LayerManager) target;
                final File file = (File) object;
                int layerType = LayerManager.DEFAULT_LAYER_TYPE;
                layerManager.onImageSaved(file, false);

                break;

            // Kinds 2 and 3 post an ActionRunnable2 carrying the same kind code and listener to
            // the UI thread, so that work runs there whatever thread called accept.
            case 2:
                final PurchaseFragment.SearchFragmentListener searchFragmentListener = (PurchaseFragment.SearchFragmentListener) target;
                Boolean isAdded = (Boolean) object;
                searchFragmentListener.fragment.k0().runOnUiThread(new ActionRunnable2(2, searchFragmentListener));

                break;

            case 3:
                final MediaFragmentListener mediaFragmentListener = (MediaFragmentListener) target;
                Boolean isSelected = (Boolean) object;
                mediaFragmentListener.fragment.runOnUiThread(new ActionRunnable2(3, mediaFragmentListener));

                break;

            // Kind 4 stores the integer as the pair's second value, then, if a listener is set,
            // passes both values as an int array; first must already hold an Integer, so first 3
            // and value 7 give {3, 7}.
            case 4:
                final ValuePair valuePair = (ValuePair) target;
                int i = ((Integer) object).intValue();
                valuePair.getClass();
                valuePair.second = i;
                Callback2 parent = valuePair.listener;
                if (parent != null) {
                    parent.accept(new int[]{(Integer) valuePair.first, (Integer) valuePair.second});

                    break;
                }
                break;

            // Kind 0 posts the save-to-database progress option, then shows the imported point
            // count through the format string, using the fragment's context.
            case 0:
                final DriveSyncDialogFragment driveSyncDialogFragment = (DriveSyncDialogFragment) target;
                Integer imported = (Integer) object;
                String tag = DriveSyncDialogFragment.TAG;
                driveSyncDialogFragment.postOptionChange(R.string.progress_save_to_db, false);
                Context ctx = driveSyncDialogFragment.u();
                ClientInfoFormatter.showFormatted(driveSyncDialogFragment, R.string.imported_points_format, new Object[] { imported }, ctx, false, false);

                break;
        }
    }

    public DispatchConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
