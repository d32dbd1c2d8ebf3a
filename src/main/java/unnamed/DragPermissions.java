package unnamed;

import android.app.Activity;
import android.view.DragEvent;

public final class DragPermissions {

    /**
     * Requests the permissions for the given drag and drop event.
     * @see Activity#requestDragAndDropPermissions(DragEvent)
     */
    public static void requestDragPermission(Activity activity, DragEvent dragEvent) {
        // Activity.requestDragAndDropPermissions exists only from API level 24.
        activity.requestDragAndDropPermissions(dragEvent);
    }

}
