/*
 * Callable whose job is chosen by type. Type 0 deletes every savedpoints row in a transaction and
 * returns the deleted count in a ValueSingle. Any other type filters a list of StoredRecord down
 * to the enabled ones.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class SavedPointsTask2 implements Callable {
    public final Object payload;

    public SavedPointsTask2(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public final int type;

    @Override
    public final Object call() {
        switch (type){
            case 0:
                TrekDatabaseHelper trekDatabaseHelper = (TrekDatabaseHelper) payload;
                SQLiteDatabase writableDatabase = trekDatabaseHelper.getWritableDatabase();
                writableDatabase.beginTransaction();
                // The where clause "1" matches every row, so delete returns the total number of
                // rows removed.
                Integer deleted = Integer.valueOf(writableDatabase.delete("savedpoints", "1", null));
                writableDatabase.setTransactionSuccessful();
                writableDatabase.endTransaction();
                // The database and its helper are closed after the commit, so both are closed when
                // this branch returns.
                writableDatabase.close();
                trekDatabaseHelper.close();
                if (deleted == null) {
                    throw new NullPointerException("item is null");
                }
                return new ValueSingle<>(deleted);
            default:
                List list = (List) payload;
                int i = TrekListFragment.DEFAULT_POSITION;
                ArrayList arrayList = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    StoredRecord storedRecord = (StoredRecord) it.next();
                    // Enabled records keep their input order; for example, [a on, b off, c on]
                    // gives [a, c].
                    if (storedRecord.enabled) {
                        arrayList.add(storedRecord);
                    }
                }
                return arrayList;
        }
    }
}
