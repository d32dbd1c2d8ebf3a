package unnamed;

/**
 * Passes a success on to target; with a progress helper it is the backup save's step report
 * (Pair2(part name, parts done)).
 */
public final class SuccessConsumer implements Consumer {
    public final Object target;
    public final ProgressDialogHelper progress;

    public SuccessConsumer(Consumer target) {
        this.target = target;
        this.progress = null;
    }

    public SuccessConsumer(CreateBackupFragment fragment, ProgressDialogHelper progress) {
        this.target = fragment;
        this.progress = progress;
    }

    @Override
    public void accept(Object value) {
        if (progress == null) {
            ((Consumer) target).accept(value);
            return;
        }
        Pair2 step = (Pair2) value;
        if (progress.dialog.isShowing()) {
            progress.progressBar.setProgress((Integer) step.second);
            progress.messageView.setText(((CreateBackupFragment) target).backupData.getTitle((String) step.first));
        }
    }
}
