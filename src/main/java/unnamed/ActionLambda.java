package unnamed;

/**
 * The backup size check: kind 3 measures each part of target (a DateValidator) on the emitter,
 * kind 2 shows each step {message id, step} on target (a ProgressDialogHelper).
 */
public final class ActionLambda implements EmitterTask, Consumer {
    public final int kind;
    public final Object target;

    public ActionLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void writeBackup(ObservableCreate.CreateEmitter emitter) {
        new BackupAndMapsHandler(0, target).fillBackupItems(emitter);
    }

    @Override
    public void accept(Object value) {
        new BackupAndMapsHandler(2, target).accept(value);
    }
}
