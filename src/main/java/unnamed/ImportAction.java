package unnamed;

import android.content.Intent;

import java.util.concurrent.atomic.AtomicBoolean;

/** Kind 1: the import dialog's Select: keeps "remove source files" and opens the folder tree picker. */
public final class ImportAction implements Consumer2<Boolean> {
    public final AtomicBoolean removeSourceFiles;
    public final ImportCallback launcher;
    public final Intent intent;
    public final int kind;

    public ImportAction(AtomicBoolean removeSourceFiles, ImportCallback launcher, Intent intent, int kind) {
        this.removeSourceFiles = removeSourceFiles;
        this.launcher = launcher;
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public void accept(Boolean remove) {
        removeSourceFiles.set(remove);
        launcher.launch(intent);
    }
}
