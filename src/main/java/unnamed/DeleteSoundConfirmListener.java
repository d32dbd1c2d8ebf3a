package unnamed;

import android.content.DialogInterface;
import android.view.View;

import java.io.File;

/** Yes in DeleteSoundDialogFragment: the voice note file goes and its player row hides. */
public final class DeleteSoundConfirmListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String path = DeleteSoundDialogFragment.path;
        if (path != null && new File(path).delete() && path.equals(DescriptionPointFragment.audioPath)) {
            DescriptionPointFragment.audioPath = null;
        }
        if (DeleteSoundDialogFragment.container != null) DeleteSoundDialogFragment.container.setVisibility(View.GONE);
    }
}
