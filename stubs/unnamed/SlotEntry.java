// Stand-in for a Dagger provider slot.
package unnamed;

public final class SlotEntry {
}
