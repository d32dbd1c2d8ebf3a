package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pellafen.susanin.R;

/**
 * Export and import (drawer nav_export_import): all points go to GPX_EXPORT as one GPX file
 * (GpxExporter); a chosen GPX file is imported into points, tracks and routes (GpxUtils.importGpxAsync).
 */
public class ExportImportDialog extends BaseDialogFragment {
    public static final int REQUEST_IMPORT = 21;

    @Override
    public Dialog onCreateDialog() {
        Context context = l0();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button export = new Button(context);
        export.setText(R.string.ge_export_points);
        export.setOnClickListener(v -> exportPoints());
        Button importGpx = new Button(context);
        importGpx.setText(R.string.ge_import_gpx);
        importGpx.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST_IMPORT));
        layout.addView(export);
        layout.addView(importGpx);
        return new AlertDialog.Builder(context).setTitle(R.string.ge_export_import).setView(layout)
                .setNegativeButton(android.R.string.cancel, null).create();
    }

    public final void exportPoints() {
        Context context = k0();
        Consumer done = exported -> {
            Toast.makeText(context, Boolean.TRUE.equals(exported) ? R.string.ge_exported_points : R.string.ge_export_failed, Toast.LENGTH_LONG).show();
            if (F()) v0(false, false);
        };
        new CallableSingle<>(new GpxExporter(context.getApplicationContext())).subscribeOn(ServiceRegistry.registry)
                .deliverOn(MainScheduler.getMainScheduler()).subscribe(done, new ErrorConsumer());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMPORT && resultCode == -1 && data != null && data.getData() != null) {
            GpxUtils.importGpxAsync(k0(), data.getData());
            v0(false, false);
        }
    }
}
