package unnamed;

public final class MapMerger {
    public static final CustomMap merge(Object left, Object right) {
        CustomMap dst = (CustomMap) left;
        CustomMap src = (CustomMap) right;
        // An empty right map returns left as it is. An immutable left is copied and never
        // modified.
        if (!src.isEmpty()) {
            dst = dst.mutable ? dst : dst.copyMutable();
            dst.invalidate();
            if (!src.isEmpty()) {
                dst.putAll(src);
            }
        }
        return dst;
    }
}
