/*
 * Iterates a SortedArrayMap's entries, first those in its array list by index, then those in its
 * overflow map through a lazily created iterator, and supports removal from either part.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class CombinedEntryIterator implements Iterator {
public final SortedArrayMap map;

  public int index;
  public boolean canRemove;
  public Iterator<Map.Entry> entryIterator;

  public final Iterator<Map.Entry> getEntryIterator() {
    if (entryIterator == null) {
      entryIterator = map.overflowEntries.entrySet().iterator();
    }
    return entryIterator;
  }

  public CombinedEntryIterator(SortedArrayMap map) {
    this.map = map;
    // Starting at -1 makes the first next() read index 0.
    this.index = -1;
  }

  @Override
  public boolean hasNext() {
    return index + 1 < map.entryList.size()
        || (!map.overflowEntries.isEmpty() && getEntryIterator().hasNext());
  }

  @Override
  public Object next() {
    canRemove = true;
    return ++index < map.entryList.size()
        ? (Map.Entry) map.entryList.get(index)
        : getEntryIterator().next();
  }

  @Override
  public void remove() {
    if (!canRemove) {
      throw new IllegalStateException("remove() was called before next()");
    }
    canRemove = false;
    // The map's mutability is checked before anything is removed.
    map.checkMutable();

    if (index < map.entryList.size()) {
      // Decrementing after removal makes the following next() return the entry that shifted into
      // this slot: removing index 2 leaves index 1, so next() reads the new index 2.
      map.removeArrayEntryAt(index--);
    } else {
      getEntryIterator().remove();
    }
  }
}
