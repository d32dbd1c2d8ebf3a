/*
 * Dialog that lists layers in a RecyclerView through a LayerAdapter, with an OK button that only
 * closes it and an Add button handled by AddClickListener. On dismiss it writes into the
 * TRANSPARENCY column of LAYERSTABLE each layer whose maxPoints differs from the snapshot taken by
 * snapshotTransparencies. layers must therefore be set, and the snapshot taken, before the dialog
 * is created and dismissed.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellafen.susanin.R;

import java.io.File;
import java.util.ArrayList;

public class LayerListDialog extends BaseFragment {
    public static final String TAG = LayerListDialog.class.getSimpleName();
    public ArrayList<TrackExportConfig> layers;
    public LayerActionListener listener;
    /**
     * Index-aligned with layers and read at dismiss, so by then it must hold at least as many
     * entries as layers.
     */
    public int[] originalTransparencies;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Saved before the superclass handles the dismissal.
        saveParamsInDB();
        super.onDismiss(dialog);
    }

    @Override
    public final Dialog onCreateDialog() {
        View view = View.inflate(requireContext(), R.layout.layers_dialog, null);
        HostActivity activity = requireHostActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view)
                .setNegativeButton(android.R.string.ok, null)
                .setPositiveButton(R.string.add, new AddClickListener(2, this));

        RecyclerView layersView = (RecyclerView) view.findViewById(R.id.layersView);
        layersView.setHasFixedSize(false);
        requireContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        layersView.setLayoutManager(layoutManager);
        LayerAdapter layerAdapter = new LayerAdapter(layers, new DialogLayerListener(this));
        layersView.setAdapter(layerAdapter);
        layersView.c0(layers.size() - 1);
        return builder.create();
    }

    /**
     * Writes all changed rows in one transaction, each keyed by its layer's position field, and
     * skips unchanged rows. With a snapshot of [50, 80] and current values [50, 30], only the
     * second layer is written, with 30.
     */
    private void saveParamsInDB() {
        TrekDatabaseHelper dbHelper = new TrekDatabaseHelper(requireContext());
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        database.beginTransaction();
        for (int i = 0; i < this.layers.size(); i++) {
            BundleBuilder.log(StringBuilderUtils.newBuilder("saveParamsInDB: TRANSPARENCY = "), this.layers.get(i).maxPoints, TAG);

            if (originalTransparencies[i] != this.layers.get(i).maxPoints) {
                BundleBuilder.log(StringBuilderUtils.newBuilder("saveParamsInDB: TRANSPARENCY to DB = "), this.layers.get(i).maxPoints, TAG);
                values.put("TRANSPARENCY", this.layers.get(i).maxPoints);
                database.update("LAYERSTABLE", values, "id = " + this.layers.get(i).position, null);
                values.clear();
            }
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        values.clear();
        database.close();
        dbHelper.close();
    }

    /**
     * Records every layer's current maxPoints, index by index; must run after layers is assigned.
     */
    public final void snapshotTransparencies() {
        this.originalTransparencies = new int[layers.size()];
        for (int i = 0; i < layers.size(); i++) {
            originalTransparencies[i] = layers.get(i).maxPoints;
        }
    }

    /**
     * Callbacks for layer clicks, deletions, moves, visibility changes and saved image files with
     * a share flag.
     */
    public interface LayerActionListener {
        void onLayerClicked(TrackExportConfig trackExportConfig);

        void onLayerDeleted(TrackExportConfig trackExportConfig);

        void onVisibilityChanged(boolean isVisible);

        void onImageSaved(File file, boolean shouldShare);

        void onLayerMoved(TrackExportConfig trackExportConfig);
    }
}
