// Stands in for constraintlayout-core's ArrayRow.ArrayRowVariables, over this package's SolverVariable.
package solver;

import java.util.ArrayList;
import java.util.List;

/** The variables of a row with their coefficients, in insertion order. */
public final class RowVariables {
    private final List<SolverVariable> variables = new ArrayList<>();
    private final List<Float> values = new ArrayList<>();

    public int size() {
        return variables.size();
    }

    public SolverVariable variableAt(int index) {
        return variables.get(index);
    }

    public float valueAt(int index) {
        return values.get(index);
    }

    /** Adds amount to the variable's coefficient; a coefficient that comes to zero drops out. */
    public void add(SolverVariable variable, float amount) {
        // Unlike the library's row-variable lists, this stub never tells the variable that it
        // joined or left the row, so no use counts are kept.
        int index = variables.indexOf(variable);
        if (index == -1) {
            variables.add(variable);
            values.add(amount);
            return;
        }
        float sum = values.get(index) + amount;
        if (Math.abs(sum) < 0.0001F) {
            variables.remove(index);
            values.remove(index);
        } else {
            values.set(index, sum);
        }
    }

    /** Removes the variable and returns its coefficient, 0 when it is not in the row. */
    public float remove(SolverVariable variable) {
        int index = variables.indexOf(variable);
        if (index == -1) {
            return 0;
        }
        variables.remove(index);
        return values.remove(index);
    }
}
