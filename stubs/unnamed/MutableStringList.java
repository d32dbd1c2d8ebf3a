// Stands in for protobuf's LazyStringArrayList: strings kept as given (String, ByteString or UTF-8 bytes) and turned into String when read.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class MutableStringList extends ModifiableListBase implements StringListSource, RandomAccess {
    private final ArrayList<Object> list;

    public MutableStringList(int capacity) {
        this.list = new ArrayList<>(capacity);
    }

    private MutableStringList(ArrayList<Object> list) {
        this.list = list;
    }

    @Override
    public String get(int index) {
        Object o = list.get(index);
        if (o instanceof String) {
            return (String) o;
        }
        String s = o instanceof ByteString ? ((ByteString) o).toStringInternal(Internal.UTF_8)
                : new String((byte[]) o, Internal.UTF_8);
        list.set(index, s);
        return s;
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Object set(int index, Object element) {
        ensureMutable();
        return list.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        ensureMutable();
        list.add(index, element);
        modCount++;
    }

    @Override
    public Object remove(int index) {
        ensureMutable();
        modCount++;
        return list.remove(index);
    }

    @Override
    public StringListSource asView() {
        return isModifiable() ? new StringListWrapper(this) : this;
    }

    @Override
    public List<?> rawList() {
        return Collections.unmodifiableList(list);
    }

    @Override
    public FlexibleList withCapacity(int capacity) {
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList<Object> copy = new ArrayList<>(capacity);
        copy.addAll(list);
        return new MutableStringList(copy);
    }
}
