/*
 * Value paired with an int type tag and a boolean flag. The Long constructor fixes type 18 and the
 * Object constructor type 19; the int constructors leave value null.
 */
package unnamed;

public final class TaggedValue {
    public Object value;
    public int type;
    public boolean flag;

    public TaggedValue(int type) {
        this.type = type;
        this.value = null;
    }

    public TaggedValue(int type, boolean isNegative) {
        this.type = type;
        this.flag = isNegative;
        this.value = null;
    }

    public TaggedValue(Long numberValue, boolean isHex) {
        this.type = 18;
        this.value = numberValue;
        this.flag = isHex;
    }

    public TaggedValue(Object stringValue) {
        this.type = 19;
        this.value = stringValue;
    }
}
