/*
 * Reads and writes list-valued message fields through UnsafeFields at an offset key.
 * newListWithCapacity makes sure the field holds a list that can grow, and stores any replacement
 * back. mutableListAt and mergeLists both go through it, while makeImmutable freezes or wraps the
 * stored list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MutableListSchema extends ListSchemaBase {
    /**
     * Runtime class of the JDK's unmodifiable-list wrapper, used to spot lists that must be copied
     * before they can be appended to.
     */
    public static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    /**
     * An empty list is replaced by a fresh list of the matching kind sized to capacity.
     * Unmodifiable, string-wrapper and frozen flexible lists are copied with room for size plus
     * capacity; e.g. an unmodifiable list of 3 with capacity 10 becomes an ArrayList of initial
     * capacity 13 holding those 3. Lists already writable are returned without being stored again.
     */
    public static <L> List<L> newListWithCapacity(int capacity, long infoKey, Object message) {
        List<L> list = (List<L>) UnsafeFields.getObject(infoKey, message);
        if (list.isEmpty()) {
            if (list instanceof StringListSource) {
                list = (List<L>) new MutableStringList(capacity);
            } else if ((list instanceof NonBoxingList) && (list instanceof FlexibleList)) {
                list = (List<L>) ((FlexibleList) list).withCapacity(capacity);
            } else {
                list = new ArrayList<>(capacity);
            }
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            ArrayList<L> arrayList = new ArrayList<>(list.size() + capacity);
            arrayList.addAll(list);
            list = arrayList;
        } else if (list instanceof StringListWrapper) {
            MutableStringList lazyCopy = new MutableStringList(list.size() + capacity);
            lazyCopy.addAll((StringListWrapper) list);
            list = (List<L>) lazyCopy;
        } else if ((list instanceof NonBoxingList) && (list instanceof FlexibleList)) {
            FlexibleList flexible = (FlexibleList) list;
            if (flexible.isModifiable()) {
                return list;
            }
            list = (List<L>) flexible.withCapacity(list.size() + capacity);
        } else {
            return list;
        }
        UnsafeFields.putObject(infoKey, message, list);
        return list;
    }

    @Override
    public final List mutableListAt(long infoKey, Object message) {
        return newListWithCapacity(10, infoKey, message);
    }

    @Override
    public final void mergeLists(long infoKey, Object to, Object from) {
        List lhsList;
        List rhsList = (List) UnsafeFields.getObject(infoKey, from);
        // The target list is made writable with room for every element of the source.
        lhsList = newListWithCapacity(rhsList.size(), infoKey, to);
        int lhsSize = lhsList.size();
        int rhsSize = rhsList.size();
        // With an empty target and a source of 2, addAll is skipped and the field is set to the
        // source list object itself, so both messages then hold the same list. With a target of 3
        // and an empty source, the target is kept.
        if (lhsSize > 0 && rhsSize > 0) {
            lhsList.addAll(rhsList);
        }
        UnsafeFields.putObject(infoKey, to, lhsSize > 0 ? lhsList : rhsList);
    }

    @Override
    public final void makeImmutable(long infoKey, Object message) {
        List<?> list = (List) UnsafeFields.getObject(infoKey, message);
        // String lists are swapped for their view, flexible non-boxing lists are frozen in place,
        // and unmodifiable lists are left alone. Anything else is wrapped with
        // Collections.unmodifiableList.
        if (list instanceof StringListSource) {
            list = ((StringListSource) list).asView();
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            return;
        } else {
            if ((list instanceof NonBoxingList) && (list instanceof FlexibleList)) {
                FlexibleList flexible = (FlexibleList) list;
                if (flexible.isModifiable()) {
                    flexible.makeImmutable();
                    return;
                }
                return;
            }
            list = Collections.unmodifiableList(list);
        }
        UnsafeFields.putObject(infoKey, message, list);
    }
}
