package unnamed;

// Play services stand-in: the target an IndexedTarget points at (no member is read).
public final class TargetEntry {
}
