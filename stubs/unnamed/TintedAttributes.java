// Stand-in for AndroidX's TintTypedArray: the styled attributes of a view, read through the framework TypedArray.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class TintedAttributes {
    public final TypedArray typedArray;

    public TintedAttributes(TypedArray typedArray) {
        this.typedArray = typedArray;
    }

    public static TintedAttributes obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new TintedAttributes(context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    public boolean hasValue(int index) {
        return typedArray.hasValue(index);
    }

    public int getResourceId(int index, int defValue) {
        return typedArray.getResourceId(index, defValue);
    }

    public ColorStateList getColorStateList(int index) {
        return typedArray.getColorStateList(index);
    }

    public int getInt(int index, int defValue) {
        return typedArray.getInt(index, defValue);
    }

    public void recycle() {
        typedArray.recycle();
    }
}
