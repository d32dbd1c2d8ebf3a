package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.pellafen.susanin.R;

/** Kind 3: binds the new-point sheet's preview and style picker once its view is laid out. */
public final class DeferredViewTask implements Runnable {
    public final int kind;
    public final Object target;
    public final View view;

    public DeferredViewTask(int kind, Object target, View view) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void run() {
        NewPointDialogFragment fragment = (NewPointDialogFragment) target;
        fragment.preview = (ImageView) view.findViewById(R.id.icSize);
        fragment.updatePreview(fragment.pointType, fragment.pointColor, fragment.pointSize);
        PointPickerView picker = new PointPickerView(view.findViewById(R.id.picker), fragment.pointColor, fragment.pointType, fragment.pointSize);
        fragment.helper = picker;
        picker.dispatchListener = new ResultConsumer2(3, fragment);
        picker.routingListener = new DispatchingConsumer3(5, fragment);
        picker.pickerListener = new PickerCallback(6, fragment);
    }
}
