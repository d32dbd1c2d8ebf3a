package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.pellafen.susanin.views.lists.ListTrekFragment;

/** OK of the track rename dialog: a name that is not blank is stored for the track at that position. */
public final class TrekRenameListener implements DialogInterface.OnClickListener {
    public final ListTrekFragment fragment;
    public final EditText input;
    public final int position;

    public TrekRenameListener(ListTrekFragment fragment, EditText input, int position) {
        this.fragment = fragment;
        this.input = input;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = input.getText().toString().trim();
        if (!name.isEmpty()) fragment.renameItem(position, name);
        GeoUtils.hideKeyboard(input.getContext(), input);
    }
}
