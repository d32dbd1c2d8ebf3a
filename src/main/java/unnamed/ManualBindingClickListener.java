package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/** "Bind manually": opens the image without georeference in an outside app that can bind it. */
public final class ManualBindingClickListener implements DialogInterface.OnClickListener {
    public final MapLoadTask task;
    public final Context context;

    public ManualBindingClickListener(MapLoadTask task, Context context) {
        this.task = task;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File image = task.source.file;
        if (image == null) return;
        try {
            Uri uri = FileUriProvider.forAuthority(context, context.getPackageName() + ".provider").getUri(image);
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (RuntimeException ignored) {
        }
    }
}
