/*
 * Sets a view's four bounds with View.setLeftTopRightBottom for as long as that method is
 * available.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewBoundsSetter extends MatrixTransformHelper {
    public static boolean useNativeSetBounds = true;

    @Override
    @SuppressLint("NewApi")
    public void setBounds(View v, int left, int top, int right, int bottom) {
        // The first NoSuchMethodError clears the static flag, so every later call on any instance
        // skips the attempt and changes nothing.
        if (useNativeSetBounds) {
            try {
                v.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                useNativeSetBounds = false;
            }
        }
    }
}
