// Stands in for constraintlayout-core's ArrayRow, whose variable and constant are package-private.
package solver;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.LinearSystem;

/**
 * One row of the system: variable = constant + the sum of coefficient * variable.
 */
public class Row {
    public SolverVariable variable;
    public float constant;
    public final RowVariables variables = new RowVariables();

    /**
     * The cache is ignored here, whereas ArrayRow builds its variable list from it.
     */
    public Row(Cache cache) {}

    public boolean isEmpty() {
        return variable == null && constant == 0 && variables.size() == 0;
    }

    /** The first variable not in avoid whose coefficient is negative, or null. */
    public SolverVariable nextPivot(boolean[] avoid) {
        for (int i = 0; i < variables.size(); i++) {
            SolverVariable v = variables.variableAt(i);
            if (!avoid[v.variableId] && variables.valueAt(i) < 0) {
                return v;
            }
        }
        return null;
    }

    /** Replaces definition.variable in this row by the definition's right-hand side. */
    public void addRowToGoal(LinearSystem system, Row definition, boolean removeFromDefinition) {
        float value = variables.remove(definition.variable);
        if (value == 0) {
            return;
        }
        for (int i = 0; i < definition.variables.size(); i++) {
            SolverVariable v = definition.variables.variableAt(i);
            variables.add(v, definition.variables.valueAt(i) * value);
            v.addUsage(this);
        }
        constant += definition.constant * value;
        if (removeFromDefinition) {
            definition.variable.removeUsage(this);
        }
    }

    /** Replaces a variable whose value is now known by that value. */
    public void updateFromVariable(LinearSystem system, SolverVariable known, boolean removeFromDefinition) {
        float value = variables.remove(known);
        constant += known.constantValue * value;
        if (removeFromDefinition) {
            known.removeUsage(this);
        }
    }
}
