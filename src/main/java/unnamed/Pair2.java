/*
 * Immutable pair of two nullable values with value equality. equals compares both parts with
 * ObjectsCompat.equals, and hashCode XORs the parts' hash codes, counting null as 0.
 */
package unnamed;

public final class Pair2<F, S> {

    public final F first;
    public final S second;

    @Override
    public final String toString() {
        final StringBuilder sb = TextBuilders.create("Pair{");
        sb.append(this.first);
        sb.append(" ");
        sb.append(this.second);
        sb.append("}");
        return sb.toString();
    }

    public Pair2(final F first, final S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(final Object o) {
        // Any Pair2 is accepted whatever its type arguments, since generics are erased at run
        // time.
        if (!(o instanceof Pair2)) {
            return false;
        }
        final Pair2 pair2 = (Pair2)o;
        return ObjectsCompat.equals(pair2.first, this.first) && ObjectsCompat.equals(pair2.second, this.second);
    }

    @Override
    public final int hashCode() {
        final Object first = this.first;
        int hashCode = 0;
        int hashCode2;
        if (first == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = first.hashCode();
        }
        final Object second = this.second;
        if (second != null) {
            hashCode = second.hashCode();
        }
        // XOR makes the hash symmetric: Pair2(a, b) and Pair2(b, a) hash alike, and Pair2(x, x)
        // hashes to 0.
        return hashCode2 ^ hashCode;
    }
}
