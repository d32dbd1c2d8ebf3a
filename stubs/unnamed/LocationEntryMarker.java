// Stand-in for the ConstraintLayout solver's Guideline widget (the direct solver's callers name it
// LocationEntryMarker): a line others attach to; ConstraintSolver carries no placement across it.
package unnamed;

public class LocationEntryMarker extends ConstraintWidget {
}
