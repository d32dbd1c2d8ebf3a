package unnamed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;

import java.util.HashSet;

/**
 * The backup screen (drawer nav_backup): "create" measures each part (progress) and opens
 * CreateBackupFragment with the sizes; "restore" picks a ZIP (GET_CONTENT, request 1) and unzips it
 * over the app's data (TaskAdapter.importBackup), then DeferredAction reports it.
 */
public class CalendarFragment extends Fragment implements BackPressHandler {
    public static final String TAG = CalendarFragment.class.getSimpleName();

    public final DisposableBag disposables = new DisposableBag(0);
    public DateValidator dateValidator;
    public View progressView;
    public final PermissionLauncher launcher = new PermissionLauncher();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dateValidator = new DateValidator(l0());
        LinearLayout root = new LinearLayout(l0());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setClickable(true);
        Toolbar toolbar = new Toolbar(l0());
        toolbar.setTitle(R.string.title_backup);
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_revert);
        toolbar.setNavigationOnClickListener(new ClickDispatcher2(0, this));
        root.addView(toolbar);
        int pad = (int) (16 * y().getDisplayMetrics().density);
        TextView info = new TextView(l0());
        info.setText(R.string.ge_backup_info);
        info.setPadding(pad, pad, pad, pad);
        root.addView(info);
        Button create = new Button(l0());
        create.setText(R.string.ge_backup_create);
        create.setOnClickListener(new ActionClickListener(0, this));
        root.addView(create);
        Button restore = new Button(l0());
        restore.setText(R.string.ge_backup_restore);
        restore.setOnClickListener(v -> launcher.launch(() -> new DispatchingConsumer2(0, this).accept(Boolean.TRUE), null));
        root.addView(restore);
        ProgressBar progress = new ProgressBar(l0());
        progress.setVisibility(View.GONE);
        progressView = progress;
        root.addView(progress);
        return root;
    }

    /** The sizes are measured: the backup screen opens over this one. */
    public final void onSizesReady(ProgressDialogHelper progress) {
        progress.dismiss();
        progressView.setVisibility(View.GONE);
        CreateBackupFragment fragment = new CreateBackupFragment();
        fragment.backupData = dateValidator;
        androidx.fragment.app.a ft = new androidx.fragment.app.a(w());
        ft.e(R.id.top_container, fragment, CreateBackupFragment.TAG, 1);
        ft.d();
        ft.h();
    }

    /** Unzips the chosen backup; each part's name is kept so DeferredAction knows what came back. */
    public final void restoreFrom(Uri uri) {
        Log.d(TAG, "continueRestoreFlow: " + uri);
        ProgressDialogHelper progress = ProgressDialogHelper.create(l0(), 10, R.string.ge_restoring);
        HashSet<String> restored = new HashSet<>();
        Consumer onPart = part -> {
            restored.add((String) part);
            progress.progressBar.setProgress(restored.size());
            progress.messageView.setText(dateValidator.getTitle((String) part));
        };
        CompositeObserver observer = new CompositeObserver<>(onPart, new ActionCallback(1, this, progress), new DeferredAction(this, progress, restored, 0));
        new ObservableCreate<>(new TaskAdapter(0, dateValidator, uri)).subscribeOn(ServiceRegistry.registry)
                .observeOn(MainScheduler.getMainScheduler()).subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == -1 && data != null && data.getData() != null) {
            restoreFrom(data.getData());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void V(int requestCode, String[] permissions, int[] grantResults) {
        launcher.onResult(requestCode, grantResults);
    }

    @Override
    public void Y() {
        this.I = true;
        if (s() instanceof MainActivity) ((MainActivity) s()).setDrawerLocked(true);
    }

    @Override
    public void Z() {
        if (s() instanceof MainActivity) ((MainActivity) s()).setDrawerLocked(false);
        this.I = true;
    }

    @Override
    public void N() {
        disposables.dispose();
        this.I = true;
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    /** Runs an action once the app may read and write the backup's files (asks below Android 10, where they may lie on shared storage). */
    public final class PermissionLauncher {
        public static final int REQUEST = 12;
        public Runnable granted;
        public Object denied;

        public void launch(Runnable granted, Object denied) {
            if (android.os.Build.VERSION.SDK_INT >= 29 || StorageUtils.hasStoragePermission(l0())) {
                granted.run();
                return;
            }
            this.granted = granted;
            this.denied = denied;
            j0(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST);
        }

        public void onResult(int requestCode, int[] grantResults) {
            if (requestCode != REQUEST || granted == null) return;
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                granted.run();
            } else if (denied instanceof Runnable) {
                ((Runnable) denied).run();
            }
            granted = null;
        }
    }
}
