/*
 * A String-keyed map that first passes each name to config.a. When that returns non-null, the
 * value is read and written through the result's a and e methods; any other name goes to the
 * backing map field. When config.b is true, names headed for the backing map are lower-cased with
 * Locale.US before put, get and remove, so "Name" and "NAME" share one entry. Entry iteration
 * walks a vk.c view first and then the backing map, and the reported size adds the two counts.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CaseInsensitiveMap extends AbstractMap implements Cloneable {
    public final ye config;
    /**
     * Holds only names that config.a does not resolve. When config.b is true, its keys are already
     * lower-cased.
     */
    public Map<String, Object> map = new y5();

    public enum Option {
        IGNORE_CASE;
    }

    public CaseInsensitiveMap() {
        this(EnumSet.noneOf(Option.class));
    }

    /**
     * The only option read is IGNORE_CASE; whether it is present is passed to ye.b along with the
     * runtime class.
     */
    public CaseInsensitiveMap(EnumSet<Option> options) {
        this.config = ye.b(getClass(), options.contains(Option.IGNORE_CASE));
    }

    /**
     * Returns the previous value. For resolved names it is read through field.a before the write;
     * otherwise it is the result of map.put, which is null when the key was absent. The value
     * comes before the name here, unlike put.
     */
    public final Object putValue(Object newValue, String name) {
        lr field = config.a(name);
        if (field != null) {
            Object oldValue = field.a(this);
            field.e(this, newValue);
            return oldValue;
        }
        // Example: with folding on, putValue(x, "Title") stores under "title". Locale.US keeps 'I'
        // folding to 'i' whatever the device locale is.
        if (config.b) {
            name = name.toLowerCase(Locale.US);
        }
        return this.map.put(name, newValue);
    }

    /**
     * Routes like putValue but discards the previous value, so resolved names skip the field.a
     * read.
     */
    public void storeValue(Object value, String name) {
        lr field = config.a(name);
        if (field != null) {
            field.e(this, value);
            return;
        }
        if (config.b) {
            name = name.toLowerCase(Locale.US);
        }
        this.map.put(name, value);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object name) {
        // Every write path takes a String, so a non-String key can never be present; it yields
        // null instead of failing on the cast.
        if (!(name instanceof String)) {
            return null;
        }
        String fieldName = (String) name;
        lr field = config.a(fieldName);
        if (field != null) {
            return field.a(this);
        }
        if (config.b) {
            fieldName = fieldName.toLowerCase(Locale.US);
        }
        return this.map.get(fieldName);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object name) {
        if (!(name instanceof String)) {
            return null;
        }
        String fieldName = (String) name;
        // Names that config.a resolves cannot be removed; only backing-map entries can.
        if (config.a(fieldName) != null) {
            throw new UnsupportedOperationException();
        }
        if (config.b) {
            fieldName = fieldName.toLowerCase(Locale.US);
        }
        return this.map.remove(fieldName);
    }

    /**
     * super.clone copies fields shallowly. Without reassigning map, the copy and this object would
     * share one backing map. ok.b is called with the source and the clone before that
     * reassignment.
     */
    public CaseInsensitiveMap copy() {
        try {
            CaseInsensitiveMap result = (CaseInsensitiveMap) super.clone();
            ok.b(this, result);
            result.map = ok.a(this.map);
            return result;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone is not expected to throw; the checked
            // exception is still wrapped as unchecked.
            throw new IllegalStateException(e);
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        return copy();
    }

    /**
     * Each entrySet() call builds a new vk and view. clear empties both the backing map and that
     * view.
     */
    public final class EntrySet extends AbstractSet<Map.Entry<String, Object>> {
        public final vk.c listView;

        public EntrySet() {
            vk afterFirst = new vk(CaseInsensitiveMap.this, CaseInsensitiveMap.this.config.b);
            this.listView = afterFirst.new c();
        }

        @Override // java.util.AbstractCollection, java.util.Collection
        public final void clear() {
            CaseInsensitiveMap.this.map.clear();
            this.listView.clear();
        }

        @Override // java.util.AbstractCollection, java.lang.Iterable, java.util.Collection
        public final Iterator<Map.Entry<String, Object>> iterator() {
            return new EntryIterator(this.listView);
        }

        @Override // java.util.AbstractCollection, java.util.Collection
        public final int size() {
            // Counts view entries plus map entries, the same two sources the iterator visits, in
            // that order.
            return CaseInsensitiveMap.this.map.size() + this.listView.size();
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set<Map.Entry<String, Object>> entrySet() {
        return new EntrySet();
    }

    /**
     * fromFallback turns true once the view is exhausted and never turns back, so remove goes to
     * whichever iterator produced the last entry.
     */
    public final class EntryIterator implements Iterator<Map.Entry<String, Object>> {
        public boolean fromFallback;
        public final vk.b listIterator;
        public final Iterator<Map.Entry<String, Object>> mapIterator;

        public EntryIterator(vk.c view) {
            this.listIterator = view.owner.new b();
            this.mapIterator = CaseInsensitiveMap.this.map.entrySet().iterator();
        }

        @Override // java.util.Iterator
        public final boolean hasNext() {
            return this.listIterator.hasNext() || this.mapIterator.hasNext();
        }

        @Override // java.util.Iterator
        public final Map.Entry<String, Object> next() {
            Object result;
            if (!this.fromFallback) {
                if (this.listIterator.hasNext()) {
                    result = this.listIterator.next();
                } else {
                    // The switch to the map happens only inside next. A remove called after the
                    // view's last entry, but before the next next, therefore still goes to the
                    // view iterator.
                    this.fromFallback = true;
                    result = this.mapIterator.next();
                }
            } else {
                result = this.mapIterator.next();
            }
            return (Map.Entry<String, Object>) result;
        }

        @Override // java.util.Iterator
        public final void remove() {
            if (this.fromFallback) {
                this.mapIterator.remove();
            } else {
                this.listIterator.remove();
            }
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object put(Object name, Object value) {
        // Casts the key to String, so a non-String key throws ClassCastException. The arguments
        // are reordered because putValue takes the value first.
        return putValue(value, (String) name);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final void putAll(Map map) {
        // Each entry goes through storeValue, so every name is routed and case-folded on its own.
        // A non-String key throws partway through, and entries stored before it remain.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            storeValue(entry.getValue(), (String) entry.getKey());
        }
    }
}
