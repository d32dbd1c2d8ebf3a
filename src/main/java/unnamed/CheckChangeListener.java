/*
 * Copies a checkbox's new state into one BackupItem's selected flag, then runs the adapter's
 * onItemCheckedChanged callback, so the flag is already updated when the callback runs.
 */
package unnamed;

import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CreateBackupFragment.BackupAdapter state;
    public final CreateBackupFragment.BackupItem item;

    public CheckChangeListener(CreateBackupFragment.BackupAdapter state, CreateBackupFragment.BackupItem item) {
        this.state = state;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton button,
                                 boolean newState) {
        final CreateBackupFragment.BackupAdapter adapter = state;

        final CreateBackupFragment.BackupItem item = this.item;
        item.selected = newState;
        adapter.onItemCheckedChanged.run();
    }
}
