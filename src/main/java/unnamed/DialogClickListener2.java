/*
 * Dialog button handler whose action depends on type. Type 0 passes the checked state of the
 * CheckBox in extra to the Consumer2 in target. Any other type deletes every File in the extra
 * list, shows a long toast saying the map download was canceled, and finishes the activity in
 * target.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.Toast;

import com.pellafen.susanin.R;

import java.io.File;
import java.util.List;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;
    public final Object extra;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            default:
            {
                BaseMapDownloadActivity activity = (BaseMapDownloadActivity) this.target;
                List<File> files = (List<File>) this.extra;
                int state = BaseMapDownloadActivity.downloadState;
                for (File file : files) {
                    FileCleaner.deleteRecursively(file);
                }
                Toast.makeText(activity, R.string.shubert_dowload_map_was_canceled, 1).show();
                activity.finish();
            }
            break;
            case 0:
            {
                ((Consumer2) this.target).accept(((CheckBox) this.extra).isChecked());
            }
            break;
        }
    }

    /**
     * extra must match type: a CheckBox for 0 and a List of File for any other value.
     */
    public DialogClickListener2(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }
}
