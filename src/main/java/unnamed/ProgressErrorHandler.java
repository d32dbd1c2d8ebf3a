package unnamed;

/** The backup size check failed: the same steps as TaskAction of this kind (0: CalendarFragment, progress). */
public final class ProgressErrorHandler implements Consumer {
    public final int kind;
    public final Object fragment;
    public final Object progress;

    public ProgressErrorHandler(int kind, Object fragment, Object progress) {
        this.kind = kind;
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public void accept(Object error) {
        new TaskAction(kind, fragment, progress).accept(error);
    }
}
