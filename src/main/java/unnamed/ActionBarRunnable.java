package unnamed;

/** The map takes the whole screen: its action bar hides (3) once the map has resumed. */
public final class ActionBarRunnable implements Runnable {
    public final int kind;
    public final ActionBarHolder holder;

    public ActionBarRunnable(int kind, ActionBarHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.hide();
    }
}
