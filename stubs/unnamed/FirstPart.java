package unnamed;

// Play services stand-in: the first half of a ResultPair (no member is read).
public final class FirstPart {
}
