/*
 * Plays two roles depending on kind: as a mapper it tells whether a cursor has rows, and as a
 * consumer it handles a thrown error.
 */
package unnamed;

import android.database.Cursor;

public final class CursorConsumer implements CursorSource.Mapper, Consumer {

    public final int kind;

    @Override
    public final void accept(Object value) {

        // Kind 2 prints the error's stack trace, and every other kind prints nothing.
        switch (this.kind) {
            case 2:
                Throwable error = (Throwable) value;
                error.printStackTrace();
                break;
            default:
                // other errors are dropped
                Throwable ignored = (Throwable) value;
                int mode = RouteDescriptionFragment.MODE_EDIT;
                break;
        }
    }

    public CursorConsumer (int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        Cursor it = (Cursor) o;
        // Yields a boxed Boolean, true for any cursor with at least one row.
        return it.getCount() > 0;
    }
}
