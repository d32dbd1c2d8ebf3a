package unnamed;

// Play services stand-in: the second half of a ResultPair (no member is read).
public final class SecondPart {
}
