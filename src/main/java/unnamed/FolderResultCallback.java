package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The folder tree the user picked to import: its files and folders are copied into the app's maps
 * folder on a worker thread (the sources are deleted when removeSources is set), then done gets the
 * count of copied files on the main thread.
 */
public final class FolderResultCallback implements ResultContract.Callback {
    public final BaseFragment owner;
    public final ResultRegistry registry;
    public final AtomicBoolean removeSources;
    public final Consumer2<Integer> done;

    public FolderResultCallback(BaseFragment owner, ResultRegistry registry, AtomicBoolean removeSources, Consumer2<Integer> done) {
        this.owner = owner;
        this.registry = registry;
        this.removeSources = removeSources;
        this.done = done;
    }

    @Override
    public void onActivityResult(ResultContract.Result result) {
        if (result.resultCode != Activity.RESULT_OK || result.data == null || result.data.getData() == null) return;
        Context context = owner.l0().getApplicationContext();
        Uri tree = result.data.getData();
        boolean remove = removeSources.get();
        Toasts.show(context, com.pellafen.susanin.R.string.progress_message_maps_importing);
        Thread worker = new Thread(() -> {
            int count = copyTree(context.getContentResolver(), tree, DocumentsContract.getTreeDocumentId(tree),
                    StorageUtils.getMapsDir(context, true), remove);
            new Handler(Looper.getMainLooper()).post(() -> done.accept(count));
        });
        registry.add(worker);
        worker.start();
    }

    static int copyTree(ContentResolver resolver, Uri tree, String parentId, File target, boolean remove) {
        int count = 0;
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(tree, parentId);
        try (Cursor c = resolver.query(children, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.COLUMN_MIME_TYPE}, null, null, null)) {
            while (c != null && c.moveToNext() && !Thread.currentThread().isInterrupted()) {
                String id = c.getString(0);
                boolean keep = false;
                File out = new File(target, c.getString(1));
                Uri doc = DocumentsContract.buildDocumentUriUsingTree(tree, id);
                if (DocumentsContract.Document.MIME_TYPE_DIR.equals(c.getString(2))) {
                    out.mkdirs();
                    count += copyTree(resolver, tree, id, out, remove);
                    keep = remove && hasChildren(resolver, tree, id);
                } else {
                    try (InputStream in = resolver.openInputStream(doc)) {
                        DateValidator.copyFile(target, out.getName(), in);
                    }
                    count++;
                }
                if (remove && !keep) DocumentsContract.deleteDocument(resolver, doc);
            }
        } catch (Exception e) {
            Log.e("FolderResultCallback", "import", e);
        }
        return count;
    }

    private static boolean hasChildren(ContentResolver resolver, Uri tree, String id) {
        try (Cursor c = resolver.query(DocumentsContract.buildChildDocumentsUriUsingTree(tree, id),
                new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null)) {
            return c == null || c.getCount() > 0;
        }
    }
}
