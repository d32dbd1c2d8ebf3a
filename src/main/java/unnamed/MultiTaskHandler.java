/*
 * Routes callbacks to one of several behaviours chosen by taskId, with target holding the object
 * that behaviour acts on. The one-argument accept handles results and errors of background work
 * (progress views, opening a downloaded file, recording a finished map-square load, reporting a
 * GPX export). apply either posts a gzip JSON request over HTTP and turns the reply into a
 * response, or clears dropped-event rows in a database. The two-argument accept runs list actions
 * on selected treks, a picks a filter option from a chip, and get asks a factory for a value.
 * Callers must pair taskId with the matching target type, because every branch casts target
 * without checking.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.chip.ChipGroup;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;
import com.pellafen.susanin.offline_maps.load_maps.BuyForMapSizeActivity;
import com.pellafen.susanin.offline_maps.load_maps.LoadMbtilesMapsActivity;
import com.pellafen.susanin.offline_maps.load_maps.LoadMultisizeActivity;
import com.pellafen.susanin.offline_maps.load_maps.ShubertLoaderActivity;
import com.pellafen.susanin.views.lists.ListTrekFragment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class MultiTaskHandler implements RequestRunner.Step, CursorSource.Query, Detectors.AutoDetectHandler, Consumer, ChipGroup.c, Acceptor {
    /**
     * Chooses the branch in the one-argument accept and in apply; the two-argument accept, a and
     * get ignore it.
     */
    public final int taskId;
    /**
     * Cast to a different type in each branch, so pairing it with the wrong taskId fails with
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final void accept(Object t1) {
        // Any taskId outside 4 to 9 lands in the default branch, which expects a ListTrekFragment
        // target and a Throwable argument.
        switch (taskId) {
            case 4: {
                BuyForMapSizeActivity activity = (BuyForMapSizeActivity) target;
                Throwable error = (Throwable) t1;
                int i = BuyForMapSizeActivity.REQUEST_CODE;
                activity.progressView.setVisibility(8);
                return;
            }
            case 5: {
                LoadMbtilesMapsActivity activity = (LoadMbtilesMapsActivity) target;
                File file = (File) t1;
                int i = LoadMbtilesMapsActivity.DEFAULT_CODE;
                // Only files longer than one byte are opened; an empty or one-byte download is
                // ignored without any message.
                if (file.length() > 1L) {
                    activity.openMapFile(Collections.singletonList(file));
                    return;
                }
                return;
            }
            case 6: {
                LoadMultisizeActivity activity = (LoadMultisizeActivity) target;
                Throwable error = (Throwable) t1;
                int i = LoadMultisizeActivity.DEFAULT_VALUE;
                activity.progressView.setVisibility(8);
                return;
            }
            case 7: {
                ShubertLoaderActivity activity = (ShubertLoaderActivity) target;
                Throwable error = (Throwable) t1;
                int[] colors = ShubertLoaderActivity.MARKER_COLORS;
                // The same message goes to the debug log and to the user; a null message shows up
                // as "null" in both texts.
                StringBuilder append = new StringBuilder().append("checkPermissionsAndDownload: error = ");
                String message = error.getMessage();
                Log.d(activity.tag, append.append(message).toString());
                activity.showDownloadError(String.format("Error = %s", message));
                return;
            }
            case 8: {
                SubscriptionDialogLauncher launcher = (SubscriptionDialogLauncher) target;
                Boolean interval = (Boolean) t1;
                int i = SubscriptionDialogLauncher.REQUEST_CODE;
                // currentSquare must be non-null here, because its id is read and saved before the
                // field is cleared.
                launcher.setStatus(1);
                launcher.hideProgress();

                String squareId;
                squareId = launcher.currentSquare.id;
                launcher.loadedSquares.add(squareId);
                launcher.saveLoadedSquares();
                launcher.currentSquare = null;
                launcher.loadCount++;
                LoadLimits limits = launcher.limits;
                int count = limits.boughtCount;
                SharedPreferences.Editor editor;
                // Bought loads are used up first; only when none remain is this load charged to
                // the free quota, stored as a comma list of epoch seconds.
                if (count > 0) {
                    limits.boughtCount = count - 1;
                    editor = limits.prefs.edit().putInt("PREF_BOUGHT_COUNT", limits.boughtCount);
                } else {
                    String string = limits.prefs.getString("PREF_FREE_COUNT", null);
                    // Example: stored "10000,abc,20000" at now 100000 keeps only 20000 (10000 +
                    // 86400 = 96400 is not above 100000), skips "abc" and appends the current
                    // time, so "20000,100000" is written back.
                    if (string != null && !string.trim().isEmpty()) {
                        String[] split = string.trim().split(",");
                        ArrayList arrayList = new ArrayList();
                        long currentTimeMillis = System.currentTimeMillis() / 1000;
                        // Keep only the free loads of the last 24 hours
                        for (String str : split) {
                            try {
                                long parseLong = Long.parseLong(str);
                                if (parseLong + 86400 > currentTimeMillis) {
                                    arrayList.add(parseLong);
                                }
                            } catch (NumberFormatException unused) {
                            }
                        }
                        // The current load is added after pruning, using a fresh clock reading.
                        arrayList.add(System.currentTimeMillis() / 1000);
                        editor = limits.prefs.edit().putString("PREF_FREE_COUNT", TextUtils.join(",", arrayList));
                    } else {
                        // With no stored list, or only whitespace, the list starts over with just
                        // this load's time.
                        editor = limits.prefs.edit().putString("PREF_FREE_COUNT", String.valueOf(System.currentTimeMillis() / 1000));
                    }
                }
                // A single apply saves whichever branch built the editor.
                editor.apply();
                // The analytics event is logged only while the launcher still has a context.
                Context context = launcher.u();
                if (context != null) {
                    Bundle bundle = BundleBuilder.of("square_id", squareId);
                    FirebaseAnalytics.getInstance(context).logEvent("osm_load", bundle);
                    return;
                }
                return;
            }
            case 9: {
                Context context = (Context) target;
                Boolean bool = (Boolean) t1;
                int i = GpxUtils.TYPE_NONE;
                // Clears the global loading flag and posts the same event code the default branch
                // posts, then picks the toast text from the Boolean result.
                MainActivity.isLoading = false;
                EventBus.getDefault().post(new TaggedValue(9));
                Toast.makeText(context, bool ? R.string.file_saved_in_folder_GPX_EXPORT : R.string.export_error_no_routes, 1).show();
                return;
            }
            default:
                ListTrekFragment fragment = (ListTrekFragment) target;
                Throwable error = (Throwable) t1;
                int i = ListTrekFragment.DEFAULT_POSITION;
                EventBus.getDefault().post(new TaggedValue(9));
                fragment.updateEmptyView(true);
                return;
        }
    }

    @Override
    public final Object apply(Object t1) {
        // Any exception, checked or not, leaves through sneakyThrow, so the caller receives it
        // unwrapped.
        try {
            switch (taskId) {
                case 0: {
                    TransportBackend backend = (TransportBackend) target;
                    TransportBackend.Request request = (TransportBackend.Request) t1;
                    URL url = request.url;
                    String logTag = Logger2.getTag("CctTransportBackend");
                    if (Log.isLoggable(logTag, 4)) {
                        Log.i(logTag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30 seconds; the read timeout comes from the
                    // backend.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here; 301, 302 and 307 come back as a response
                    // that carries the Location URL instead.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is sent only when the request has one.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The body is JSON from the backend's encoder, written through a
                    // BufferedWriter into a gzip stream to match the Content-Encoding header set
                    // above.
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                DataEncoder encoder = backend.encoder;
                                RequestBody body = request.body;
                                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                                EncoderConfig config = encoder.config;
                                JsonEncoderContext encoderContext = new JsonEncoderContext(bufferedWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
                                encoderContext.add(body);
                                // Closing the encoder context and flushing its writer push the
                                // buffered JSON into the gzip stream before that stream is closed
                                // below, which writes the gzip trailer.
                                encoderContext.close();
                                encoderContext.writer.flush();
                            } catch (Throwable writeError) {
                                try {
                                    gZIPOutputStream.close();
                                } catch (Throwable closeError) {
                                    SharedHelpers.addSuppressed(writeError, closeError);
                                }
                                throw writeError;
                            }
                            gZIPOutputStream.close();
                        } catch (Throwable streamError) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable closeError) {
                                    SharedHelpers.addSuppressed(streamError, closeError);
                                }
                            }
                            throw streamError;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        Logger2.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new TransportBackend.Response(500, null, 0L);
                    } catch (RuntimeWrapperException | IOException e2) {
                        Logger2.error("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                        return new TransportBackend.Response(400, null, 0L);
                    }
                    // Failures from here on are not mapped to status codes; they propagate through
                    // the outer catch.
                    int responseCode = httpURLConnection.getResponseCode();
                    String statusLogTag = Logger2.getTag("CctTransportBackend");
                    if (Log.isLoggable(statusLogTag, 4)) {
                        Log.i(statusLogTag, String.format("Status Code: %d", responseCode));
                    }
                    Logger2.debug(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                    Logger2.debug(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                    // Redirect statuses return the Location URL with no next-request delay; 303
                    // and every other code fall to the branches below.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        return new TransportBackend.Response(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                    }
                    // Any other non-200 status returns just the code, with no URL and zero delay.
                    if (responseCode != 200) {
                        return new TransportBackend.Response(responseCode, null, 0L);
                    }
                    InputStream inputStream = httpURLConnection.getInputStream();
                    TransportBackend.Response response;
                    try {
                        // The body is decompressed only when the server labelled it gzip;
                        // otherwise it is parsed as received.
                        InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                        try {
                            // Only nextRequestMillis from the parsed reply is kept in the
                            // response.
                            long j = ResponseParser.parse(new BufferedReader(new InputStreamReader(gZIPInputStream))).nextRequestMillis;
                            response = new TransportBackend.Response(responseCode, null, j);
                        } catch (Throwable readError) {
                            if (gZIPInputStream != null) {
                                try {
                                    gZIPInputStream.close();
                                } catch (Throwable closeError) {
                                    SharedHelpers.addSuppressed(readError, closeError);
                                }
                            }
                            throw readError;
                        }
                        if (gZIPInputStream != null) {
                            gZIPInputStream.close();
                        }
                    } catch (Throwable inputError) {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Throwable closeError) {
                                SharedHelpers.addSuppressed(inputError, closeError);
                            }
                        }
                        throw inputError;
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    return response;
                }
                // Deletes every row of log_event_dropped, then stamps last_metrics_upload_ms with
                // the source's clock time, and returns null.
                default: {
                    CursorSource cursorSource = (CursorSource) target;
                    SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) t1;
                    Encoding encoding = CursorSource.DEFAULT_ENCODING;
                    sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
                    sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + cursorSource.clock.getTime()).execute();
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs an action on the selected treks: t1 is the action code and t2 maps item ids (decimal
     * strings) to their records. Codes 0, 1, 2 and 5 export, remove, share and rename; any other
     * code only resets selection.
     */
    @Override
    public final void accept(Object t1, Object t2) {
        final TrekListFragment fragment = (TrekListFragment) target;
        int intValue = ((Integer) t1).intValue();
        Map<String, StoredRecord> itemIdMap = (Map<String, StoredRecord>) t2;
        int i = TrekListFragment.DEFAULT_POSITION;
        if (intValue == 0) {
            Log.d(fragment.tag, "onEvent: ActionModeListPointEvent.EXPORT");
            // Without storage permission, a permission request dialog is shown instead of
            // exporting; on SDK 30 and up it asks for read access, below that for write access.
            if (!StorageUtils.hasStoragePermission(fragment.s())) {
                ProgressDialogOwner.newInstance(fragment.B(R.string.request_message_export_import), new String[]{Build.VERSION.SDK_INT >= 30 ? "android.permission.READ_EXTERNAL_STORAGE" : "android.permission.WRITE_EXTERNAL_STORAGE"}, 5).z0(fragment.d0, null);
            } else {
                ExportRoutesTask exportRoutesTask = new ExportRoutesTask(fragment.u(), itemIdMap, null);
                // The export subscription is tracked in fragment.disposables.
                fragment.disposables.add(exportRoutesTask.start(false));
            }
        } else if (intValue == 1) {
            Log.d(fragment.tag, "onEvent: ActionModeListPointEvent.REMOVE");
            // Every key must parse as an int, otherwise Integer.parseInt throws before any removal
            // is started.
            Iterator<String> itemIdIterator = itemIdMap.keySet().iterator();
            int[] itemIntIds = new int[itemIdMap.size()];
            int idx = 0;
            while (itemIdIterator.hasNext()) {
                String next = itemIdIterator.next();
                itemIntIds[idx] = Integer.parseInt(next);
                idx++;
            }
            SharedHelpers.postCode(8, EventBus.getDefault());
            CompositeDisposable compositeDisposable = fragment.disposables;
            Context context = fragment.u();
            final ListRemovalTask listRemovalTask = new ListRemovalTask(fragment, itemIntIds, 1);
            float scale = RouteMath.SCALE;
            // The removal of itemIntIds is wrapped in a completable, given
            // ServiceRegistry.scheduler and the main scheduler, and subscribed with an observer
            // wrapping listRemovalTask; that observer is then added to fragment.disposables.
            RouteAction routeAction = new RouteAction(context, itemIntIds, 1);
            ActionCompletable completable = new ActionCompletable(routeAction);
            TaskScheduler scheduler = ServiceRegistry.scheduler;
            // A missing scheduler fails here, before anything is subscribed.
            if (scheduler == null) {
                throw new NullPointerException("scheduler is null");
            }
            SubscribeOnCompletable subscribeOn = new SubscribeOnCompletable(completable, scheduler);
            UiScheduler mainScheduler = MainScheduler.getMainScheduler();
            CompletableTask task = new SourceMapper(subscribeOn, mainScheduler);
            CompleteCallback callback = new CompleteCallback(listRemovalTask);
            CompletionObserver disposable = new CompletionObserver(callback);
            task.subscribe(disposable);
            compositeDisposable.add(disposable);
        } else if (intValue == 2) {
            Log.d(fragment.tag, "onEvent: ActionModeListPointEvent.SHARE");
            // With a network, the routes are exported for sharing via start(true); without one, a
            // share dialog is shown that holds the selected records and the fragment's
            // disposables.
            if (GeoUtils.isNetworkAvailable(fragment.u())) {
                ExportRoutesTask exportRoutesTask = new ExportRoutesTask(fragment.u(), itemIdMap, null);
                fragment.disposables.add(exportRoutesTask.start(true));
            } else {
                ShareDialogFragment newInstance = new ShareDialogFragment();
                Bundle args = new Bundle();
                args.putInt("KEY_TYPE", 3);
                newInstance.p0(args);

                newInstance.recordsById = itemIdMap;
                newInstance.callback = fragment.disposables;
                newInstance.z0(fragment.d0, null);
            }
            // The share is logged to analytics in both cases, as long as a context is available.
            Context context = fragment.u();
            if (context != null) {
                Bundle bundle = BundleBuilder.of("param", "0");
                FirebaseAnalytics.getInstance(context).logEvent("route_share", bundle);
            }
        } else if (intValue == 5) {
            Log.d(fragment.tag, "onEvent: ActionModeListPointEvent.RENAME");
            // Rename works on the first record the map's iterator yields; an empty map throws
            // NoSuchElementException here.
            StoredRecord storedRecord = itemIdMap.get(itemIdMap.keySet().iterator().next());
            String name = storedRecord.name;
            int id = storedRecord.id;
            View inflate = View.inflate(fragment.s(), R.layout.input_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.s());
            builder.setView(inflate);
            final EditText editText = (EditText) inflate.findViewById(R.id.edittext);
            editText.setHint(R.string.route_name_hint);
            // The default no-name label is left out of the field, so the hint shows instead.
            if (!name.equals(fragment.y().getString(R.string.no_name))) {
                editText.setText(name);
            }
            // setCancelable(false) means back and outside taps don't dismiss the dialog.
            builder.setCancelable(false).setPositiveButton(17039370, new RenameClickListener(
                    fragment,
                    editText,
                    id
            )).setNegativeButton(17039360, new DialogDismissListener(1));
            final AlertDialog create = builder.create();
            create.show();
            // Pressing the keyboard action also runs the rename through RenameEditorListener,
            // which gets the dialog too.
            editText.setOnEditorActionListener(new RenameEditorListener(
                    fragment,
                    editText,
                    id,
                    create
            ));
        }
        // Selection is reset in both lists for every code; the argument is false only for remove
        // (code 1) and true otherwise.
        boolean select = true;
        if (1 != intValue) select = false;
        fragment.subscription = null;
        fragment.allTreksList.resetSelection(!select);
        fragment.mapTreksList.resetSelection(!select);
    }

    public MultiTaskHandler(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Takes the checked chip id: chipOptionShow sets option 0 and any other id sets 1.
     */
    @Override
    public final void a(int i) {
        FilterFragment fragment = (FilterFragment) target;
        int defaultOption = FilterFragment.DEFAULT_OPTION;
        Log.d("FilterFragment", "setupTags: checkedId " + i);
        FilterState filterDatabase = fragment.filterState;
        filterDatabase.option = i == R.id.chipOptionShow ? 0 : 1;
    }

    /**
     * Delegates to the target factory on every call; nothing is cached.
     */
    @Override
    public final Object get() {
        return ((ValueFactory) target).create();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception be thrown without a throws clause, and the
        // RuntimeException return type lets callers write throw sneakyThrow(...) although it never
        // returns.
        throw (T) thrown;
    }
}
