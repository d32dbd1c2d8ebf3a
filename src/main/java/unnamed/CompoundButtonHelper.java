/*
 * Applies a CompoundButton's styled attributes to its button drawable, tint list and tint mode,
 * and can later re-apply a stored tint to that drawable. loadFromAttributes resolves the
 * attributes against ScopeHolder.attrs, records them for the view through ViewAttributeSaver and
 * recycles the typed attributes in a finally block. applyButtonTint acts only when the button has
 * a drawable and at least one of the hasButtonTint or hasButtonTintMode flags is set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public final class CompoundButtonHelper {
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    public boolean buttonTintPending;
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    public final CompoundButton button;

    public final void applyButtonTint() {
        Drawable buttonDrawable = CompoundButtonCompat.getCompoundDrawable(this.button);
        if (buttonDrawable != null) {
            if (this.hasButtonTint || this.hasButtonTintMode) {
                // The drawable is wrapped and mutated so the tint changes only this copy's state
                // and not other drawables sharing the same constant state.
                buttonDrawable = DrawableUtils.wrap(buttonDrawable).mutate();
                if (this.hasButtonTint) {
                    DrawableUtils.setTint(buttonDrawable, this.buttonTintList);
                }
                if (this.hasButtonTintMode) {
                    DrawableUtils.setTintMode(buttonDrawable, this.buttonTintMode);
                }
                // A stateful drawable is given the button's current state again, so the tint shows
                // the colour for that state, such as checked, right away.
                if (buttonDrawable.isStateful()) {
                    buttonDrawable.setState(this.button.getDrawableState());
                }
                this.button.setButtonDrawable(buttonDrawable);
            }
        }
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TintedAttributes infoSubcriInfo = TintedAttributes.obtain(this.button.getContext(), attrs, ScopeHolder.attrs, defStyleAttr);
        ViewAttributeSaver.saveAttributeData(this.button, button.getContext(), ScopeHolder.attrs, attrs, infoSubcriInfo.typedArray, defStyleAttr);
        try {
            int buttonDrawableId;
            boolean buttonDrawableAttributeFound = false;
            // Index 1 is preferred, and a resource id of 0 means no drawable. If loading it throws
            // NotFoundException, the found flag stays false and index 0 is tried instead.
            if (infoSubcriInfo.hasValue(1) && (buttonDrawableId = infoSubcriInfo.getResourceId(1, 0)) != 0) {
                try {
                    this.button.setButtonDrawable(ColorResources.getDrawable(this.button.getContext(), buttonDrawableId));
                    buttonDrawableAttributeFound = true;
                } catch (Resources.NotFoundException ignored) {
                }
            }
            if (!buttonDrawableAttributeFound && infoSubcriInfo.hasValue(0) && (buttonDrawableId = infoSubcriInfo.getResourceId(0, 0)) != 0) {
                this.button.setButtonDrawable(ColorResources.getDrawable(this.button.getContext(), buttonDrawableId));
            }
            if (infoSubcriInfo.hasValue(2)) {
                CompoundButtonCompat.setCompoundTint(this.button, infoSubcriInfo.getColorStateList(2));
            }
            if (infoSubcriInfo.hasValue(3)) {
                CompoundButton compoundButton = this.button;
                // A missing value reads as -1 before parsing, and the parsed mode is passed on
                // even when it is null.
                PorterDuff.Mode mode = TintModeUtils.parseTintMode(infoSubcriInfo.getInt(3, -1), null);
                // Below Lollipop the mode is applied only when the button implements
                // TintableCompoundButton; otherwise it is dropped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    compoundButton.setButtonTintMode(mode);
                } else if (compoundButton instanceof TintableCompoundButton) {
                    ((TintableCompoundButton) compoundButton).setSupportButtonTintMode(mode);
                }
            }
        } finally {
            infoSubcriInfo.recycle();
        }
    }

    public CompoundButtonHelper(CompoundButton compoundButton) {
        this.button = compoundButton;
    }
}
