package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Kind 10: a tap on the card's description opens it for editing (save and cancel buttons shown). */
public final class EditClickListener implements View.OnClickListener {
    public final int kind;
    public final DescriptionPointFragment fragment;

    public EditClickListener(int kind, DescriptionPointFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.titleContainer.setVisibility(View.GONE);
        fragment.buttonsSave.setVisibility(View.VISIBLE);
        fragment.descriptionEdit.setText(fragment.pointDescription);
        fragment.descriptionEdit.setVisibility(View.VISIBLE);
        fragment.descriptionEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(fragment.descriptionEdit, 0);
    }
}
