// Stands in for protobuf's AbstractProtobufList: a list that can be frozen; every change first checks it is still mutable.
package unnamed;

import java.util.AbstractList;
import java.util.Collection;

@SuppressWarnings("rawtypes")
public abstract class ModifiableListBase extends AbstractList implements ProtoList {
    public boolean isMutable;

    protected ModifiableListBase() {
        this(true);
    }

    protected ModifiableListBase(boolean mutable) {
        this.isMutable = mutable;
    }

    public final void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean isModifiable() {
        return isMutable;
    }

    @Override
    public final void makeImmutable() {
        isMutable = false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean addAll(Collection c) {
        ensureMutable();
        return super.addAll(c);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public boolean removeAll(Collection c) {
        ensureMutable();
        return super.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection c) {
        ensureMutable();
        return super.retainAll(c);
    }
}
