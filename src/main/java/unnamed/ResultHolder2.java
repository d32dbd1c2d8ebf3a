/*
 * Wraps one value whose type is set by the constructor used, serving one of three roles: a Rect
 * for mapping fractional bounds, a CountDownLatch released by success, cancel or failure, or a
 * ConfigContentLoader read into a map. Each method casts value to the type it needs, so calling a
 * method that does not match the constructor used throws ClassCastException.
 */
package unnamed;

import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class ResultHolder2 implements CursorReader, OnSuccessListener, OnCanceledListener,
        OnFailureListener {
    public final Object value;

    public ResultHolder2(Object value) {
        this.value = value;
    }

    public ResultHolder2() {
        this.value = new Rect();
    }

    /**
     * The latch always starts at one, so whichever of onSuccess, onCanceled or onFailure comes
     * first releases any waiter.
     */
    public ResultHolder2(int count) {
        this.value = new CountDownLatch(1);
    }

    /**
     * All four coordinates are computed before set is called, so currentBounds may be the held
     * Rect itself.
     */
    public void mapRect(Rect currentBounds, RectF newBounds) {
        currentBounds.set(scaleX(newBounds.left), scaleY(newBounds.top),
                scaleX(newBounds.right), scaleY(newBounds.bottom));
    }


    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) this.value).countDown();
    }


    @Override
    public Object getResult(BackgroundTask task) {
        return this.value;
    }


    @Override
    public void onCanceled() {
        ((CountDownLatch) this.value).countDown();
    }


    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch) this.value).countDown();
    }

    /**
     * Example: with the held Rect spanning left 100 to right 300, a factor of 0.5 gives round(0.5
     * × 200 + 100) = 200.
     */
    public int scaleX(float factor) {
        return Math.round((factor * ((Rect) this.value).width()) + ((Rect) this.value).left);
    }

    public int scaleY(float factor) {
        return Math.round((factor * ((Rect) this.value).height()) + ((Rect) this.value).top);
    }

    public Object readCursorMap() {
        Cursor cursor = ((ConfigContentLoader) this.value).database.query(
                ((ConfigContentLoader) this.value).table,
                CursorSource.COLUMNS,
                null,
                null,
                null);

        // A null cursor and a zero-row result both give an empty immutable map; the finally block
        // closes the cursor in the zero-row case and every later case.
        if (cursor == null) {
            return Collections.emptyMap();
        }
        try {
            int commonCount = cursor.getCount();
            if (commonCount == 0) {
                return Collections.emptyMap();
            } else {
                // Above 256 rows a HashMap sized to the row count with load factor 1 is used, and
                // smaller results use SmallMap. Column 0 is the key and column 1 the value, and a
                // later row with the same key replaces the earlier one.
                Map<String, String> result = commonCount > 256
                        ? new HashMap<>(commonCount, 1.0F) : new SmallMap<>(commonCount);
                while (cursor.moveToNext()) {
                    result.put(cursor.getString(0), cursor.getString(1));
                }
                return result;
            }
        } finally {
            cursor.close();
        }
    }

}
