/*
 * Keeps fields as parallel tag and value arrays in the order they arrive, writes them to a
 * FieldWriter and computes their encoded size. Each tag packs a field number in its upper bits and
 * a wire type in its low three bits, and the wire type decides the value's Java type. Sets made
 * with the no-argument constructor are mutable and grow on demand, while EMPTY rejects storeField.
 * getSerializedSize caches its result in memoizedSize, and storeField leaves that cache untouched.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFieldSet {

	public static final UnknownFieldSet EMPTY =
			new UnknownFieldSet(0, new int[0], new Object[0], false);
	/**
	 * A value of -1 means the size has not been computed yet.
	 */
	public int memoizedSize = -1;
	public int count;
	public int[] tags;
	public Object[] values;
	public boolean mutable;

	public void writeTo(FieldWriter output) throws mv1.b {
		if (count != 0) {
			for (int i = 0; i < count; i++) {
				int tag = tags[i];
				// For example, tag 26 is (3 << 3) | 2, which is field 3 with wire type 2.
				int fieldNumber = tag >>> 3;
				Object value = values[i];
				// The low three bits of a tag hold the wire type.
				switch (tag & 7) {
					// Value types by wire type: 0 and 1 hold Long, 5 holds Integer, 2 holds
					// ByteString, and 3 holds a nested UnknownFieldSet. Any other wire type,
					// including 4, throws.
					case 0:
						output.writeInt64(fieldNumber, (Long) value);
						break;
					case 5:
						output.writeFixed32(fieldNumber, (Integer) value);
						break;
					case 1:
						output.writeFixed64(fieldNumber, (Long) value);
						break;
					case 2:
						output.writeBytes(fieldNumber, (ByteString) value);
						break;
					case 3:
						output.output.V(fieldNumber, 3);
						((UnknownFieldSet) value).writeTo(output);
						output.output.V(fieldNumber, 4);
						break;
					default:
						// Wire type 4 lands here too. writeTo wraps ProtocolException in
						// RuntimeException, while getSerializedSize wraps it in
						// IllegalStateException.
						throw new RuntimeException(new ProtocolException());
				}
			}
		}
	}

	public int getSerializedSize() {
		int size = memoizedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		for (int i = 0; i < count; i++) {
			int tag = tags[i];

			int fieldNumber = tag >>> 3;
			switch (tag & 7) {
				case 0:
					long longValue = (Long) values[i];
					size += mv1.varint64Size(fieldNumber, longValue);
					break;
				case 5:
					int memoized32 = (Integer) values[i];
					// The size of a fixed-width field depends only on its field number, but the
					// cast still requires an Integer.
					size += mv1.fixed32Size(fieldNumber);
					break;
				case 1:
					long memoized64 = (Long) values[i];
					size += mv1.fixed64Size(fieldNumber);
					break;
				case 2:
					ByteString bytes = (ByteString) values[i];
					size += mv1.bytesSize(fieldNumber, bytes);
					break;
				case 3:
					// A group is framed by a start tag and an end tag.
					size += mv1.tagSize(fieldNumber) << 1;
					size += ((UnknownFieldSet) values[i]).getSerializedSize();
					break;
				default:
					throw new IllegalStateException(new ProtocolException());
			}
		}
		memoizedSize = size;
		return size;
	}
	
	public UnknownFieldSet() {
		this(0, new int[8], new Object[8], true);
	}

	public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
		this.count = count;
		this.tags = tags;
		this.values = values;
		this.mutable = mutable;
	}
	
	public void storeField(int tag, Object value) {
	    if (!mutable)
			throw new UnsupportedOperationException();
	    if (count == tags.length) {
			// Capacity grows by 8 while count is below 4, otherwise by half. For example, 0
			// becomes 8, then 12, then 18, then 27.
			int size = count + (count < 4 ? 8 : count >> 1);
			tags = Arrays.copyOf(tags, size);
			values = Arrays.copyOf(values, size);
		}
		tags[count] = tag;
		values[count] = value;
		count++;
	}
	
	@Override
	 public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof UnknownFieldSet)) {
			return false;
		}
		UnknownFieldSet other = (UnknownFieldSet) obj;
		
		// Only the first count entries are compared, so spare array capacity is ignored. Order
		// matters: the same fields stored in a different order are not equal.
		if (count != other.count) {
			return false;
		}
		
		int[] tags = this.tags;
	    int[] otherTags = other.tags;
	    int newCount = this.count;
	    boolean tagsEquals = true;
	    for (int i = 0; i < newCount; ++i) {
	      if (tags[i] != otherTags[i]) {
	        tagsEquals = false;
	        break;
	      }
	    }

	    if (!tagsEquals) {
	      return false;
	    }

	    Object[] objects = this.values;
	    Object[] otherObjects = other.values;
	    newCount = this.count;
	    boolean objectsEquals = true;
	    for (int i = 0; i < newCount; ++i) {
	      // Values are compared with their own equals, so a nested set is compared recursively.
	      if (!objects[i].equals(otherObjects[i])) {
	        objectsEquals = false;
	        break;
	      }
	    }

	    return objectsEquals;
	}

	@Override
	public int hashCode() {
	    int hash = 17;
	    int newCount = this.count;
		// Like equals, the hash covers only the first count tags and values. It changes after each
		// storeField call.
		hash = (31 * hash) + newCount;

		int[] tags = this.tags;
		int tagsHash = 17;
	    for (int i = 0; i < newCount; ++i) {
	      tagsHash = (31 * tagsHash) + tags[i];
	    }

	    hash = (31 * hash) + tagsHash;
	    Object[] objects = this.values;
	    int valuesHash = 17;
	    for (int i = 0; i < newCount; ++i) {
	      valuesHash = (31 * valuesHash) + objects[i].hashCode();
	    }

	    hash = (31 * hash) + valuesHash;
	    return hash;
	}
}
