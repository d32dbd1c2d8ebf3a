package unnamed;

import android.view.View;
import android.widget.AdapterView;

/** A point menu row chosen (1): its action runs through DispatchingConsumer3(1). */
public final class MenuClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final MapActionsHandler menu;

    public MenuClickListener(int kind, MapActionsHandler menu) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        new DispatchingConsumer3(1, menu).accept(MapActionsHandler.ACTIONS[position]);
    }
}
