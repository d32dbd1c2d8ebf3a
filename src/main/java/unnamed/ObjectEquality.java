/*
 * Holds a null-tolerant equality test and a builder for text of the form SimpleName{a=1, b=2}.
 */
package unnamed;

import java.util.ArrayList;

public final class ObjectEquality {

    public static boolean equal(Object first, Object second) {
        // The identity check covers two nulls; a null first argument with a non-null second
        // argument returns false, and otherwise first's equals decides.
        return first == second || (first != null && first.equals(second));
    }

    /**
     * Collects "name=value" entries in insertion order and prints them after the wrapped object's
     * simple class name.
     */
    public static final class ToStringHelper {
        public final ArrayList entries;
        public final Object value;


        public ToStringHelper(Object instance) {
            // A null instance is rejected up front, because toString later calls getClass on it.
            NullChecks.checkNotNull(instance);
            this.value = instance;
            this.entries = new ArrayList();
        }

        @Override
        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder(100);
            stringBuilder.append(this.value.getClass().getSimpleName());
            stringBuilder.append('{');
            ArrayList arrayList = this.entries;
            int size = arrayList.size();
            // The separator goes only between entries, so no entries print "Name{}" and one entry
            // prints "Name{x=1}".
            for (int i = 0; i < size; i++) {
                stringBuilder.append((String) this.entries.get(i));
                if (i < size - 1) {
                    stringBuilder.append(", ");
                }
            }
            stringBuilder.append('}');
            return stringBuilder.toString();
        }

        /**
         * The value comes before the name in the parameters; a null value is rendered as the text
         * "null".
         */
        public final void addField(Object fieldValue, String fieldName) {
            entries.add(fieldName + "=" + fieldValue);
        }

    }
}
