package unnamed;

/** When the deletion completes, the list drops the deleted rows. */
public final class CompleteCallback implements Action {
    public final Runnable then;

    public CompleteCallback(Runnable then) {
        this.then = then;
    }

    @Override
    public void run() {
        then.run();
    }
}
