/*
 * Shows a checklist of backup categories with their sizes, lets the user tick some, and compares
 * the selected total against free space on the data partition before enabling the send and save
 * buttons. onCreateView builds BackupItem rows from backupData.sizes and hands the same list to
 * BackupAdapter. getSelectedBackupNames and updateStorageInfo both read backupItems and the views
 * set up there, so they rely on onCreateView having run first. saveBackupTo runs BackupWriter off
 * the main thread behind a progress dialog and registers its observer in disposables, which N()
 * disposes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CreateBackupFragment extends Fragment implements BackPressHandler {

    public static final String TAG = CreateBackupFragment.class.getSimpleName();

    public TextView conclusionView;
    public TextView estimateSizeView;
    public TextView freeMemoryView;
    public View sendButton;
    public View saveButton;

    /**
     * Supplies the per-category size map and the display titles; onCreateView and
     * updateStorageInfo read it, and it is handed whole to BackupWriter.
     */
    public DateValidator backupData;
    public final DisposableBag disposables = new DisposableBag(0);
    /**
     * Holds only categories whose size is above zero. The adapter holds this same list instance,
     * so checkbox changes made through it are what getSelectedBackupNames sees.
     */
    public ArrayList backupItems;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = inflater.inflate(R.layout.fragment_create_backup, viewGroup, false);
        ((Toolbar) inflate.findViewById(R.id.toolbar)).setNavigationOnClickListener(new NavigationClickListener(0, this));
        this.conclusionView = (TextView) inflate.findViewById(R.id.tvConclusion);
        this.estimateSizeView = (TextView) inflate.findViewById(R.id.tvEstimateBackupSizeValue);
        this.freeMemoryView = (TextView) inflate.findViewById(R.id.tvFreeMemorySizeValue);
        this.sendButton = inflate.findViewById(R.id.btnSendBackup);
        this.sendButton.setOnClickListener(new ActionClickListener(1, this));
        this.saveButton = inflate.findViewById(R.id.btnSaveBackup);
        this.saveButton.setOnClickListener(new CancelClickListener(1, this));
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv);
        u();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        // The map is a LinkedHashMap, so rows appear in the order backupData inserted them; for
        // example {a=0, b=2048} yields a single row for b.
        LinkedHashMap sizes = this.backupData.sizes;
        ArrayList arrayList = new ArrayList();
        // only entries that actually hold data are offered for backup
        for (Map.Entry entry : (Set<Map.Entry>) sizes.entrySet()) {
            long longValue = ((Long) entry.getValue()).longValue();
            long size = 0;
            if (longValue > 0) {
                BackupItem backupItem = new BackupItem();
                backupItem.name = (String) entry.getKey();
                if (entry.getValue() != null) {
                    size = ((Long) entry.getValue()).longValue();
                }
                backupItem.size = size;
                backupItem.label = this.backupData.getTitle(backupItem.name);
                arrayList.add(backupItem);
            }
        }
        this.backupItems = arrayList;
        ActionRunnable onItemCheckedChanged = new ActionRunnable(this, 0);
        // The list is passed by reference, not copied, which is what lets the fragment observe
        // toggles made in the adapter.
        recyclerView.setAdapter(new BackupAdapter(arrayList, onItemCheckedChanged));
        return inflate;
    }

    // locks the activity's drawer while this screen is shown
    @Override
    public final void Y() {
        this.I = true;
        if (s() != null && (s() instanceof MainActivity)) {
            ((MainActivity) s()).setDrawerLocked(true);
        }
    }

    // unlocks the drawer again and hides the keyboard
    @Override
    public final void Z() {
        if (s() != null && (s() instanceof MainActivity)) {
            ((MainActivity) s()).setDrawerLocked(false);
        }
        GeoUtils.hideKeyboard(u(), this.K);
        this.I = true;
    }

    public final void saveBackupTo(Uri dst) {
        Log.d(TAG, "continueSaveFlow: dst uri " + dst);
        Set selectedBackupNames = getSelectedBackupNames();
        // The dialog total is the count of selected categories; for example, three ticked rows
        // give 3.
        ProgressDialogHelper progress = ProgressDialogHelper.create(u(), selectedBackupNames.size(), R.string.title_backup);
        // BackupWriter runs on ServiceRegistry.registry, and its results are delivered on the main
        // scheduler, so the consumers can update views.
        AsyncStream stream = new TaskStream<>(new BackupWriter(this.backupData, dst, selectedBackupNames)).subscribeOn(ServiceRegistry.registry).observeOn(MainScheduler.getMainScheduler());
        CompositeObserver observer = new CompositeObserver<>(new SuccessConsumer(this, progress), new ErrorConsumer(1, this, progress), new ActionCallback(2, this, progress));
        stream.subscribe(observer);
        // Tracking the observer lets N() cancel a write that is still in progress.
        this.disposables.add(observer);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK, so cancelled results only reach super. Request 1 ends the send
        // flow; for request 2, the returned intent's data Uri becomes the save destination.
        if (resultCode == -1) {
            if (requestCode == 1) {
                Log.d(TAG, "onActivityResult: CODE_SEND " + requestCode + " " + intent);
                MessageDialogs.showMessage(u(), R.string.message_backup_sent_success, new SendCompleteCallback(1, this));
            } else if (requestCode == 2 && intent != null) {
                saveBackupTo(intent.getData());
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void N() {
        this.disposables.dispose();
        this.I = true;
    }

    @Override
    public final void W() {
        // Free space is recomputed here so the figures and button states are current each time W()
        // runs.
        updateStorageInfo();
        this.I = true;
    }

    @Override
    public final boolean onBackPressed() {
        // Every back press is reported as handled.
        return true;
    }

    /**
     * Only the background and clickability change; setEnabled is never called, so a "disabled"
     * button just ignores taps.
     */
    public static void setButtonEnabled(View button, boolean enabled) {
        button.setBackgroundResource(enabled ? R.drawable.bg_btn_accent_rounded : R.drawable.bg_btn_dissabled_rounded);
        button.setClickable(enabled);
    }

    public final void updateStorageInfo() {
        // Adds up the sizes of the ticked categories only; an empty selection gives 0.
        Set selectedBackupNames = getSelectedBackupNames();
        long selectedSize = 0;
        for (Map.Entry entry : (Set<Map.Entry>) this.backupData.sizes.entrySet()) {
            if (selectedBackupNames.contains(entry.getKey()))
                selectedSize += ((Long) entry.getValue()).longValue();
        }
        boolean hasLongApi = true;
        // The long-returning StatFs getters exist from API 18; older devices use the int versions
        // widened to long.
        if (Build.VERSION.SDK_INT < 18) {
            hasLongApi = false;
        }
        File dataDirectory = Environment.getDataDirectory();
        StatFs builtinStatFs = new StatFs(dataDirectory.getPath());
        long blockSizeLong = hasLongApi ? builtinStatFs.getBlockSizeLong() : (long) builtinStatFs.getBlockSize();
        // Free bytes are the block size times the available block count, for example 4096 × 30000
        // = 122,880,000.
        long availableCount = blockSizeLong * (hasLongApi ? builtinStatFs.getAvailableBlocksLong() : (long) builtinStatFs.getAvailableBlocks());
        this.estimateSizeView.setText(FormatUtils.formatSize(selectedSize, u()));
        this.freeMemoryView.setText(FormatUtils.formatSize(availableCount, u()));
        // keep 100 MB free on top of the backup size
        if (availableCount < selectedSize + 104857600) {
            this.conclusionView.setVisibility(View.VISIBLE);
            // -65536 is opaque red in ARGB; the -1 used below is opaque white.
            this.freeMemoryView.setTextColor(-65536);
            setButtonEnabled(this.sendButton, false);
            setButtonEnabled(this.saveButton, false);
            return;
        }
        this.conclusionView.setVisibility(View.GONE);
        this.freeMemoryView.setTextColor(-1);
        setButtonEnabled(this.sendButton, true);
        setButtonEnabled(this.saveButton, true);
    }

    public final LinkedHashSet getSelectedBackupNames() {
        // A LinkedHashSet keeps list order and collapses duplicate names.
        LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>();
        for (BackupItem item : (ArrayList<BackupItem>) this.backupItems) {
            if (item.selected) {
                linkedHashSet.add(item.name);
            }
        }
        return linkedHashSet;
    }

    public static final class BackupAdapter extends RecyclerView.Adapter {
        public final List items;
        public final Runnable onItemCheckedChanged;

        public BackupAdapter(ArrayList arrayList, ActionRunnable onItemCheckedChanged) {
            this.items = arrayList;
            this.onItemCheckedChanged = onItemCheckedChanged;
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BackupViewHolder backupViewHolder = (BackupViewHolder) holder;
            BackupItem backupItem = (BackupItem) this.items.get(position);
            backupViewHolder.checkBox.setText(backupItem.label);
            // The listener is cleared first so that a recycled holder's old listener, still tied
            // to its previous item, does not fire during setChecked.
            backupViewHolder.checkBox.setOnCheckedChangeListener(null);
            backupViewHolder.checkBox.setChecked(backupItem.selected);
            // A fresh listener ties this checkbox to this row's BackupItem.
            backupViewHolder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, backupItem));
            TextView textView = backupViewHolder.sizeView;
            Context context = textView.getContext();
            textView.setText(FormatUtils.formatSize(backupItem.size, context));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new BackupViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_backup, viewGroup, false));
        }

        public static final class BackupViewHolder extends RecyclerView.ViewHolder {
            public final CheckBox checkBox;
            public final TextView sizeView;

            public BackupViewHolder(View view) {
                super(view);
                this.checkBox = (CheckBox) view.findViewById(R.id.cb);
                this.sizeView = (TextView) view.findViewById(R.id.tvSize);
            }
        }
    }

    public static final class BackupItem {
        public String name;
        public String label;
        public long size;
        /**
         * Rows start ticked, so every listed category is included until the user unticks it.
         */
        public boolean selected = true;
    }
}
