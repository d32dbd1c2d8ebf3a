// Stand-in for google-http-client's DataMap (obfuscated name): the keyed fields of an object that hold a value, as map entries.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;


public final class vk {
    public final Object object;
    public final ye info;

    public vk(Object object, boolean ignoreCase) {
        this.object = object;
        this.info = ye.b(object.getClass(), ignoreCase);
    }

    /** Entry set. */
    public final class c extends AbstractSet<Map.Entry<String, Object>> {
        public final vk owner = vk.this;

        @Override
        public Iterator<Map.Entry<String, Object>> iterator() {
            return new b();
        }

        @Override
        public int size() {
            int n = 0;
            for (lr f : info.fields) {
                n += f.a(object) != null ? 1 : 0;
            }
            return n;
        }

        @Override
        public void clear() {
            for (lr f : info.fields) {
                if (!f.field.getType().isPrimitive()) {
                    f.e(object, null);
                }
            }
        }
    }

    /** Iterator over the fields that hold a value. */
    public final class b implements Iterator<Map.Entry<String, Object>> {
        private int next;
        private lr current;

        private int seek() {
            int i = next;
            while (i < info.fields.size() && info.fields.get(i).a(object) == null) {
                i++;
            }
            return i;
        }

        @Override
        public boolean hasNext() {
            return seek() < info.fields.size();
        }

        @Override
        public Map.Entry<String, Object> next() {
            int i = seek();
            if (i >= info.fields.size()) {
                throw new NoSuchElementException();
            }
            current = info.fields.get(i);
            next = i + 1;
            final lr field = current;
            return new Map.Entry<String, Object>() {
                @Override
                public String getKey() {
                    return field.name;
                }

                @Override
                public Object getValue() {
                    return field.a(object);
                }

                @Override
                public Object setValue(Object value) {
                    Object old = field.a(object);
                    field.e(object, value);
                    return old;
                }
            };
        }

        @Override
        public void remove() {
            if (current == null || current.field.getType().isPrimitive()) {
                throw new IllegalStateException();
            }
            current.e(object, null);
            current = null;
        }
    }
}
