/*
 * Cursor step whose behaviour is chosen by mode. Mode 0 reads every remaining row into a list of
 * TransportContext values. Any other mode advances the cursor once and reports whether a row was
 * there. As a Consumer it ignores its argument and posts code 9 to the default EventBus.
 */
package unnamed;

import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;

public final class CursorFunction implements CursorSource.Function, Consumer {
    public final int mode;

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                Cursor cursor = (Cursor) obj;
                ArrayList arrayList = new ArrayList();
                while (cursor.moveToNext()) {
                    TransportContext.Builder builder = TransportContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(PriorityCodes.fromValue(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // Column 3 holds Base64 text, which is decoded with default flags; a null
                    // column leaves extras null.
                    builder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.build());
                }
                return arrayList;
            default:
                return Boolean.valueOf(((Cursor) obj).moveToNext());
        }
    }

    @Override
    public final void accept(Object obj) {
        int i = RouteDescriptionFragment.MODE_EDIT;
        SharedHelpers.postCode(9, EventBus.getDefault());
    }

    public CursorFunction(int i) {
        this.mode = i;
    }
}
