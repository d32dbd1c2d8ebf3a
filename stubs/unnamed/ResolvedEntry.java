package unnamed;

// Play services stand-in: the entry a StringResolver answers (no member is read).
public final class ResolvedEntry {
}
