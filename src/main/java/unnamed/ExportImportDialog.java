package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;

import com.pellafen.susanin.R;

/**
 * Export and import (drawer nav_export_import): a menu whose items DialogClickHandler 3 runs:
 * 0 all points, 1 all tracks, 2 all routes to GPX_EXPORT; 3 picks a GPX file to import.
 */
public class ExportImportDialog extends BaseDialogFragment {

    @Override
    public Dialog onCreateDialog() {
        CharSequence[] items = {B(R.string.ge_export_points), B(R.string.ge_export_treks), B(R.string.ge_export_routes), B(R.string.ge_import_gpx)};
        return new AlertDialog.Builder(l0()).setTitle(R.string.ge_export_import)
                .setItems(items, new DialogClickHandler(3, this))
                .setNegativeButton(android.R.string.cancel, null).create();
    }
}
