// Stand-in for the ConstraintLayout solver's LinearSystem: holds the variables and the rows (LinearRow:
// 0 = constant + sum of coefficient x variable) written by the widgets, and solves them as equalities:
// each row is solved for one of its variables, which is substituted out of every other row; variables no
// row defines take their fixed value or 0. Slack and error terms are not minimised.
package unnamed;

import java.util.ArrayList;

public class LinearSystem {
    /** A row: the variable it would be solved for (pivot), none of those marked in the array. */
    public interface Row {
        LinearVariable pickPivot(boolean[] exclude);
    }

    public final ArrayList<LinearRow> rows = new ArrayList<>();
    public final ArrayList<LinearVariable> variables = new ArrayList<>();
    public boolean hasEmptyRow;

    public LinearVariable newVariable() {
        return add(new LinearVariable(0));
    }

    /** An error variable (type 3); strength is how hard it is held at 0 (all are held at 0 here). */
    public LinearVariable newErrorVariable(int strength) {
        return add(new LinearVariable(3));
    }

    LinearVariable add(LinearVariable variable) {
        variable.id = variables.size();
        variables.add(variable);
        return variable;
    }

    /** The anchor's variable, made on first use and registered with this system. */
    public LinearVariable createObjectVariable(Anchor anchor) {
        if (anchor.variable == null) anchor.variable = new LinearVariable(0);
        if (!variables.contains(anchor.variable)) add(anchor.variable);
        return anchor.variable;
    }

    /** The row a = b + margin (b null: a = margin); callers may add more terms to it. */
    public LinearRow addEquality(LinearVariable a, LinearVariable b, float margin) {
        LinearRow row = new LinearRow(null);
        row.constantValue = margin;
        row.variables.increment(a, -1);
        if (b != null) row.variables.increment(b, 1);
        rows.add(row);
        return row;
    }

    public void solve() {
        ArrayList<LinearRow> keyed = new ArrayList<>();
        for (LinearRow row : rows) {
            for (LinearVariable variable : variables) row.substituteVariable(this, variable, true);
            for (LinearRow definition : keyed) {
                if (row.variables.hasVariable(definition.constant)) row.updateFromRow(this, definition, true);
            }
            LinearVariable pivot = null;
            for (int i = 0; i < row.variables.size() && pivot == null; i++) {
                LinearVariable variable = row.variables.getVariable(i);
                if (variable.type != 3 && variable.type != 4) pivot = variable;
            }
            if (pivot == null) pivot = row.pickPivot(null);
            if (pivot == null && row.variables.size() > 0) pivot = row.variables.getVariable(0);
            if (pivot == null) continue;
            row.setKey(pivot);
            pivot.definitionId = keyed.size();
            for (LinearRow definition : keyed) {
                if (definition.variables.hasVariable(pivot)) definition.updateFromRow(this, row, true);
            }
            keyed.add(row);
        }
        for (LinearVariable variable : variables) variable.computedValue = variable.hasFixedValue ? variable.fixedValue : 0;
        for (LinearRow row : keyed) {
            float value = row.constantValue;
            for (int i = 0; i < row.variables.size(); i++) value += row.variables.getValueAt(i) * row.variables.getVariable(i).computedValue;
            row.constant.computedValue = value;
        }
    }

    public void reset() {
        for (LinearVariable variable : variables) variable.reset();
        variables.clear();
        rows.clear();
        hasEmptyRow = false;
    }

    /** The solved position of an anchor, rounded. */
    public static int getObjectVariableValue(Object anchor) {
        LinearVariable variable = ((Anchor) anchor).variable;
        return variable == null ? 0 : (int) (variable.computedValue + 0.5f);
    }
}
