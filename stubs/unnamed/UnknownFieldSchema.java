// Stands in for protobuf's UnknownFieldSetLiteSchema: reads, merges, sizes and freezes the unknown fields kept on a generated message.
package unnamed;

public class UnknownFieldSchema<T, B> {
    public static final UnknownFieldSchema<UnknownFieldSet, UnknownFieldSet> LITE = new UnknownFieldSchema<>();

    public UnknownFieldSet getFromMessage(Object message) {
        return ((GeneratedMessage<?, ?>) message).unknownFields;
    }

    public void setToMessage(Object message, UnknownFieldSet fields) {
        ((GeneratedMessage<?, ?>) message).unknownFields = fields;
    }

    /** The fields of {@code first} followed by those of {@code second}. */
    public UnknownFieldSet merge(UnknownFieldSet first, UnknownFieldSet second) {
        if (second.count == 0) {
            return first;
        }
        UnknownFieldSet merged = new UnknownFieldSet();
        for (UnknownFieldSet set : new UnknownFieldSet[]{first, second}) {
            for (int i = 0; i < set.count; i++) {
                merged.storeField(set.tags[i], set.values[i]);
            }
        }
        return merged;
    }

    public int getSerializedSize(UnknownFieldSet fields) {
        return fields.getSerializedSize();
    }

    public void makeImmutable(Object message) {
        getFromMessage(message).mutable = false;
    }

    public void clear(Object message) {
        setToMessage(message, UnknownFieldSet.EMPTY);
    }

    public UnknownFieldSet newBuilder() {
        return new UnknownFieldSet();
    }

    /** Keeps a varint field that the message's own schema did not take. */
    public void addVarint(int fieldNumber, int value, UnknownFieldSet fields) {
        fields.storeField(fieldNumber << 3, (long) value);
    }
}
