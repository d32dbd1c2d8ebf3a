package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A helper class for files in Drive.
 */
public final class FileCreator {
    /**
     * A single-thread executor, so background tasks run one at a time in submission order.
     */
    public final ExecutorService executor;
    public final DriveService fileRepository;
    public static final int NO_FLAGS = 0;

    public FileCreator(DriveService fileRepository) {
        this.fileRepository = fileRepository;
        this.executor = Executors.newSingleThreadExecutor();
    }

    /** Creates a text file in the given folder. */
    public DriveFile createFile(String parentFolderId, String fileName) throws IOException {

        // Create a new file ...
        DriveFile fileMetadata = new DriveFile();
        // The new file gets exactly one parent, the given folder.
        fileMetadata.setParents(Collections.singletonList(parentFolderId));
        fileMetadata.setMimeType("text/plain");
        fileMetadata.setName(fileName);

        DriveService.Files files = this.fileRepository.new Files();
        DriveFile file = files.new Create(fileMetadata).execute();
        // A null result becomes an IOException, so callers never receive null.
        if (file == null) {
            throw new IOException("Null result when requesting file creation.");
        } else {
            return file;
        }
    }

    /**
     * Runs a {@link BackgroundTask} on {@link #executor} and passes its outcome to the callbacks.
     *
     * @param onSuccess callback to call on success
     * @param onFailure callback to call on failure
     */
    public void readFile(Consumer2 onSuccess,
                         Consumer2 onFailure) {
        // Both callbacks are run on the main thread, not on the executor.
        TaskHandle task = TaskFactory.call(executor, new BackgroundTask(0, this));
        CallbackWrapper successWrapper = new CallbackWrapper(onSuccess, 1);
        Executor2 mainExecutor = MainExecutors.MAIN_THREAD;
        task.addOnSuccessListener(mainExecutor, successWrapper);
        CallbackWrapper failureWrapper = new CallbackWrapper(onFailure, 2);
        task.addOnFailureListener(mainExecutor, failureWrapper);
    }

    /** Runs a {@link GpxExportTask} on {@link #executor} and passes its outcome to the callback. */
    public void uploadPoints(ArrayList points, String fileName,
                            final Consumer2 callback) {
        // Export runs on the same single-thread executor, so it is queued behind any pending read.
        TaskHandle task =
                TaskFactory.call(executor, new GpxExportTask(this, points, fileName));
        ResultCallbackWrapper successWrapper = new ResultCallbackWrapper(callback,1);
        Executor2 mainExecutor = MainExecutors.MAIN_THREAD;
        task.addOnSuccessListener(mainExecutor, successWrapper);
        // Both outcomes go to the same callback; the wrappers are built with 1 for success and 0
        // for failure.
        ResultCallbackWrapper failureWrapper = new ResultCallbackWrapper(callback, 0);
        task.addOnFailureListener(mainExecutor, failureWrapper);
    }

    /** Drops the given points from the Drive points file (read it, remove them, write the rest back); the callback gets null or the error's message. */
    public void removePoints(ArrayList points, String fileId, final Consumer2 callback) {
        TaskHandle task = TaskFactory.call(executor, () -> {
            ArrayList kept = new ArrayList(((TrackSetting) new BackgroundTask(0, this).call()).points);
            kept.removeAll(points);
            return new GpxExportTask(this, kept, fileId).call();
        });
        task.addOnSuccessListener(MainExecutors.MAIN_THREAD, new ResultCallbackWrapper(callback, 1));
        task.addOnFailureListener(MainExecutors.MAIN_THREAD, new ResultCallbackWrapper(callback, 0));
    }
}
