package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;

/** The Play services dialog's OK: the store page of Play services. */
public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final HostFragment owner;

    public UpdateClickListener(HostFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            owner.k0().startActivity(ServicesAvailability.instance.getResolutionIntent(2, owner.k0(), null));
        } catch (ActivityNotFoundException e) {
            dialog.dismiss();
        }
    }
}
