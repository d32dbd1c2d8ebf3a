// Stand-in for datatransport's priority codes as stored in the database.
package unnamed;

public final class PriorityMapping {
    public static int toValue(PriorityCodes priority) {
        return priority.ordinal();
    }
}
