package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/** A list of names (the folders a backup zip leaves out). */
public final class NameList extends ArrayList<String> {
    public NameList(int capacity) {
        super(capacity);
    }

    public static NameList fromArray(int capacity, String... names) {
        NameList list = new NameList(capacity);
        list.addAll(Arrays.asList(names));
        return list;
    }
}
