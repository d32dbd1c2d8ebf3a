/*
 * Runs one of five UI actions chosen by type and applied to target. The actions are: refreshing an
 * account, hiding a blocker or progress view before showing a retry dialog, starting a background
 * job behind a progress dialog, or hiding an action bar. Each branch casts target to the class it
 * needs and acts on it directly.
 */
package unnamed;

import android.view.View;

import com.pellafen.susanin.R;

// Runs one of several actions, selected by type, on the given target.
final public class ActionRunnable2 implements Runnable {
    /**
     * Selects the branch in run and must match target's runtime class, because a mismatch throws
     * ClassCastException; any value other than 0 to 3 treats target as an ActionBarHolder.
     */
    public final int type;
    public final Object target;
    
    @Override
    public final void run() {
        switch (type) {
            case 1: {
                var targetFrag = (DriveSyncDialogFragment) target;
                
                String tag = DriveSyncDialogFragment.TAG;
                targetFrag.refreshAccount();
                
                break;
            }
            case 2: {
                var targetFrag = (PurchaseFragment.SearchFragmentListener) target;
                
                targetFrag.owner.blockerView.setVisibility(View.GONE);
                targetFrag.owner.showRetryDialog(targetFrag.owner.pendingSku);
                
                break;
            }
            case 3: {
                var targetFrag = (MediaFragmentListener) target;
                
                targetFrag.owner.progressView.setVisibility(View.GONE);
                targetFrag.owner.showRetryPurchaseDialog(targetFrag.owner.pendingFiles);
                
                break;
            }
            case 0: {
                var targetFrag = (CalendarFragment) target;
                
                // The progress view and the progress dialog are shown before the job is built;
                // that same dialog object is passed to every callback of the observer below.
                targetFrag.progressView.setVisibility(View.VISIBLE);
                var progress = ProgressDialogHelper.show(targetFrag.requireContext(), 7, R.string.title_preparing);
                
                var disposables = targetFrag.disposables;
                var source = new CallableSource<>(new ActionLambda(3, targetFrag.dateValidator))
                    .subscribeOn(ServiceRegistry.registry)
                    .observeOn(MainScheduler.getMainScheduler());
                var observer = new CallbackObserver<>(
                    new ActionLambda(2, progress),
                    new ProgressErrorHandler(0, targetFrag, progress),
                    new ProgressFinishHandler(1, targetFrag, progress));
                // Subscribes first, then adds the observer to the fragment's disposables so the
                // running job is held with the fragment's other subscriptions.
                source.subscribe(observer);
                disposables.add(observer);
                
                break;
            }
            
            default: {
                ((ActionBarHolder) target).hide();
                break;
            }
        }
    }
    
    public ActionRunnable2(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
