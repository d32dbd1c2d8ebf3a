/*
 * On any button, clears the shared static sound path before dismissing, so no path is kept after
 * the dialog closes.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      DeleteSoundDialogFragment.path = null;
      dialog.dismiss();
   }
}
