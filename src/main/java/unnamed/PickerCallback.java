package unnamed;

import android.app.Dialog;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.DialogFragment;

import com.pellafen.susanin.R;

/** Kind 6: the style picker of the point card or the new-point sheet asks for more icons: IconPickerFragment opens over the screen and hands the chosen id (-1: none) to the given consumer. */
public final class PickerCallback implements Consumer {
    public final int kind;
    public final Object target;

    public PickerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        androidx.fragment.app.l fragment = (androidx.fragment.app.l) target;
        if (fragment.s() == null) return;
        IconPickerFragment picker = new IconPickerFragment();
        picker.resultCallback = (Consumer2<Integer>) value;
        // A sheet (a dialog above the screen) hides while the picker is open and shows again with its result.
        Dialog sheet = fragment instanceof DialogFragment ? ((DialogFragment) fragment).k0 : null;
        if (sheet != null) {
            sheet.hide();
            picker.resultCallback = id -> {
                sheet.show();
                ((Consumer2<Integer>) value).accept(id);
            };
        }
        BackStackRecord transaction = new BackStackRecord(fragment.s().s());
        transaction.doAddOp(R.id.top_container, picker, IconPickerFragment.TAG, 1);
        transaction.d();
        transaction.h();
    }
}
