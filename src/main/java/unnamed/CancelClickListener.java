package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellafen.susanin.R;
import com.pellafen.susanin.offline_maps.load_maps.LoadMbtilesMapsActivity;
import com.pellafen.susanin.offline_maps.load_maps.LoadMultisizeActivity;
import com.pellafen.susanin.views.custom.SeekbarWithButtons;

import java.util.HashMap;

/**
 * Click handlers, by kind (the target's type follows the kind): 1 backup: pick where to save it (request 2);
 * 3 pointer sound on/off, or the purchase retry dialog's cancel; 5 mbtiles loader back to choosing; 6 multisize
 * loader asks for storage and loads; 7 onboarding "get started"; 8 point name by voice (request 12); 11 step help;
 * 13 filter back; 15 seek bar minus one; 16 trek description edit cancelled; 17 share the shown route.
 * Without a kind it is a dialog's cancel button (the dialog closes itself).
 */
public final class CancelClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public CancelClickListener() {
        this(-1, null);
    }

    public CancelClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (target != null) onClick((View) null);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                CreateBackupFragment fragment = (CreateBackupFragment) target;
                Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("application/zip")
                        .putExtra(Intent.EXTRA_TITLE, "susanin_backup_" + DateFormats.FILE_DATE_FORMAT.format(new java.util.Date()) + ".zip");
                fragment.startActivityForResult(intent, 2);
                break;
            }
            case 3:
                if (target instanceof PointerNavigator) {
                    PointerNavigator pointer = (PointerNavigator) target;
                    RouteNavigator navigator = pointer.routeNavigator;
                    navigator.enabled = !navigator.enabled;
                    pointer.soundButton.setAlpha(navigator.enabled ? 1f : 0.4f);
                }
                break;
            case 5:
                ((LoadMbtilesMapsActivity) target).setMode(1);
                break;
            case 6:
                ((LoadMultisizeActivity) target).requestStoragePermission();
                break;
            case 7:
                ((Runnable) target).run();
                break;
            case 8: {
                NewPointDialogFragment fragment = (NewPointDialogFragment) target;
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                try {
                    fragment.startActivityForResult(intent, 12);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(fragment.u(), R.string.unknown_error, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 11:
                HelpDialogs.show(((RouteNavigator) target).context, R.string.step_sound_help_summary);
                break;
            case 13:
                ((FilterFragment) target).goBack();
                break;
            case 15: {
                SeekbarWithButtons seekbar = (SeekbarWithButtons) target;
                seekbar.seekBar.setProgress(seekbar.seekBar.getProgress() - 1);
                break;
            }
            case 16:
                ((TrekDescriptionFragment) target).showDescriptionView();
                break;
            case 17: {
                RouteDescriptionFragment fragment = (RouteDescriptionFragment) target;
                HashMap<String, StoredRecord> routes = new HashMap<>();
                routes.put(String.valueOf(fragment.route.id), fragment.route);
                if (GeoUtils.isNetworkAvailable(fragment.u())) {
                    fragment.disposables.add(new ExportRoutesTask(fragment.u(), routes, null).start(true));
                } else {
                    ShareDialogFragment dialog = new ShareDialogFragment();
                    Bundle args = new Bundle();
                    args.putInt("KEY_TYPE", 3);
                    dialog.p0(args);
                    dialog.recordsById = routes;
                    dialog.callback = fragment.disposables;
                    dialog.z0(fragment.w(), null);
                }
                FirebaseAnalytics.getInstance(fragment.u()).logEvent("route_share", BundleBuilder.of("param", "1"));
                break;
            }
            default:
        }
    }
}
