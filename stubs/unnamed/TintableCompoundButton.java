// Stand-in for the AndroidX TintableCompoundButton: a compound button whose button drawable can be tinted.
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface TintableCompoundButton {
    void setSupportButtonTintList(ColorStateList tint);

    void setSupportButtonTintMode(PorterDuff.Mode mode);
}
