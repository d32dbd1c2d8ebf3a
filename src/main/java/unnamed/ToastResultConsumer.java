/*
 * Shows the outcome of background work: mode 0 reports a Throwable through Dialogs.showText, and
 * any other mode reports a Boolean result as a long toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;

public final class ToastResultConsumer implements Consumer
{

    public final int mode;
    public final Context context;

    @Override
    public final void accept(Object obj)
    {
        switch(mode)
        {
        case 0:
            Throwable throwable = (Throwable)obj;
            // A null exception message is appended as the text null.
            Dialogs.showText(context, (new StringBuilder()).append(context.getString(R.string.error_save_point)).append("\n").append(throwable.getMessage()).toString());
            return;

        default:
            Boolean boolean1 = (Boolean)obj;
            // The loading flag is cleared and TaggedValue(9) posted before the toast, on both
            // success and failure.
            MainActivity.isLoading = false;
            EventBus.getDefault().post(new TaggedValue(9));
            Toast.makeText(context, boolean1.booleanValue() ? R.string.file_saved_in_folder_GPX_EXPORT : R.string.export_error_no_treks, 1).show();
            break;
        }
    }

    public ToastResultConsumer(Context context1, int i)
    {
        mode = i;
        context = context1;
    }
}
