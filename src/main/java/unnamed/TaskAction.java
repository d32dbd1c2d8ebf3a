/*
 * One callback class whose kind picks among unrelated handlers, used as a Consumer through accept
 * and as an Action through run. target and arg are cast to whatever each kind expects, so pairing
 * a kind with the wrong method or objects ends in ClassCastException. In accept, kinds 0 and 1 and
 * the default report an error by dismissing a progress dialog and showing the message. Kinds 3 and
 * 4 receive a list of map areas and draw or frame them on the map. In run, kind 2 posts an event
 * and reports a list size, and the default reports a finished migration.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.pellafen.susanin.R;
import com.pellafen.susanin.offline_maps.load_maps.BuyForMapSizeActivity;
import com.pellafen.susanin.offline_maps.load_maps.LoadMultisizeActivity;

import java.util.ArrayList;
import java.util.Arrays;

public final class TaskAction implements Consumer, Action
{
    public final int kind;
    public final Object target;
    public final Object arg;

    public TaskAction(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void accept(Object o)
    {
        switch (this.kind) {
            // Backup size check failed: hides the progress view, dismisses the helper, shows a
            // long toast with the error text, then logs it and prints the stack trace.
            case 0: {
                CalendarFragment fragment = (CalendarFragment) this.target;
                ProgressDialogHelper helper = (ProgressDialogHelper) this.arg;
                Throwable throwable = (Throwable) o;
                fragment.progressView.setVisibility(View.GONE);
                helper.dismiss();
                Toast.makeText(
                        fragment.u(),
                        fragment.C(R.string.message_backup_error_preparing_format, throwable.getMessage()),
                        Toast.LENGTH_LONG).show();
                Log.d(CalendarFragment.TAG, "checkBackupSize: e " + throwable.getMessage());
                throwable.printStackTrace();
                return;
            }
            // Backup creation failed: same error path without a progress view, with the stack
            // trace printed before the dialog is dismissed.
            case 1: {
                androidx.fragment.app.l fragment = (CreateBackupFragment)this.target;
                ProgressDialogHelper helper = (ProgressDialogHelper)this.arg;
                Throwable throwable = (Throwable)o;
                throwable.printStackTrace();
                helper.dismiss();
                Toast.makeText(
                        fragment.u(),
                        fragment.C(R.string.message_backup_error_format, throwable.getMessage()),
                        Toast.LENGTH_LONG).show();
                return;
            }
            // Replaces the map contents with the received entries. Each entry gets a red outline
            // of width 7 and a marker numbered from 1 at its centre, and the marker's id is mapped
            // to the entry.
            case 3: {
                BuyForMapSizeActivity activity = (BuyForMapSizeActivity) this.target;
                LayerFactory layerFactory = (LayerFactory) this.arg;
                ArrayList list = (ArrayList) o;
                activity.progressView.setVisibility(View.GONE);
                activity.mapEntries = list;
                activity.mapClient.clear();

                View markerView = View.inflate(activity, R.layout.custom_marker, null);
                TextView markerText = (TextView) markerView.findViewById(R.id.tv_marker);
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the label text is 10sp.
                markerText.setTextSize(2, 10.0f);
                int i = 0;
                for (LatLngQuad entry : activity.mapEntries) {
                    i++;
                    PolylineSpec polygon = new PolylineSpec();
                    polygon.width = 7.0f;
                    // -65536 is the ARGB int 0xFFFF0000, opaque red.
                    polygon.color = -65536;
                    polygon.addPoints(entry.getCorners());
                    // Appending the first corner again closes the outline.
                    polygon.addPoints(entry.getCorners()[0]);
                    activity.mapClient.addPolyline(polygon);
                    // One marker view is reused; its text is set before each icon is rendered from
                    // it, so every marker shows its own number.
                    markerText.setText(String.valueOf(i));
                    MarkerSpec marker = new MarkerSpec();
                    marker.setPosition(FileCleaner.centerOf(Arrays.asList(entry.getCorners())));
                    marker.icon = CameraUpdates.iconFromBitmap(FileCleaner.bitmapFromView(activity, markerView));
                    marker.anchorX = 0.5f;
                    marker.anchorY = 0.5f;
                    // Lets a marker id be looked up to find its map entry later.
                    activity.markerMaps.put(activity.mapClient.addMarker(marker).getId(), entry);
                }
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLngQuad entry : activity.mapEntries) {
                    LatLng[] mapQuad = entry.getCorners();
                    builder.include(mapQuad[0]);
                    builder.include(mapQuad[2]);
                }
                // build() throws when no point was included, so the camera is moved only when there are entries.
                if (!list.isEmpty()) {
                    layerFactory.moveCamera(CameraUpdates.newLatLngBounds(builder.build(), (int) activity.getResources().getDimension(R.dimen.text_top_bottom_margin)));
                }
                return;
            }
            // Frames only the areas of the selected tab, because the list holds one collection per
            // tab position. With no entries the progress view is hidden and the camera stays put;
            // otherwise the camera animates to the bounds with a FinishCallback for the activity.
            case 4: {
                LoadMultisizeActivity activity = (LoadMultisizeActivity)this.target;
                LayerFactory layerFactory = (LayerFactory)this.arg;
                ArrayList list = (ArrayList) o;
                activity.progressView.setVisibility(View.VISIBLE);
                activity.itemsByTab = list;
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                // hasPoints guards build(), as the emptiness check does in kind 3.
                boolean hasPoints = false;
                for (LatLngQuad entry : activity.itemsByTab.get(activity.tabLayout.getSelectedTabPosition())) {
                    hasPoints = true;
                    LatLng[] mapQuad = entry.getCorners();
                    builder.include(mapQuad[0]);
                    builder.include(mapQuad[2]);
                }
                if (!hasPoints) {
                    activity.progressView.setVisibility(View.GONE);
                    return;
                }
                layerFactory.animateCamera(CameraUpdates.newLatLngBounds(builder.build(), (int) activity.getResources().getDimension(R.dimen.text_top_bottom_margin)),
                        new com.pellafen.susanin.offline_maps.load_maps.FinishCallback(activity));
                return;
            }
            // Any other kind dismisses the progress dialog and shows the localized message,
            // falling back to getMessage when there is none.
            default: {
                Dialog dialog = (ProgressDialog)this.target;
                Context context = (Context)this.arg;
                Throwable throwable = (Throwable) o;
                dialog.dismiss();
                DialogUtils.showMessage(context, ((throwable.getLocalizedMessage() == null) ? throwable.getMessage() : throwable.getLocalizedMessage()));
                return;
            }
        }
    }

    @Override
    public final void run()
    {
        switch (kind) {
            // The TaggedValue with 18 is posted on the default EventBus before the consumer gets
            // the list size.
            case 2: {
                Consumer2 consumer = (Consumer2)this.target;
                ArrayList list = (ArrayList)this.arg;
                EventBus.getDefault().post(new TaggedValue(18));
                consumer.accept(list.size());
                return;
            }
            // Finished migration: the consumer receives false, then a success message is shown
            // using the migrator's context.
            default: {
                StorageMigrator migrator = (StorageMigrator)this.target;
                Consumer2 consumer = (Consumer2)this.arg;
                consumer.accept(Boolean.FALSE);
                DialogUtils.showMessage(migrator.context, R.string.dialog_message_success_migration);
                return;
            }
        }
    }
}
