package unnamed;

import android.view.View;

import java.io.File;
import java.util.List;

/**
 * Kind 1: a catalogue row's details (target the row adapter, arg the map). Kind 2: buy the
 * downloaded sheet (arg its files). Kind 3: the one Shubert fragment under the tap is chosen and
 * downloaded (arg the fragments).
 */
public final class DetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DetailsClickListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1: {
                MapDescription map = (MapDescription) arg;
                ((LoadMapsFragment.MapItemAdapter) target).clickCallback.accept(map.id, map);
                break;
            }
            case 2:
                ((BaseMapDownloadActivity) target).purchaseSku((List<File>) arg);
                break;
            default: {
                com.pellafen.susanin.offline_maps.load_maps.ShubertLoaderActivity a =
                        (com.pellafen.susanin.offline_maps.load_maps.ShubertLoaderActivity) target;
                List<ShubertMapInfo> points = (List<ShubertMapInfo>) arg;
                if (!points.isEmpty()) a.mapInfo2 = points.get(0);
                a.requestStoragePermission();
            }
        }
    }
}
