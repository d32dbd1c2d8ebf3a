/*
 * Walks a SortedArrayMap's entries, first those in its entryList by index and then those in its
 * overflowEntries map, and supports removal from either part after a call to next.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator
{

    /**
     * Starts at -1 and is advanced before each read, so it names the last returned entry; it keeps
     * growing past the list size while the map part is read.
     */
    public int index;
    public boolean canRemove;
    public Iterator mapIterator;
    public final SortedArrayMap owner;

    public final Iterator getMapIterator()
    {
        if (mapIterator == null)
        {
            mapIterator = owner.overflowEntries.entrySet().iterator();
        }
        return mapIterator;
    }

    @Override
    public final boolean hasNext()
    {
        return (index + 1 < owner.entryList.size()) || (!owner.overflowEntries.isEmpty() && getMapIterator().hasNext());
    }

    @Override
    public final Object next()
    {
        Map.Entry result;
        canRemove = true;
        if (++index < owner.entryList.size())
        {
            result = (Map.Entry) owner.entryList.get(index);
        }
        else
        {
            result = (Map.Entry) getMapIterator().next();
        }

        return result;
    }

    @Override
    public final void remove()
    {
        if (!canRemove)
        {
            throw new IllegalStateException("remove() was called before next()");
        }
        else
        {
            canRemove = false;
            owner.checkMutable();
            if (index < owner.entryList.size())
            {
                // The index is decremented so the next call to next() reads this same slot again.
                owner.removeArrayEntryAt(index--);
            }
            else
            {
                getMapIterator().remove();
            }
        }
    }

    public EntryIterator(SortedArrayMap map)
    {
        owner = map;
        index = -1;
    }

}
