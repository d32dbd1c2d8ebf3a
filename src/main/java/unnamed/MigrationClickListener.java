package unnamed;

import android.content.SharedPreferences;

import java.io.File;

/** The migration dialog's Move button: starts the move of the three folders. */
public final class MigrationClickListener implements Runnable {
    public final StorageMigrator migrator;
    public final Consumer2 onDone;
    public final File maps, sounds, photos;
    public final SharedPreferences prefs;

    public MigrationClickListener(StorageMigrator migrator, Consumer2 onDone, File maps, File sounds, File photos, SharedPreferences prefs) {
        this.migrator = migrator;
        this.onDone = onDone;
        this.maps = maps;
        this.sounds = sounds;
        this.photos = photos;
        this.prefs = prefs;
    }

    @Override
    public void run() {
        migrator.migrate(onDone, maps, sounds, photos, prefs);
    }
}
