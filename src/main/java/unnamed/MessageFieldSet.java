/*
 * Typed map from field descriptors to values that can be frozen once. setField checks each value,
 * or each element of a repeated list, against the descriptor's kind before storing it.
 * makeImmutable freezes nested generated messages and then the map. clone rebuilds a mutable set
 * from both array and overflow entries. Equality and hashing depend only on the stored map.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MessageFieldSet {

    public static final int ZERO = 0;

    static {
        // Class initialization builds one set through the frozen-at-creation constructor; the
        // instance is not kept.
        new MessageFieldSet(0);
    }

    public final UnmodifiableListMap fields;

    /**
     * Set by makeImmutable and never cleared, so the freezing work runs at most once per set.
     */
    public boolean immutable;

    public MessageFieldSet() {
        this.fields = new UnmodifiableListMap(16);
    }

    /**
     * The int argument is not used; this constructor makes an empty set that is frozen
     * immediately.
     */
    public MessageFieldSet(int i) {
        UnmodifiableListMap fieldMap = new UnmodifiableListMap(0);
        this.fields = fieldMap;
        makeImmutable();
        makeImmutable();
    }

    public final void makeImmutable() {
        if (!this.immutable) {
            // This loop scans only the array-held entries for nested messages and does not visit
            // overflow entries.
            for (int i = 0; i < this.fields.getNumArrayEntries(); i++) {
                Map.Entry entry = (Map.Entry) this.fields.entryList.get(i);
                if (entry.getValue() instanceof GeneratedMessage) {
                    GeneratedMessage message = (GeneratedMessage) entry.getValue();
                    message.getClass();
                    // Each nested message is frozen through the schema registered for its class,
                    // then marked immutable itself.
                    SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
                    message.markImmutable();
                }
            }
            this.fields.makeImmutable();
            this.immutable = true;
        }
    }

    @Override
    public final Object clone() {
        // The copy starts mutable whatever this set's state. setField re-checks every value and
        // copies repeated lists, so the clone does not share those lists.
        MessageFieldSet copy = new MessageFieldSet();
        for (int i = 0; i < this.fields.getNumArrayEntries(); i++) {
            Map.Entry entry = (Map.Entry) this.fields.entryList.get(i);
            copy.setField((FieldDescriptor) entry.getKey(), entry.getValue());
        }
        FieldMap fieldMap = this.fields;
        // Overflow entries are copied after the array entries. An empty overflow map is iterated
        // as the shared empty set.
        for (Map.Entry entry : fieldMap.overflowEntries.isEmpty() ? CollectionUtils.EMPTY_SET : fieldMap.overflowEntries.entrySet()) {

            copy.setField((FieldDescriptor) entry.getKey(), entry.getValue());
        }
        return copy;
    }

    /**
     * Value's class must match the kind ordinal: 0 Integer, 1 Long, 2 Float, 3 Double, 4 Boolean,
     * 5 String, 6 ByteString or byte[], 7 Integer, 8 MessageLite; anything else throws
     * IllegalArgumentException.
     */
    public static final void checkFieldType(FieldDescriptor fieldDescriptor, Object typeByte) {
        ValueKind intKind = ValueKind.INT;
        WireType wireType = fieldDescriptor.getWireType();
        Charset charset = Internal.UTF_8;
        // getClass acts as a null check: a null value throws NullPointerException before any kind
        // is tested.
        typeByte.getClass();
        switch (wireType.kind.ordinal()) {
            case 0:
                if (typeByte instanceof Integer) {
                    return;
                }
                break;
            case 1:
                if (typeByte instanceof Long) {
                    return;
                }
                break;
            case 2:
                if (typeByte instanceof Float) {
                    return;
                }
                break;
            case 3:
                if (typeByte instanceof Double) {
                    return;
                }
                break;
            case 4:
                if (typeByte instanceof Boolean) {
                    return;
                }
                break;
            case 5:
                if (typeByte instanceof String) {
                    return;
                }
                break;
            case 6:
                if ((typeByte instanceof ByteString) || (typeByte instanceof byte[])) {
                    return;
                }
                break;
            case 7:
                if (typeByte instanceof Integer) {
                    return;
                }
                break;
            case 8:
                if (typeByte instanceof MessageLite) {
                    return;
                }
                break;
        }
        // Example: a kind-1 descriptor given Integer 5 falls through the switch and throws, naming
        // the field number, the kind and java.lang.Integer.
        throw new IllegalArgumentException(String.format("Wrong object type used with protocol message reflection.\nField number: %d, field java type: %s, value type: %s\n", Integer.valueOf(fieldDescriptor.getNumber()), fieldDescriptor.getWireType().kind, typeByte.getClass().getName()));
    }

    public final void setField(FieldDescriptor fieldDescriptor, Object typeByte) {
        if (fieldDescriptor.isRepeated()){
            if (typeByte instanceof List){
                // The repeated value is copied into a new list before each element is checked.
                // Later changes to the caller's list do not reach the stored value, and one bad
                // element rejects the whole list.
                ArrayList listMap = new ArrayList();
                listMap.addAll((List) typeByte);
                for (int i = 0; i < listMap.size(); i++){
                    checkFieldType(fieldDescriptor, listMap.get(i));
                }
                typeByte = listMap;
            } else {
                throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
            }
        } else {
            checkFieldType(fieldDescriptor, typeByte);
        }
        // Every check runs before put, so a rejected value leaves the map unchanged.
        this.fields.put(fieldDescriptor, typeByte);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageFieldSet)) {
            return false;
        }
        MessageFieldSet other = (MessageFieldSet) obj;
        return this.fields.equals(other.fields);
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }
}
