package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DatabaseUtils;
import android.location.Location;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Deleting the selected points removes just their rows, off the main thread, and reports the count on it. */
@RunWith(RobolectricTestRunner.class)
public class PointsDeleteTest {
    @Test
    public void batchDeleteRemovesOnlyTheSelectedPoints() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<LocationEntry> selected = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Location fix = new Location("gps");
            fix.setLatitude(55 + i);
            fix.setLongitude(37);
            long id = TrekDatabaseHelper.insertLocation(fix, context, true);
            if (i < 2) {
                LocationEntry entry = new LocationEntry();
                entry.idDb = (int) id;
                selected.add(entry);
            }
        }
        AtomicReference<Object> deleted = new AtomicReference<>();
        new TrekDatabaseHelper(context).observeGroups(new Callback2<Object>() {
            @Override
            public void accept(Object value) {
                deleted.set(value);
            }
        }, selected);
        long end = System.nanoTime() + 5_000_000_000L; // the delete runs on the io scheduler's thread
        while (deleted.get() == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals(2, deleted.get());
        long left = DatabaseUtils.queryNumEntries(new TrekDatabaseHelper(context).getReadableDatabase(), "savedpoints");
        assertEquals(1, left);
    }
}
