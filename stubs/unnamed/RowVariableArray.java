// Stand-in for the ConstraintLayout solver's ArrayLinkedVariables: the terms (variable, coefficient) of one
// LinearRow; a coefficient that comes to zero drops its term. Rows keep their own lists, so the solver
// cache the row hands in is not needed.
package unnamed;

import java.util.ArrayList;

public class RowVariableArray implements LinearRow.RowVariables {
    final LinearRow row;
    final ArrayList<LinearVariable> variables = new ArrayList<>();
    final ArrayList<Float> values = new ArrayList<>();

    public RowVariableArray(LinearRow row, Object cache) {
        this.row = row;
    }

    @Override
    public void addVariable(LinearVariable variable, float value, boolean z) {
        removeVariable(variable, z);
        if (Math.abs(value) < 1e-4f) return;
        variables.add(variable);
        values.add(value);
        if (!variable.rows.contains(row)) variable.rows.add(row);
    }

    @Override
    public void clear() {
        for (LinearVariable variable : variables) variable.removeFromRow(row);
        variables.clear();
        values.clear();
    }

    @Override
    public float getCoefficient(LinearVariable variable) {
        int i = variables.indexOf(variable);
        return i < 0 ? 0 : values.get(i);
    }

    @Override
    public LinearVariable getVariable(int index) { return variables.get(index); }

    @Override
    public float getValueAt(int index) { return values.get(index); }

    @Override
    public boolean hasVariable(LinearVariable variable) { return variables.contains(variable); }

    @Override
    public void increment(LinearVariable variable, float value) {
        addVariable(variable, getCoefficient(variable) + value, true);
    }

    @Override
    public void reset() { clear(); }

    @Override
    public float removeVariable(LinearVariable variable, boolean z) {
        int i = variables.indexOf(variable);
        if (i < 0) return 0;
        variables.remove(i);
        if (z) variable.removeFromRow(row);
        return values.remove(i);
    }

    /** Divides every coefficient by the amount (the key's factor when a row is solved for it). */
    @Override
    public void scale(float value) {
        for (int i = 0; i < values.size(); i++) values.set(i, values.get(i) / value);
    }

    @Override
    public int size() { return variables.size(); }

    /** Replaces the definition's key by its definition here; returns the key's coefficient. */
    @Override
    public float updateFromRowData(LinearRow definition, boolean z) {
        float value = removeVariable(definition.constant, z);
        for (int i = 0; i < definition.variables.size(); i++) {
            increment(definition.variables.getVariable(i), value * definition.variables.getValueAt(i));
        }
        return value;
    }
}
