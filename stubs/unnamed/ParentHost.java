package unnamed;

// AndroidX stand-in: the parent host a ParentViewWrapper keeps (no member is read).
public final class ParentHost {
}
