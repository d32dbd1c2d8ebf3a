// Stand-in for the ConstraintLayout solver's SolverVariable: one unknown of a LinearSystem (type 3 and 4
// are error and slack variables), the rows it appears in, the row defining it and its solved value.
package unnamed;

import java.util.ArrayList;

public class LinearVariable {
    public int id, type, definitionId = -1;
    public boolean hasFixedValue;
    public float fixedValue, computedValue;
    final ArrayList<LinearRow> rows = new ArrayList<>();

    public LinearVariable(int type) {
        this.type = type;
    }

    public void removeFromRow(LinearRow row) {
        rows.remove(row);
    }

    void reset() {
        rows.clear();
        definitionId = -1;
        computedValue = 0;
    }

    @Override
    public String toString() {
        return "v" + id;
    }
}
