package unnamed;

import java.util.ArrayList;

/** The tags chosen in TagSelectionSheet, when they changed. */
public interface TagsSelectedListener {
    void onTagsSelected(ArrayList<GroupItemEvent> tags);
}
