/*
 * Holds one row of a linear equation system: an optional key variable (constant) equals
 * constantValue plus a sum of coefficient-times-variable terms kept in a RowVariables container.
 * Rows are built with addGreaterEquals, addLowerEquals and addSlackPair, then rewritten by setKey,
 * substituteVariable and updateFromRow as the LinearSystem works. When a substitution leaves no
 * terms, the row is marked solved and the system's hasEmptyRow flag is set. pickPivot and
 * pickLeaving choose the eligible term with the most negative coefficient.
 */
package unnamed;

import java.util.ArrayList;

public class LinearRow implements LinearSystem.Row {
    /**
     * The variable this row defines; it is null until setKey runs, and toString prints it as "0"
     * in that case.
     */
    public LinearVariable constant = null;
    public float constantValue = 0;
    public ArrayList<LinearVariable> variableList = new ArrayList();
    public boolean solved = false;
    public RowVariables variables;

    public LinearRow() {
    }

    /**
     * The no-argument constructor leaves variables null, so only rows built with a StorageProvider
     * can call the methods that touch variables.
     */
    public LinearRow(StorageProvider cache) {
        this.variables = new RowVariableArray(this, cache);
    }

    /**
     * Scans every term and returns the variable with the most negative coefficient. Only variables
     * of type 3 or 4 qualify; a variable is also skipped if zArr flags its id or if it is arv
     * itself. If no qualifying coefficient is below zero, the result is null. Example:
     * coefficients -2 (type 3), -5 (type 1) and -1 (type 4) give the type-3 variable, because the
     * type-1 term is skipped.
     */
    public final LinearVariable pickLeaving(boolean[] zArr, LinearVariable arv) {
        int i;
        int i2 = this.variables.size();
        LinearVariable arv2 = null;
        float f = 0.0f;
        for (i = 0; i < i2; i++) {
            float valueAt = this.variables.getValueAt(i);
            if (valueAt < 0.0f) {
                LinearVariable variable = this.variables.getVariable(i);
                // A null zArr excludes nothing by flag.
                if ((zArr == null || !zArr[variable.id]) && variable != arv && (variable.type == 3 || variable.type == 4)) {
                    if (valueAt < f) {
                        arv2 = variable;
                        f = valueAt;
                    }
                }
            }
        }
        return arv2;
    }

    /**
     * Makes arv the row's key. Any previous key goes back among the terms with coefficient -1, and
     * its definitionId is reset to -1. arv's coefficient is then removed and negated to give a
     * factor. Example: a coefficient of -2 gives the factor 2, so a constantValue of 6 becomes 3,
     * and variables.scale(2) is applied to the remaining terms.
     */
    public final void setKey(LinearVariable arv) {
        if (this.constant != null) {
            this.variables.increment(this.constant, -1.0f);
            this.constant.definitionId = -1;
            this.constant = null;
        }
        float removeVariable = this.variables.removeVariable(arv, true) * -1.0f;
        this.constant = arv;
        // A factor of exactly 1 leaves the row as it is, so both the division and the scale are
        // skipped.
        if (removeVariable != 1.0f) {
            this.constantValue /= removeVariable;
            this.variables.scale(removeVariable);
        }
    }

    /**
     * Acts only when arv has a fixed value. arv's term is folded into constantValue as coefficient
     * times fixedValue and then removed; with z true, arv also drops this row. Example: a
     * coefficient of 3 and a fixedValue of 4 add 12 to constantValue.
     */
    public final void substituteVariable(LinearSystem linearSystem, LinearVariable arv, boolean z) {
        if (arv != null && arv.hasFixedValue) {
            float coefficient = this.variables.getCoefficient(arv);
            this.constantValue += arv.fixedValue * coefficient;
            this.variables.removeVariable(arv, z);
            if (z) {
                arv.removeFromRow(this);
            }
            // When no terms remain, the row is marked solved, and linearSystem.hasEmptyRow tells
            // the system that such a row now exists.
            if (this.variables.size() == 0) {
                this.solved = true;
                linearSystem.hasEmptyRow = true;
            }
        }
    }

    /**
     * Folds another row into this one. The float returned by updateFromRowData multiplies
     * linearRow.constantValue into this row's constantValue. Example: a returned 2 and another
     * constantValue of 5 add 10 here.
     */
    public void updateFromRow(LinearSystem linearSystem, LinearRow linearRow, boolean z) {
        float updateFromRowData = this.variables.updateFromRowData(linearRow, z);
        this.constantValue += updateFromRowData * linearRow.constantValue;
        if (z) {
            // With z true, linearRow must have a non-null key, because that key variable is told
            // to drop this row.
            linearRow.constant.removeFromRow(this);
        }
        // Unlike substituteVariable, this marks the row solved only if it already has a key.
        if (this.constant != null && this.variables.size() == 0) {
            this.solved = true;
            linearSystem.hasEmptyRow = true;
        }
    }

    /**
     * Adds two fresh error variables from linearSystem, one with coefficient +1 and one with -1;
     * both are created with the same i.
     */
    public final void addSlackPair(LinearSystem linearSystem, int i) {
        this.variables.increment(linearSystem.newErrorVariable(i), 1.0f);
        this.variables.increment(linearSystem.newErrorVariable(i), -1.0f);
    }

    /**
     * Stores |i| as constantValue and adds arv, arv2 and arv3 with signs -1, +1, +1; a negative i
     * flips all three. Example: i = -4 gives constantValue 4 and coefficients +1, -1, -1. With i =
     * 0 the existing constantValue is left untouched.
     */
    public final void addGreaterEquals(LinearVariable arv, LinearVariable arv2, LinearVariable arv3, int i) {
        boolean z = false;
        if (i != 0) {
            if (i < 0) {
                i *= -1;
                z = true;
            }
            this.constantValue = (float) i;
        }
        if (!z) {
            this.variables.increment(arv, -1.0f);
            this.variables.increment(arv2, 1.0f);
            this.variables.increment(arv3, 1.0f);
            return;
        }
        this.variables.increment(arv, 1.0f);
        this.variables.increment(arv2, -1.0f);
        this.variables.increment(arv3, -1.0f);
    }

    /**
     * Same as addGreaterEquals except for arv3's sign: the signs are -1, +1, -1 when i is not
     * negative, and all flip when i is negative.
     */
    public final void addLowerEquals(LinearVariable arv, LinearVariable arv2, LinearVariable arv3, int i) {
        boolean z = false;
        if (i != 0) {
            if (i < 0) {
                i *= -1;
                z = true;
            }
            this.constantValue = (float) i;
        }
        if (!z) {
            this.variables.increment(arv, -1.0f);
            this.variables.increment(arv2, 1.0f);
            this.variables.increment(arv3, -1.0f);
            return;
        }
        this.variables.increment(arv, 1.0f);
        this.variables.increment(arv2, -1.0f);
        this.variables.increment(arv3, 1.0f);
    }

    /**
     * A row counts as empty only when it has no key, a zero constantValue and no terms.
     */
    public boolean isEmpty() {
        return this.constant == null && this.constantValue == 0.0f && this.variables.size() == 0;
    }

    /**
     * Renders the row as the key, " = ", then constantValue if it is nonzero, followed by the
     * nonzero terms. A coefficient of 1 is printed as the bare variable, and "0.0" is appended
     * when nothing follows the "=".
     */
    public String toString() {
        String str;
        boolean z;
        if (this.constant == null) {
            str = "0";
        } else {
            str = StringBuilders.start("").append(this.constant).toString();
        }
        String text = StringBuilders.concat(str, " = ");
        if (this.constantValue != 0.0f) {
            StringBuilder builder = StringBuilders.start(text);
            builder.append(this.constantValue);
            text = builder.toString();
            z = true;
        } else {
            z = false;
        }
        int size = this.variables.size();
        for (int i = 0; i < size; i++) {
            LinearVariable variable = this.variables.getVariable(i);
            if (variable != null) {
                float valueAt = this.variables.getValueAt(i);
                if (valueAt != 0.0f) {
                    String variable2 = variable.toString();
                    // The first printed item gets a bare "- " for a negative coefficient and no
                    // plus sign. Later terms are joined with " + " or " - ", and the coefficient
                    // is made positive before it is printed.
                    if (!z) {
                        if (valueAt < 0.0f) {
                            text = StringBuilders.start(text).append("- ").toString();
                            valueAt *= -1.0f;
                        }
                    } else if (valueAt > 0.0f) {
                        text = StringBuilders.concat(text, " + ");
                    } else {
                        text = StringBuilders.start(text).append(" - ").toString();
                        valueAt *= -1.0f;
                    }
                    if (valueAt == 1.0f) {
                        text = StringBuilders.join(new StringBuilder(), text, variable2);
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append(text);
                        sb.append(valueAt);
                        text = StringBuilders.join(sb, " ", variable2);
                    }
                    z = true;
                }
            }
        }
        if (!z) {
            text = StringBuilders.concat(text, "0.0");
        }
        return text;
    }

    /**
     * Coefficient-per-variable storage for a row; getVariable and getValueAt take indexes from 0
     * to size() - 1.
     */
    public interface RowVariables {
        void addVariable(LinearVariable linearVariable, float value, boolean z);

        void clear();

        float getCoefficient(LinearVariable linearVariable);

        LinearVariable getVariable(int index);

        float getValueAt(int index);

        boolean hasVariable(LinearVariable linearVariable);

        void increment(LinearVariable linearVariable, float value);

        void reset();

        float removeVariable(LinearVariable linearVariable, boolean z);

        void scale(float value);

        int size();

        float updateFromRowData(LinearRow linearRow, boolean z);
    }

    /**
     * Same as pickLeaving with no excluded variable.
     */
    @Override
    public LinearVariable pickPivot(boolean[] zArr) {
        return pickLeaving(zArr, null);
    }
}
