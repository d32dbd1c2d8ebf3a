package unnamed;

/** Hides the map's buttons (code 17 true: a screen covers the map). */
public final class FabRunnable implements Runnable {
    public final MapFragment fragment;
    public final int kind;

    public FabRunnable(MapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        ButtonsHolder holder = fragment.buttonsHolder;
        if (holder.menuFab != null) holder.menuFab.h();
        if (holder.savePointFab != null) holder.savePointFab.h();
        if (holder.layersFab != null) holder.layersFab.h();
        if (holder.recFab != null) holder.recFab.h();
    }
}
