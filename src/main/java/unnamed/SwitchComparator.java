/*
 * Comparator whose mode is fixed by kind: kind 0 orders Strings ignoring case, and any other kind
 * orders Pairs by their Float second element.
 */
package unnamed;

import android.util.Pair;

import java.util.Comparator;

public final class SwitchComparator implements Comparator {

    public final int kind;

    public SwitchComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object left, Object right) {
        int i = kind;
        if (i != 0) {
            Pair t = (Pair) left;
            Pair pair = (Pair) right;
            // A null second element in either Pair throws NullPointerException.
            return ((Float) t.second).compareTo((Float) pair.second);
        } else {
            return (((String) left).compareToIgnoreCase((String) right));
        }
    }
}
