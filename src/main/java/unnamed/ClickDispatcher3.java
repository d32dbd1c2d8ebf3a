/*
 * One click listener serves many buttons: the action code fixed at construction picks the
 * behaviour and decides what type the stored target is cast to. Codes 0 to 13 each have their own
 * case. Code 14 and any other value fall to the default case, which toggles a
 * RouteDescriptionFragment.
 */
package unnamed;

import android.view.View;

import com.pellafen.susanin.R;
import com.pellafen.susanin.offline_maps.load_maps.LoadMbtilesMapsActivity;
import com.pellafen.susanin.offline_maps.load_maps.LoadMultisizeActivity;
import com.pellafen.susanin.offline_maps.load_maps.ShubertLoaderActivity;

import java.util.ArrayList;

public final class ClickDispatcher3 implements View.OnClickListener {
    /**
     * Selects the switch case in onClick; target must be the type that case casts to, or the click
     * throws ClassCastException.
     */
    public final int action;
    public final Object target;

    public ClickDispatcher3(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ClickTarget clickTarget = (ClickTarget) this.target;
                // Mode 1 puts a GroupSelectionFragment into R.id.container; any other mode puts a
                // ListSelectionFragment there, through the same sequence of transaction calls.
                if (clickTarget.mode == 1) {
                    androidx.fragment.app.a transaction = new androidx.fragment.app.a(clickTarget.fragmentManager);
                    transaction.f(R.id.container, new GroupSelectionFragment(), null);
                    transaction.d();
                    transaction.h();
                    return;
                }
                androidx.fragment.app.a otherTransaction = new androidx.fragment.app.a(clickTarget.fragmentManager);
                otherTransaction.f(R.id.container, new ListSelectionFragment(), null);
                otherTransaction.d();
                otherTransaction.h();
                return;
            case 1:
                DialogUtils.showMessage(((DriveSyncDialogFragment) this.target).u(), R.string.drive_sync_not_implemented_option_message);
                return;
            case 2:
                ((com.pellafen.susanin.MainActivity) ((MapFragment) this.target).k0()).startTrekWriting();
                return;
            case 3:
                ((PointerNavigator) this.target).stop();
                return;
            case 4:
                ((PurchaseFragment) this.target).w().R();
                return;
            case 5:
                LoadMbtilesMapsActivity loadMbtilesMapsActivity = (LoadMbtilesMapsActivity) this.target;
                loadMbtilesMapsActivity.D();
                // Calls D on the activity before switching it to mode 1.
                loadMbtilesMapsActivity.setMode(1);
                return;
            case 6:
                ((LoadMultisizeActivity) this.target).setMode(1);
                return;
            case 7:
                ShubertLoaderActivity shubertLoaderActivity = (ShubertLoaderActivity) this.target;
                shubertLoaderActivity.D();
                // Clears the bottom sheet with an empty list before switching to mode 1.
                shubertLoaderActivity.updateBottomSheet(new ArrayList<>());
                shubertLoaderActivity.setMode(1);
                return;
            case 8:
                OfflineMapFragment offlineMapFragment = (OfflineMapFragment) this.target;
                // Logs the selection event before starting the task.
                ParcelWriter.logEvent(offlineMapFragment.u(), "sat_h_select");
                // sizeOption 0 gives "map.small", 1 gives "map.gs.small", and any other value, for
                // example 2, gives "map.gs.medium".
                String mapId = offlineMapFragment.sizeOption == 0 ? "map.small" : offlineMapFragment.sizeOption == 1 ? "map.gs.small" : "map.gs.medium";
                offlineMapFragment.runTask(new CallbackTask(offlineMapFragment, mapId, 0));
                return;
            case 9:
                ((Runnable) this.target).run();
                return;
            case 10:
                DialogUtils.showMessage(((RouteNavigator) this.target).context, R.string.pause_sound_help_summary);
                return;
            case 11:
                EmailComposer emailComposer = new EmailComposer(((MailFragment) this.target).k0());
                // The message/rfc822 type limits the chooser to email apps; the recipient list is
                // created only if it is still null, so existing entries are kept.
                emailComposer.intent.setType("message/rfc822");
                if (emailComposer.recipients == null) {
                    emailComposer.recipients = new ArrayList<>();
                }
                emailComposer.recipients.add("feedback@mail.example");
                emailComposer.start();
                return;
            case 12:
                DescriptionPointFragment descriptionPointFragment = (DescriptionPointFragment) this.target;
                // Passes the point's name and its latitude and longitude, formatted by
                // FormatUtils.coordinates, to FormatUtils.openPoint.
                FormatUtils.openPoint(descriptionPointFragment, descriptionPointFragment.pointName, FormatUtils.coordinates(descriptionPointFragment.latitude, descriptionPointFragment.longitude));
                return;
            case 13:
                TrekDescriptionFragment trekDescriptionFragment = (TrekDescriptionFragment) this.target;
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so this switches the fragment
                // into editing: the editor and save buttons appear and the title is hidden.
                trekDescriptionFragment.descriptionEditText.setVisibility(0);
                trekDescriptionFragment.saveButtonsLayout.setVisibility(0);
                trekDescriptionFragment.titleContainer.setVisibility(8);
                return;
            default:
                // Reached for code 14 and for any code without its own case.
                RouteDescriptionFragment routeDescriptionFragment = (RouteDescriptionFragment) this.target;
                // Each click flips the fragment's current visible flag.
                routeDescriptionFragment.setVisible(!routeDescriptionFragment.visible);
                return;
        }
    }
}
