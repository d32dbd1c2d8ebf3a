/*
 * Shows one saved point from its fragment arguments and lets the user edit its description, play
 * its audio note, manage photos and tags, and save marker style changes. onCreate reads the
 * arguments and looks for an audio file named after the point id. onCreateView builds the title
 * with coordinates in the preferred format, loads the photo files listed in the database and binds
 * the buttons. From onActivityResult, a device image is copied by an ImageCopyTask through a
 * reactive chain, and a camera photo is recorded in the database. onPause compares the marker
 * style and photo count with the values captured at creation; when any differ it writes the style
 * to the savedpoints table and announces it through the event dispatcher and the optional
 * pointListener.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.pellafen.susanin.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Фрагмент, отображающий полную информацию о выбранной точке: название, описание,
 * координаты, фотографии, аудио-заметку и теги. Сохраняет изменения стиля маркера
 * (размер, цвет, форма) при уходе с экрана, воспроизводит аудио и управляет фото.
 *
 */
public class DescriptionPointFragment extends BaseFragment3 implements BackPressHandler {
    /**
     * Log tag taken from the class's simple name; logTag is the same string under a second name.
     */
    public static final String LOG = DescriptionPointFragment.class.getSimpleName();
    public static final String logTag = LOG;

    // Данные точки
    public int pointId;
    public String pointName;
    public String pointDescription;
    /**
     * Display text placed in the title as given; it is never parsed here.
     */
    public String pointTime;
    public double latitude;
    public double longitude;
    /**
     * Accuracy is truncated to whole units and shown with an m suffix in the title.
     */
    public double accuracy;

    // Исходные значения стиля маркера
    public int sizePoint;
    /**
     * onPause compares these with pointStyle to decide whether anything needs writing.
     */
    public int colorPoint;
    public int shapePoint;

    /**
     * Files of the point's photos, replaced by each loadPhotos call; onCreateView and onPause
     * expect it to be non-null.
     */
    public ArrayList<File> photoPaths;
    /**
     * Photo count when the view was created; onPause treats a different current count as a change
     * worth saving.
     */
    public int photoCount;
    /**
     * Supplies the current color, shape and size that onPause reads, so it must be set before the
     * fragment pauses.
     */
    public PointPickerView pointStyle;

    /**
     * Static, so every instance shares it. Each onCreate and onCreateView overwrites it, leaving
     * null when no matching file is found or storage cannot be read.
     */
    public static String audioPath;

    /** Аудио-заметка этой точки, найденная в onCreate */
    private String pointAudioPath;

    /** Файл нового фото, добавляемый к точке в onActivityResult */
    public File photoFile;

    /**
     * Made visible when a device image copy starts in onActivityResult.
     */
    public ProgressBar progressBar;
    public TextView titleView;
    public EditText descriptionEdit;
    public TextView descriptionView;
    public ImageView photoView;
    public LinearLayout buttonsSave;
    public LinearLayout titleContainer;
    public RecyclerView photosRecycler;

    /** Фоновое копирование выбранного изображения */
    public CompositeObserver photoTask;

    /** Нужно ли перечитать фото в onResume */
    public boolean pendingRefresh;
    /** Не сохранять стиль маркера в onPause */
    public boolean skipSave;
    /**
     * Optional callback; onPause sends it a PointUpdate only when something changed.
     */
    public Consumer2<PointUpdate> pointListener = null;

    /**
     * Воспроизведение сохранённой аудио-заметки. При запуске воспроизведения кнопка
     * переключается в режим паузы; при ошибке подготовки плеер освобождается
     * и кнопка воспроизведения восстанавливается.
     */
    public View.OnClickListener playListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            ((ImageButton) v).setImageResource(android.R.drawable.ic_media_pause);

            // A fresh player is created per tap, and the tap handler is swapped before preparing,
            // so a second tap reaches StopPlaybackListener with this player instead of starting
            // another.
            final MediaPlayer mp = new MediaPlayer();
            v.setOnClickListener(new StopPlaybackListener(1, this, mp));
            mp.setOnCompletionListener(new PlaybackCompletionListener(this, v));

            try {
                // Reads the shared static audioPath, which onCreateView set just before binding
                // this listener.
                mp.setDataSource(audioPath);
                mp.prepare();
                mp.start();
            } catch (Exception e) {
                // On any failure the player is freed and the button returns to the play icon and
                // this same listener, so the user can try again.
                mp.release();
                ((ImageButton) v).setImageResource(android.R.drawable.ic_media_play);
                v.setOnClickListener(DescriptionPointFragment.this.playListener);
                Log.e(LOG, "mp.prepare()", e.getCause());
            }
        }
    };

    /** Сохраняет изменённое описание точки в базу данных и выходит из режима редактирования */
    public View.OnClickListener saveListener = v -> {
        // The field is updated first because exitEditMode copies pointDescription back into the
        // editor, and that copy must be the saved text.
        pointDescription = descriptionEdit.getText().toString();
        String description = this.pointDescription;
        int id = this.pointId;
        SQLiteOpenHelper helper = new TrekDatabaseHelper(getActivity());
        SQLiteDatabase database = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("description", description);
        // Only the description column of the row whose id matches pointId changes; the helper is
        // opened and closed on every save.
        database.update("savedpoints", values, "id = " + id, null);
        database.close();
        helper.close();
        descriptionView.setText(pointDescription);
        exitEditMode();
    };

    /** Отменяет редактирование описания */
    public FragmentClickListener cancelListener = new FragmentClickListener(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default, for example pointId 0, and only the
        // name gets a fallback.
        if (getArguments() != null) {
            this.pointId = getArguments().getInt("id");
            this.pointName = this.getArguments().getString("name");
            this.pointDescription = this.getArguments().getString("description");
            this.pointTime = this.getArguments().getString("time");
            this.latitude = this.getArguments().getDouble("latitude");
            this.longitude = this.getArguments().getDouble("longitude");
            this.accuracy = this.getArguments().getDouble("accuracy");
            this.colorPoint = this.getArguments().getInt("color_point");
            this.sizePoint = this.getArguments().getInt("size_point");
            this.shapePoint = this.getArguments().getInt("shape_point");
            Logger3.log(new StringBuilder(""), pointId, "M_ID");
        }
        if (this.pointName == null) {
            // A null name, whether from missing arguments or a missing key, becomes the no_name
            // string, so the title never shows null.
            this.pointName = getResources().getString(R.string.no_name);
        }
        // Поиск аудио-заметки по имени файла, содержащему ID точки, в папке Audio
        File audioDir = StorageUtils.getSoundsDir(this.getContext(), false);
        String audioPathTmp = null;
        // The search is skipped when read permission is still needed or the folder is missing,
        // which leaves the path null.
        if (!StoragePermissionHelper.needsReadStoragePermission(requireContext()) && audioDir.exists()) {
            for (String elem : audioDir.list()) {
                try {
                    if (this.pointId==Integer.parseInt(elem.replaceFirst(".3gp",""))) {
                        audioPathTmp = audioDir.getPath() + File.separator + elem;
                        break;
                    }
                }
                catch (NumberFormatException e) {
                    // A name that is not a number after the suffix is removed is logged and
                    // skipped; the search does not stop.
                    Log.e("DescriptionPoint", e.getMessage());
                }
            }
        }
        // Kept per instance so onCreateView can check the file again; the static copy is what the
        // player reads.
        this.pointAudioPath = audioPathTmp;
        DescriptionPointFragment.audioPath = audioPathTmp;
        pendingRefresh = false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View V = inflater.inflate(R.layout.fragment_description, container, false);
        // Checked again on each view creation, so a note deleted while the view was gone hides the
        // audio block below.
        audioPath = pointAudioPath != null && new File(pointAudioPath).exists() ? pointAudioPath : null;

        // Кнопка «Назад»
        V.findViewById(R.id.btnBack).setOnClickListener(new FragmentClickListener(this, 0));

        // Кнопка «Удалить»
        V.findViewById(R.id.btnDelete).setOnClickListener(new DeleteClickListener(9, this));

        this.buttonsSave = V.findViewById(R.id.buttonsSave);
        Button buttonSave = V.findViewById(R.id.buttonSave);
        // The save and cancel handlers are fields created with the fragment, so the same instances
        // are bound to every new view.
        buttonSave.setOnClickListener(saveListener);
        Button buttonCancel = V.findViewById(R.id.buttonCancel);
        buttonCancel.setOnClickListener(cancelListener);
        this.progressBar = V.findViewById(R.id.descriptionPb);
        titleContainer = V.findViewById(R.id.title_container);
        descriptionEdit = V.findViewById(R.id.descriptionEditText);
        // The editor starts hidden; exitEditMode hides it again along with the save and cancel
        // buttons.
        descriptionEdit.setVisibility(View.GONE);
        descriptionView = V.findViewById(R.id.descriptionTextView);
        descriptionView.setOnClickListener(new ActionClickListener(10, this));

        // With no description the view shows a prompt while the editor stays empty, so saving
        // without typing stores an empty string.
        if (this.pointDescription == null) {
            descriptionView.setText(getResources().getString(R.string.add_description));
        }
        else {
            descriptionView.setText(this.pointDescription);
            descriptionEdit.setText(this.pointDescription);
        }

        photosRecycler = V.findViewById(R.id.rvPhotos);
        titleView = V.findViewById(R.id.textViewTitle);

        double lat = this.latitude;
        double lon = this.longitude;
        Context context = requireContext();
        // The preference is stored as a string: 0 selects decimal degrees, 1 selects degrees with
        // decimal minutes, and any other number selects degrees, minutes and seconds.
        byte coordFormat = Byte.parseByte(PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_coordinates_format_display", "0"));
        String[] coordArr;
        if (coordFormat == 0) {
            coordArr = new String[]{GeoUtils.formatDecimal(lat), GeoUtils.formatDecimal(lon)};
        } else if (coordFormat == 1) {
            // Градусы и десятичные минуты
            double absLat = Math.abs(lat);
            double absLon = Math.abs(lon);
            coordArr = new String[2];
            // Degrees and minutes come from the absolute value and the sign is prefixed: -48.4647
            // gives a minus sign, 48 degrees and 0.4647 × 60 = 27.882 minutes for formatDecimal.
            int latDeg = (int) absLat;
            coordArr[0] = (lat < 0.0 ? "-" : "") + latDeg + "\u00b0"
                    + GeoUtils.formatDecimal((absLat - latDeg) * 60.0, 4) + "\u2032";
            int lonDeg = (int) absLon;
            coordArr[1] = (lon < 0.0 ? "-" : "") + lonDeg + "\u00b0"
                    + GeoUtils.formatDecimal((absLon - lonDeg) * 60.0, 4) + "\u2032";
        } else {
            // Градусы, минуты и секунды
            double absLat = Math.abs(lat);
            double absLon = Math.abs(lon);
            coordArr = new String[2];
            int latDeg = (int) absLat;
            // For 48.4647 the whole minutes are (int)(0.4647 × 60) = 27. The seconds come from the
            // fraction of 48.4647 × 60 = 2787.882, so 0.882 × 60 = 52.92.
            double latMinutes = absLat * 60.0;
            coordArr[0] = (lat < 0.0 ? "-" : "") + latDeg + "\u00b0"
                    + (int) ((absLat - latDeg) * 60.0) + "\u2032"
                    + GeoUtils.formatDecimal((latMinutes - (int) latMinutes) * 60.0, 2) + "\u2033";
            int lonDeg = (int) absLon;
            double lonMinutes = absLon * 60.0;
            coordArr[1] = (lon < 0.0 ? "-" : "") + lonDeg + "\u00b0"
                    + (int) ((absLon - lonDeg) * 60.0) + "\u2032"
                    + GeoUtils.formatDecimal((lonMinutes - (int) lonMinutes) * 60.0, 2) + "\u2033";
        }
        String latStr = coordArr[0];
        String lonStr = coordArr[1];

        // Формируем многострочный заголовок: имя, время, координаты, точность
        String Title = this.pointName + "\n \n" + this.pointTime + "\n" + getString(R.string.lat) + " " + latStr + "\n" + getString(R.string.lon) +
                " " + lonStr + "\n" + getString(R.string.acc) + " " + GeoUtils.groupDigits(String.valueOf((int) this.accuracy))
                + " m";
        // The title has these lines: name, a blank line, time, latitude, longitude and accuracy.
        // Casting accuracy to int truncates it, so 12.9 shows as 12 before groupDigits.
        titleView.setText(Title);

        // Блок аудио-воспроизведения — отображается только если файл аудио найден
        if (audioPath != null) {
            // This runs only when a note file exists; otherwise the block stays as inflated and no
            // audio listeners are bound.
            LinearLayout playPause = V.findViewById(R.id.play_pause);
            playPause.setVisibility(View.VISIBLE);
            ImageButton btn = V.findViewById(R.id.play_button);
            btn.setOnClickListener(playListener);
            ImageButton deleteAudioBtn = V.findViewById(R.id.delete_button);
            // The delete handler receives the playPause container along with the fragment.
            deleteAudioBtn.setOnClickListener(new ClickHandler2(4, this, playPause));
        }

        // Кнопка «Поделиться»
        V.findViewById(R.id.btnShare).setOnClickListener(new ClickDispatcher3(12, this));

        // Кнопка «Фото»
        V.findViewById(R.id.btnPhoto).setOnClickListener(new ClickDispatcher(17, this));

        // Загружаем список фотографий, привязанных к точке
        loadPhotos();
        // Baseline for onPause, which compares it with photoPaths.size() after any later
        // loadPhotos call.
        photoCount = photoPaths.size();
        // With no photos the grid is left unset, so its trailing add cell does not appear either.
        if (!photoPaths.isEmpty())
            showPhotos(photoPaths);

        // Posted to the view's queue, so TaskRunnable2 runs after this method has returned the
        // view.
        V.post(new TaskRunnable2(7, this, V));

        // Настраиваем и запускаем контроллер чипов тегов
        ChipGroup chipGroupTags = V.findViewById(R.id.chipGroupTags);
        View btnNoTags = V.findViewById(R.id.btnNoTags);
        // The controller is created and bound for this point, and no reference to it is kept.
        new TagChipController(requireContext(), getParentFragmentManager(),
                pointId, chipGroupTags, btnNoTags, (short) 0,
                null)
                .bind();

        return V;
    }

    /**
     * Создаёт новый экземпляр фрагмента и передаёт все данные точки через аргументы.
     *
     * @return сконфигурированный экземпляр {@link DescriptionPointFragment}
     */
    public static DescriptionPointFragment newInstance(int id, String name, String description,
                                                       String time, Double latitude, Double longitude,
                                                       Double accuracy, int colorPoint, int sizePoint,
                                                       int shapePoint) {
        DescriptionPointFragment f = new DescriptionPointFragment();
        Bundle args = new Bundle();
        // These keys must match the ones onCreate reads.
        args.putInt("id", id);
        args.putString("name", name);
        args.putString("description", description);
        args.putString("time", time);
        // putDouble unboxes latitude, longitude and accuracy, so a null for any of them throws
        // NullPointerException.
        args.putDouble("latitude", latitude);
        args.putDouble("longitude", longitude);
        args.putDouble("accuracy", accuracy);
        args.putInt("color_point", colorPoint);
        args.putInt("size_point", sizePoint);
        args.putInt("shape_point", shapePoint);

        f.setArguments(args);
        return f;
    }

    /**
     * Обрабатывает возврат с результатом фото.
     * Для requestCode 2 запускает {@link ImageCopyTask} в фоновом потоке и показывает прогресс;
     * для requestCode 1 добавляет файл {@link #photoFile} к точке.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(LOG, "onActivityResult: before");
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(LOG, "onActivityResult: after");
        // Cancelled or failed results are ignored; request code 2 also needs a returned URI.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2 && data != null) {
                Log.d(LOG, "onActivityResult: data " + data.getData());
                if (data.getData() != null) {
                    Uri uri = data.getData();
                    Log.d(LOG, "copyImageToAppFolder: uri " + uri);

                    // Only one copy runs at a time, because the previous copy's subscription is
                    // disposed before the new one starts.
                    if (this.photoTask != null) {
                        DisposableHelper.dispose(this.photoTask);
                    }
                    this.progressBar.setVisibility(View.VISIBLE);

                    ImageCopyTask task = new ImageCopyTask(1, this, uri);

                    // The task is subscribed on ServiceRegistry.registry and its result is
                    // delivered on the main scheduler to ImageCopyHandler; errors go to
                    // RxCallbacks.onError.
                    ReactiveSource photoCopyObservable = new CallableSource<>(task)
                            .subscribeOn(ServiceRegistry.registry)
                            .observeOn(MainScheduler.getMainScheduler());

                    ImageCopyHandler handler = new ImageCopyHandler(6, this);
                    RxCallbacks.ErrorCallback errorHandler = RxCallbacks.onError;
                    RxCallbacks.NoOpAction completeAction = RxCallbacks.onComplete;

                    CompositeObserver disposable = new CompositeObserver<>(handler, errorHandler, completeAction);
                    photoCopyObservable.subscribe(disposable);
                    // Kept so that a later pick or onDestroy can dispose it.
                    this.photoTask = disposable;
                }
            }
            else if (requestCode == 1) {
                // Only the file name, not its directory, is passed to addPhotoToPoint.
                if (photoFile!=null) {
                    TrekDatabaseHelper.addPhotoToPoint(this.getContext(),
                            this.pointId,
                            photoFile.getName());
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Disposing here stops a copy started from onActivityResult from reporting after the
        // fragment is destroyed.
        if (this.photoTask != null) {
            DisposableHelper.dispose(this.photoTask);
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Если стиль маркера или число фото изменились — сохраняем новые значения в базу данных
        if (!skipSave && (colorPoint != pointStyle.color ||
                shapePoint != pointStyle.shape
                || sizePoint != pointStyle.size
                || photoCount != photoPaths.size())) {

            // A changed photo count alone also rewrites the three style columns, posts the event
            // and notifies the listener; the photos column is not written here.
            Context context = this.getContext();
            long id = this.pointId;
            SQLiteOpenHelper helper = new TrekDatabaseHelper(context);
            SQLiteDatabase database = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("shape_point", pointStyle.shape);
            values.put("color_point", pointStyle.color);
            values.put("size_point", pointStyle.size);
            database.update("savedpoints", values, "id = " + id, null);
            database.close();
            helper.close();

            // The dispatcher announces the new style and name; the listener gets the same values
            // plus the current photo count.
            PointRenamedEvent event = new PointRenamedEvent(pointId,
                    pointStyle.size,
                    pointStyle.color,
                    pointStyle.shape,
                    pointName);
            EventDispatcher.getInstance().post(event);
            if (pointListener != null) {
                pointListener.accept(new PointUpdate(pointName,
                        null,
                        null,
                        pointStyle.color,
                        pointStyle.shape,
                        pointStyle.size,
                        pointId,
                        null,
                        photoPaths == null ? 0 : photoPaths.size()));
            }
            // The chosen style is also passed to MarkerDefaults.saveStyle, separately from the
            // point's row.
            MarkerDefaults.saveStyle(
                    this.getContext(),
                    pointStyle.shape,
                    pointStyle.color,
                    pointStyle.size);
        }
        // Posted on every pause and paired with the true value that onResume posts.
        EventDispatcher.getInstance().post(new TaggedValue(17,false));
        super.onPause();
    }

    /**
     * Загружает файлы фотографий, привязанных к текущей точке, по именам из базы данных.
     * При отсутствии разрешения на чтение хранилища возвращает пустой список.
     *
     * @return список доступных файлов фотографий (может быть пустым)
     */
    public final List<File> loadPhotos() {
        // Also replaces photoPaths, so callers may use either the return value or the field.
        Context ctx = this.getContext();
        long id = this.pointId;
        ArrayList<File> photos = new ArrayList<>();

        File dir = StorageUtils.getPhotosDir(ctx, false);
        // A missing directory, or read permission still needed, gives an empty list without
        // touching the database.
        if (dir.exists() && !StoragePermissionHelper.needsReadStoragePermission(ctx)) {
            // Извлекает строку с перечнем имён файлов фотографий, привязанных к точке
            TrekDatabaseHelper db = new TrekDatabaseHelper(ctx);
            SQLiteDatabase database = db.getWritableDatabase();
            // The photos column holds comma-separated names without extension: a1,b2 means a1.jpg
            // and b2.jpg.
            Cursor query = database.query("savedpoints", new String[]{"id", "photos"}, "id = ?", new String[]{String.valueOf(id)}, null, null, null);
            String[] photoFilenames = null;
            if (query.moveToFirst()) {
                int index = query.getColumnIndex("photos");
                // A missing column or a null value leaves photoFilenames null, which skips the
                // matching below.
                String photoFilenamesFromDb = index >= 0 ? query.getString(index) : null;
                if (photoFilenamesFromDb != null) {
                    photoFilenames = photoFilenamesFromDb.split(",");
                }
            }
            query.close();
            database.close();
            db.close();

            String[] existingFileNames = dir.list();
            if (photoFilenames != null && photoFilenames.length > 0 && existingFileNames != null && existingFileNames.length > 0) {
                List<String> listExistingFiles = Arrays.asList(existingFileNames);
                // Result order follows the database list; names whose .jpg file is absent are
                // dropped, and duplicates in the list are kept.
                for (String photoFilename : photoFilenames) {
                    // добавляем расширение имени файла фото
                    String photoFilenameWithExt = photoFilename + ".jpg";
                    if (listExistingFiles.contains(photoFilenameWithExt)) {
                        photos.add(new File(dir, photoFilenameWithExt));
                    }
                }
            }
        }
        this.photoPaths = photos;
        Log.d("TAG", "checkPhoto: " + photoPaths);
        return photoPaths;
    }

    /** The photo button (ClickDispatcher 17): camera or device. */
    public final void pickPhoto() {
        showPhotoChooser();
    }

    /** A photo grid cell was tapped: the last (null) cell adds a photo, a photo opens in the viewer. */
    public final void onPhotoAvailable(File file) {
        if (file == null) {
            showPhotoChooser();
            return;
        }
        // Files are exposed through the authority made of the package name plus .provider, and the
        // read grant lets the viewing app open the content URI.
        Uri uri = FileUriProvider.forAuthority(requireContext(), requireContext().getPackageName() + ".provider").getUri(file);
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    /**
     * Создаёт и отображает диалог выбора источника фото: с камеры или с устройства.
     */
    public final void showPhotoChooser() {
        Context context = getContext();

        // Both dialog buttons share one PhotoSourceListener, wrapped in ActionClickListener2 for
        // the camera and DialogClickListener3 for the device.
        PhotoSourceListener listener = new PhotoSourceListener(5, this);
        androidx.appcompat.app.d.a builder = new androidx.appcompat.app.d.a(context);
        String msg = context.getString(R.string.choose_photo_from_device_or_use_camera);
        builder.a.d = msg;

        builder.d(R.string.camera, new ActionClickListener2(0, listener));
        builder.c(R.string.device, new DialogClickListener3(0, listener));

        builder.f();
    }

    /**
     * Отображает список фотографий в сетке RecyclerView из трёх столбцов
     * и устанавливает обработчик клика адаптера.
     *
     * @param paths исходный список файлов фотографий;
     *              в конец копии списка добавляется элемент null
     */
    public final void showPhotos(List<File> paths) {
        // Copying keeps the appended null out of the caller's list, usually photoPaths, whose size
        // onPause compares.
        final ArrayList<File> pathPhotos = new ArrayList<>(paths);
        // Добавляем элемент null в конец списка
        pathPhotos.add(null);

        RecyclerView rv = this.photosRecycler;
        // Adapter clicks go to ResultConsumer2, attached after setAdapter; each call replaces the
        // adapter and the layout manager.
        ResultConsumer2 rvListener = new ResultConsumer2(4, this);

        PhotoGridAdapter adapter = new PhotoGridAdapter(pathPhotos);
        Context context1 = rv.getContext();
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context1, 3);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        adapter.clickListener = rvListener;
    }

    /**
     * Устанавливает масштаб изображения.
     * Уровень {@code level} переводится в коэффициент масштабирования
     * {@code (level + 10) / 10.0f} и применяется к {@link #photoView} через setScaleX/setScaleY.
     *
     * @param level уровень масштаба
     */
    public final void setPhotoScale(final int level) {
        // The integer level is shifted before dividing: level 0 gives 1.0, level 5 gives 1.5 and
        // level -10 gives 0.
        float v = (float) (level + 10) / 10;
        photoView.setScaleX(v);
        photoView.setScaleY(v);
    }

    /**
     * Выходит из режима редактирования описания:
     * показывает заголовок, скрывает блок кнопок «Сохранить»/«Отмена» и поле редактирования,
     * записывает в поле текущее описание и убирает клавиатуру.
     */
    public final void exitEditMode() {
        titleContainer.setVisibility(View.VISIBLE);
        // Reset before hiding, so cancelling discards typed text; after a save it already equals
        // the new description.
        descriptionEdit.setText(pointDescription);
        buttonsSave.setVisibility(View.GONE);
        descriptionEdit.setVisibility(View.GONE);
        GeoUtils.hideKeyboard(
                getContext(),
                descriptionEdit);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("DescriptionPointFragmen", "onResume");
        // Cleared first so that each request causes only one reload.
        if (pendingRefresh) {
            pendingRefresh = false;
            // Перечитываем список фотографий
            loadPhotos();
            // As in onCreateView, an empty list leaves the existing grid as it was.
            if (!photoPaths.isEmpty())
                showPhotos(photoPaths);
        }
        EventDispatcher.getInstance().post(new TaggedValue(17,true));
    }

    @Override
    public final boolean onBackPressed() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            // The first child handler that returns true has the child back stack popped; the
            // remaining children are not asked.
            for (Fragment fragment : fragments) {
                if (fragment instanceof BackPressHandler) {
                    boolean stop = ((BackPressHandler) fragment).onBackPressed();
                    if (stop) {
                        getChildFragmentManager().popBackStack();
                        return true;
                    }
                }
            }
        }
        // If no child consumed the press, handleBack runs; in either case the press counts as
        // handled.
        handleBack();
        return true;
    }
}
