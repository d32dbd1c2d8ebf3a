/*
 * Handles layer actions for a LayerListDialog, forwarding each to the dialog's own listener when
 * one is set and adding dialog-side effects. A click also deletes the layer's row from
 * LAYERSTABLE, then either dismisses the dialog when no layers remain or snapshots transparencies.
 * A move dismisses the dialog before forwarding. A visibility change hides or shows the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;

public final class DialogLayerListener implements LayerListDialog.LayerActionListener {
    public final LayerListDialog owner;

    public DialogLayerListener(LayerListDialog layerListDialog) {
        this.owner = layerListDialog;
    }

    @Override
    public void onLayerClicked(TrackExportConfig layer) {
        LayerListDialog.LayerActionListener layerActionListener = owner.listener;
        if (layerActionListener != null) {
            layerActionListener.onLayerClicked(layer);
        }
        TrekDatabaseHelper helper = new TrekDatabaseHelper(owner.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        // The row is matched by using the layer's position as the id column value.
        String where = "id = " + layer.position;
        db.delete("LAYERSTABLE", where, null);
        db.close();
        helper.close();
        // owner.layers is not changed here, so the emptiness check sees whatever the owner's list
        // holds at this point.
        if (owner.layers.size() == 0) {
            owner.dismiss();
        } else {
            owner.snapshotTransparencies();
        }
    }

    @Override
    public void onVisibilityChanged(boolean z) {
        Dialog dialog = owner.getDialog();
        if (dialog != null) {
            // true hides the dialog and false shows it again.
            if (z) {
                dialog.hide();
            } else {
                dialog.show();
            }
        }
    }

    @Override
    public void onLayerMoved(TrackExportConfig layer) {
        Log.d(LayerListDialog.TAG, "onCreateDialog: click " + layer.bounds + " " + layer.trackStyle);
        // Layers without bounds are only logged; nothing is dismissed or forwarded for them.
        if (layer.bounds != null) {
            owner.dismiss();
            LayerListDialog.LayerActionListener layerActionListener = owner.listener;
            if (layerActionListener != null) {
                layerActionListener.onLayerMoved(layer);
            }
        }
    }

    @Override
    public void onLayerDeleted(TrackExportConfig layer) {
        LayerListDialog.LayerActionListener layerActionListener = owner.listener;
        if (layerActionListener != null) {
            layerActionListener.onLayerDeleted(layer);
        }
    }

    @Override
    public void onImageSaved(File file, boolean z) {
        LayerListDialog.LayerActionListener layerActionListener = owner.listener;
        if (layerActionListener != null) {
            // Forwards false whatever z was passed in.
            layerActionListener.onImageSaved(file, false);
        }
    }
}
