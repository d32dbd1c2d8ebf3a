package unnamed;

/** The monitor that OZF tile reads share. */
public final class SyncLock {
}
