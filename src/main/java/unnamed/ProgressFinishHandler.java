package unnamed;

/** The backup sizes are known (kind 1): the CalendarFragment closes the progress and opens the backup screen. */
public final class ProgressFinishHandler implements Action {
    public final int kind;
    public final CalendarFragment fragment;
    public final ProgressDialogHelper progress;

    public ProgressFinishHandler(int kind, CalendarFragment fragment, ProgressDialogHelper progress) {
        this.kind = kind;
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public void run() {
        fragment.onSizesReady(progress);
    }
}
