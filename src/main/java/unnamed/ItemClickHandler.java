package unnamed;

import com.pellafen.susanin.App;
import com.pellafen.susanin.services.MyService;

/**
 * Deferred actions, by kind: 1 the maps screen takes back the drawer lock when the offline map closes,
 * 4 a watch point command without UI has finished (the service stops unless a trek records),
 * 7 the routes list animates its freshly set items.
 */
public final class ItemClickHandler implements Runnable {
    public final int kind;
    public final Object target;

    public ItemClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((androidx.fragment.app.l) target).Y(); // LoadMapsFragment
                break;
            case 4:
                if (!App.instance.trekRecording) ((MyService) target).stopSelf();
                break;
            default:
                android.view.View list = ((androidx.fragment.app.l) target).K; // TrekListFragment3's view
                if (list instanceof android.view.ViewGroup) ((android.view.ViewGroup) list).scheduleLayoutAnimation();
        }
    }
}
