package unnamed;

import com.pellafen.susanin.views.lists.ListTrekFragment;

import java.util.ArrayList;

/** A callback of several uses, by kind; 2: a visible route's line, handed on to the map's emitter; 5: a Shubert fragment's downloaded files; 8: the icon picker's chosen icon; 12: the tracks list's loaded tracks. */
public final class CallbackAdapter implements Consumer2<Object>, MapFunction<Object, Object> {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        if (kind == 2) {
            ((StreamSource.Emitter) target).onNext(value);
            return;
        }
        if (kind == 8) { // the icon picker: an icon was tapped
            IconPickerFragment picker = (IconPickerFragment) target;
            if (!picker.resultDelivered && picker.resultCallback != null) {
                picker.resultDelivered = true;
                picker.resultCallback.accept((Integer) value);
            }
            picker.k0().onBackPressed();
            return;
        }
        if (kind == 5) { // a Shubert fragment's files arrived: the preview shows, as for the other loaders
            ((BaseMapDownloadActivity) target).onItemCallback(5, value, null);
            return;
        }
        if (kind == 12) {
            SharedHelpers.postCode(9, EventBus.getDefault());
            ((ListTrekFragment) target).onDataLoaded((ArrayList<GridLayoutManagerRef>) value);
        }
    }

    /** 9 (the export menu's routes): the loaded routes go to one GPX file; true when one was written. */
    @Override
    public Object apply(Object value) {
        java.util.Map<String, StoredRecord> routes = new java.util.LinkedHashMap<>();
        for (Object route : (java.util.List<?>) value) routes.put(String.valueOf(((StoredRecord) route).id), (StoredRecord) route);
        return !routes.isEmpty() && GpxUtils.exportSomeRoutes(routes, (android.content.Context) target, false) != null;
    }
}
