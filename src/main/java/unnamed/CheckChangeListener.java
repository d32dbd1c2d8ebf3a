package unnamed;

import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final BackupList.BackupAdapter state;
    public final BackupList.BackupItem item;

    public CheckChangeListener(BackupList.BackupAdapter state, BackupList.BackupItem item) {
        this.state = state;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton button,
                                 boolean newState) {
        final BackupList.BackupAdapter adapter = state;

        final BackupList.BackupItem item = this.item;
        item.selected = newState;
        adapter.onItemCheckedChanged.run();
    }
}
