package unnamed;

import android.view.View;

/** The ruler's route saved in place (2): the map's progress bar goes and the route lists reload. */
public final class TaskCallback implements Consumer2<Object> {
    public final int kind;
    public final RulerController editor;

    public TaskCallback(int kind, RulerController editor) {
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public void accept(Object value) {
        editor.fragment.progressBar.setVisibility(View.GONE);
        EventBus.getDefault().post(new RefreshRequestEvent(false, true));
    }
}
