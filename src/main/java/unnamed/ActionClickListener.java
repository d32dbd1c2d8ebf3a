/*
 * Handles clicks for many screens through one View.OnClickListener: the constructor stores an
 * action id and a target object, and onClick switches on that id, casts the target to the type its
 * branch expects and runs that branch's work. Most branches are a few calls on the target, such as
 * toggling views, asking for a permission or stepping a seek bar. A few are longer: one zips
 * selected backups on a background scheduler and reports to a progress dialog, one builds and
 * wires the route navigator's settings dialog, and one saves a trek description to SQLite. The
 * instance holds no state besides its two final fields.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.pellafen.susanin.R;
import com.pellafen.susanin.offline_maps.load_maps.LoadMbtilesMapsActivity;
import com.pellafen.susanin.offline_maps.load_maps.ShubertLoaderActivity;
import com.pellafen.susanin.views.custom.SeekbarWithButtons;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One instance serves one action; the caller must pair each id with a target of the matching type.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Its runtime type must match the branch picked by actionId, or onClick throws
     * ClassCastException at the cast.
     */
    public final Object target;
    /**
     * Ids 0 to 11 have their own branches; any other value falls to the default branch.
     */
    public final int actionId;

    public ActionClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Each case casts target separately, so the id alone decides which type is required.
        switch (actionId) {
            case 0:
                final CalendarFragment calendarFragment = (CalendarFragment) target;
                calendarFragment.launcher.launch(new ActionRunnable2(0, calendarFragment), new ActionCallback(0, calendarFragment));
                break;
            case 1:
                final CreateBackupFragment backupFragment = (CreateBackupFragment) target;
                File tmpDir = new File(backupFragment.u().getCacheDir(), "tmpBackupDir");
                // If the directory neither exists nor can be created, the click ends here without
                // a message.
                if (!tmpDir.exists() && !tmpDir.mkdirs())
                    break;

                // Runs before the temp file is created, so whatever it removes cannot include this
                // click's zip.
                FileCleaner.clean(tmpDir);

                try {
                    // createTempFile picks a unique name that starts with "backup" and ends in
                    // ".zip"; an IOException here skips to the catch and starts no backup.
                    File tmpFile = File.createTempFile("backup", ".zip", tmpDir);

                    // The authority is the package name plus ".provider", so a package named p
                    // gives "p.provider".
                    FileUriProvider fileProvider = FileUriProvider.forAuthority(backupFragment.u(),
                            backupFragment.u().getApplicationContext().getPackageName() + ".provider");
                    final Uri zipUri = fileProvider.getUri(tmpFile);

                    Set<String> fileNames = backupFragment.getSelectedBackupNames();

                    final ProgressDialogHelper mProgressDialog;
                    // The dialog is sized by the number of selected backup names; an empty
                    // selection gives a count of 0.
                    mProgressDialog = ProgressDialogHelper.create(backupFragment.u(), fileNames.size(), R.string.title_backup);

                    DisposableContainer disp = backupFragment.disposables;
                    DateValidator b = backupFragment.backupData;
                    // BackupWriter writes the selected backups into zipUri on the scheduler in
                    // ServiceRegistry.registry, off the main thread.
                    ReactiveSource work = new CallableSource<>(new BackupWriter(b, zipUri, fileNames))
                            .subscribeOn(ServiceRegistry.registry);
                    // All three callbacks share the same progress dialog, and only the last one
                    // also receives zipUri.
                    CompositeObserver observer = new CompositeObserver<>(
                            new SearchCloseListener(1, backupFragment, mProgressDialog),
                            new TaskAction(1, backupFragment, mProgressDialog),
                            new BackupResultAction(backupFragment, mProgressDialog, zipUri)
                    );
                    // Results are delivered on the main scheduler so the callbacks can touch the
                    // dialog and views.
                    work.observeOn(MainScheduler.getMainScheduler()).subscribe(observer);
                    // Adding the observer to the fragment's container ties the running backup to
                    // that container.
                    disp.add(observer);
                } catch (IOException e) {
                    Log.e("ActionClickListener", "backup", e);
                    Toast.makeText(backupFragment.u(), e.toString(), Toast.LENGTH_LONG).show();
                }
                break;
            case 2:
                ImportDialogTask importLauncher;
                // A null launcher makes the click do nothing.
                if ((importLauncher = ((MapFolderPickerFragment) target).importLauncher) != null)
                    importLauncher.run();
                break;
            case 3:
                RouteNavigator navigator = ((PointerNavigator) target).routeNavigator;
                View dialogSearchPointSettings = View.inflate(navigator.context, R.layout.dialog_search_point_settings, null);

                androidx.appcompat.app.d.a builder = new androidx.appcompat.app.d.a(navigator.context);
                builder.a.q = dialogSearchPointSettings;
                builder.d(android.R.string.ok, null)
                        .c(android.R.string.cancel, null);
                navigator.dialog = builder.f();

                Switch swEnable = dialogSearchPointSettings.findViewById(R.id.swEnable);
                Switch swShort = dialogSearchPointSettings.findViewById(R.id.swShort);
                Switch swNew = dialogSearchPointSettings.findViewById(R.id.swNew);
                SeekBar sbStep = dialogSearchPointSettings.findViewById(R.id.sbStep);
                SeekBar sbInterval = dialogSearchPointSettings.findViewById(R.id.sbInterval);
                SeekBar sbVoiceSpeed = dialogSearchPointSettings.findViewById(R.id.sbVoiceSpeed);
                SeekBar sbFinish = dialogSearchPointSettings.findViewById(R.id.sbFinishDistance);
                TextView tvStepValue = dialogSearchPointSettings.findViewById(R.id.tvStepValue);
                TextView tvIntervalValue = dialogSearchPointSettings.findViewById(R.id.tvIntervalValue);
                TextView tvVoiceSpeedValue = dialogSearchPointSettings.findViewById(R.id.tvVoiceSpeedValue);
                TextView tvFinishValue = dialogSearchPointSettings.findViewById(R.id.tvFinishValue);
                Spinner spLang = dialogSearchPointSettings.findViewById(R.id.spLang);
                View btnShortHelp = dialogSearchPointSettings.findViewById(R.id.btnShortHelp);
                View btnStepHelp = dialogSearchPointSettings.findViewById(R.id.btnStepHelp);
                View btnIntervalHelp = dialogSearchPointSettings.findViewById(R.id.btnIntervalHelp);
                View btnFinishHelp = dialogSearchPointSettings.findViewById(R.id.btnFinishHelp);
                View btnNewHelp = dialogSearchPointSettings.findViewById(R.id.btnNewHelp);

                // Initial values are set before any listener is attached, so these programmatic
                // changes do not trigger the listeners wired below.
                swEnable.setChecked(navigator.enabled);
                swShort.setChecked(navigator.shortHelp);
                sbStep.setProgress(StepValues.toProgress(navigator.step));
                // An interval of 30 seconds gives progress (30 - 10) / 10 = 2.
                sbInterval.setProgress((navigator.interval - 10) / 10);
                // A voice speed of 1.0 gives progress 10 - 5 = 5, and 0.5 gives 0.
                sbVoiceSpeed.setProgress((int) ((navigator.voiceSpeed * 10) - 5));
                // A finish distance of 5 metres gives progress 4.
                sbFinish.setProgress(navigator.finishDistance - 1);
                // Index 0 of the spinner means English; any other state selects index 1.
                spLang.setSelection(navigator.english ? 0 : 1);
                tvStepValue.setText(navigator.context.getString(R.string.meters_format, navigator.step));
                tvIntervalValue.setText(navigator.context.getString(R.string.seconds_format, navigator.interval));
                // A voice speed of 1.25 is shown as "125%".
                tvVoiceSpeedValue.setText(String.format(Locale.getDefault(), "%d%%", (int) (navigator.voiceSpeed * 100)));
                tvFinishValue.setText(navigator.context.getString(R.string.meters_format, navigator.finishDistance));

                swEnable.setOnCheckedChangeListener(new CheckedChangeDispatcher(1, navigator));
                swShort.setOnCheckedChangeListener(new ShortHelpListener(navigator));

                // Starts false and is shared only with the listener of swNew.
                AtomicBoolean checkedInUserCode = new AtomicBoolean(false);
                swNew.setOnCheckedChangeListener(new NewSwitchListener(navigator, checkedInUserCode));

                // Each seek bar's change action also gets its label, so the shown value follows
                // the bar.
                sbStep.setOnSeekBarChangeListener(new RouteNavigator.SeekListener(new StepChangeAction(1, navigator, tvStepValue)));
                sbInterval.setOnSeekBarChangeListener(new RouteNavigator.SeekListener(new IntervalChangeAction(1, navigator, tvIntervalValue)));
                sbVoiceSpeed.setOnSeekBarChangeListener(new VoiceSpeedSeekListener(navigator, new VoiceSpeedChangeAction(2, navigator, tvVoiceSpeedValue)));
                sbFinish.setOnSeekBarChangeListener(new RouteNavigator.SeekListener(new FinishChangeAction(1, navigator, tvFinishValue)));

                spLang.setOnItemSelectedListener(new OptionSelectedListener(navigator));

                btnShortHelp.setOnClickListener(new HelpClickListener(navigator, 1));
                btnStepHelp.setOnClickListener(new CancelClickListener(11, navigator));
                btnIntervalHelp.setOnClickListener(new ClickDispatcher3(10, navigator));
                btnFinishHelp.setOnClickListener(new DemoClickListener(5, navigator));
                btnNewHelp.setOnClickListener(new HelpClickListener(navigator, 0));
                break;
            case 4:
                final DescriptionMapFragment mapFragment = (DescriptionMapFragment) target;
                Log.d(DescriptionMapFragment.TAG, "onCreateView: fab");
                DescriptionMapFragment.MapDescriptionListener listener = mapFragment.listener;
                // Without a listener the click only logs.
                if (listener != null) {
                    // The cast assumes the listener is a MapDescriptionCallback; the map loader is
                    // launched for its position with false.
                    MapDescriptionCallback callback = (MapDescriptionCallback) listener;
                    callback.fragment.launchMapLoader(callback.position, false);
                }
                break;
            case 5:
                LoadMbtilesMapsActivity mbtilesActivity = (LoadMbtilesMapsActivity) target;
                mbtilesActivity.requestStoragePermission();
                break;
            case 6:
                ShubertLoaderActivity loaderActivity = (ShubertLoaderActivity) target;
                // The loader is cancelled before the state changes, so the new state is set once
                // loading is stopped.
                loaderActivity.loader.cancel();
                loaderActivity.setState(1);
                break;
            case 7:
                Runnable onClickListener = (Runnable) target;
                onClickListener.run();
                break;
            case 8:
                final IconPickerFragment iconFragment = (IconPickerFragment) target;
                ParcelWriter.logEvent(iconFragment.u(), "new_points_write_mail");
                // SENDTO with a "mailto:" URI limits the choice to apps that handle email.
                String[] addresses = {"feedback@app.example"};
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, addresses);
                email.putExtra(Intent.EXTRA_SUBJECT, iconFragment.B(R.string.email_subject_new_icons));
                // Without this check, startActivity would throw ActivityNotFoundException when no
                // app can handle the intent.
                if (email.resolveActivity(iconFragment.k0().getPackageManager()) != null)
                    iconFragment.startActivity(email);
                break;
            case 9:
                SeekbarWithButtons seekbarWithButtons = (SeekbarWithButtons) target;
                // API 24 and above step through SeekBarCompat; older versions call setProgress
                // directly, so progress 7 becomes 8 either way.
                if (Build.VERSION.SDK_INT >= 24)
                    SeekBarCompat.setProgressCompat(seekbarWithButtons.seekBar, seekbarWithButtons.seekBar.getProgress() + 1);
                else seekbarWithButtons.seekBar.setProgress(seekbarWithButtons.seekBar.getProgress() + 1);
                break;
            case 10:
                final DescriptionPointFragment pointFragment = (DescriptionPointFragment) target;
                // The editor and save buttons are shown and the title hidden, which switches the
                // fragment into edit mode.
                pointFragment.descriptionEdit.setVisibility(View.VISIBLE);
                pointFragment.buttonsSave.setVisibility(View.VISIBLE);
                pointFragment.titleContainer.setVisibility(View.GONE);
                break;
            case 11:
                final TrekDescriptionFragment trekFragment = (TrekDescriptionFragment) target;
                // The model is updated first so the database row and the text view both read the
                // same string.
                trekFragment.trekInfo.description = trekFragment.descriptionEditText.getText().toString();
                String description = trekFragment.trekInfo.description;
                String trekPosition = trekFragment.trekPosition;

                TrekDatabaseHelper databaseHelper = new TrekDatabaseHelper(trekFragment.s());
                SQLiteDatabase database = databaseHelper.getWritableDatabase();

                ContentValues contentValues = new ContentValues();
                contentValues.put("description", description);
                // Only rows whose position column equals trekPosition are updated; no row is
                // inserted if none match.
                database.update("treksDescriptionTable", contentValues, "position = " + trekPosition, null);

                // Both the database and its helper are closed before the views are refreshed, so
                // this click keeps no connection open.
                database.close();
                databaseHelper.close();

                trekFragment.descriptionTextView.setText(trekFragment.trekInfo.description);
                trekFragment.showDescriptionView();

                break;
            default:
                // Every id outside 0 to 11 lands here and requires a RouteDescriptionFragment
                // target.
                RouteDescriptionFragment routeFragment = (RouteDescriptionFragment) target;
                routeFragment.descriptionEdit.requestFocus();
                break;
        }
    }
}
