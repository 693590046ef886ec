package solver;

import java.util.Arrays;

import androidx.constraintlayout.core.LinearSystem;

/**
 * A linear solver variable
 */
public final class SolverVariable implements Comparable {
    /**
     * reset() returns a variable to this type.
     */
    public static final int TYPE_PLACEHOLDER = 5;

    public SolverVariable(int t) {
        type = t;
    }

    public int variableId = -1;
    public int pivotIndex = -1;
    public int type;
    public int flags = 0;
    public boolean constantSet = false; // true if a constant value is set.
    public float constantValue; // the constant value of the variable if it can be calculated
    // it is only valid if constantSet is true

    /**
     * Small list of equations that use this variable
     */
    public Row[] usages = new Row[16];
    public int usageCount = 0;

    /**
     * Strength values of the variable, nine entries each.
     */
    public float[] dirtyValues = new float[9];
    /**
     * The nine strength levels. PriorityGoal treats index 8 as the most significant.
     */
    public float[] values = new float[9];

    public int generation = 0; // A generation number

    public boolean inGoal;

    /**
     * Print the variable
     */
    @Override
    public String toString() {
        String result = "";
        result += variableId;
        return result;
    }

    /**
     * Registers a row that refers to this variable. Rows are compared by identity and duplicates
     * are ignored. Capacity doubles when the array is full.
     */
    public void addUsage(Row row) {
        for (int i = 0; i < usageCount; i++) {
            if (usages[i] == row) {
                return;
            }
        }
        if (usageCount >= usages.length) {
            usages = Arrays.copyOf(usages, usages.length * 2);
        }
        usages[usageCount] = row;
        usageCount++;
    }

    /**
     * Removes the row and keeps the remaining order. A row that is not present changes nothing.
     */
    public void removeUsage(Row row) {
        for (int i = 0; i < usageCount; i++) {
            if (usages[i] == row) {
                for (int j = i; j < usageCount - 1; j++) {
                    usages[j] = usages[j + 1];
                }
                usageCount--;
                return;
            }
        }
    }

    public void reset() {
        this.type = TYPE_PLACEHOLDER;
        this.variableId = -1;
        this.pivotIndex = -1;
        this.flags = 0;
        this.constantValue = 0;
        this.constantSet = false;
        // Clears the used slots so the pooled variable holds no references to old rows.
        for (int i = 0; i < this.usageCount; i++) {
            this.usages[i] = null;
        }
        this.usageCount = 0;
        this.generation = 0;
        this.inGoal = false;
        Arrays.fill(this.values, 0);
    }

    @Override
    public int compareTo(Object o) {
        // Orders by id and throws ClassCastException for any other type.
        SolverVariable solverVariable = (SolverVariable) o;
        return variableId - solverVariable.variableId;
    }

    // Set the constant value to this variable and update each row that uses the variable
    public void setConstant(LinearSystem system, float value) {
        constantValue = value;
        constantSet = true;
        final int count = usageCount;
        // The variable is no longer a pivot once it has a constant. The usage list is emptied
        // after every row has been updated.
        pivotIndex = -1;
        for (int i = 0; i < count; i++) {
            usages[i].updateFromVariable(system, this, false);
        }
        usageCount = 0;
    }

    /**
     * Substitutes the row into every goal that uses this variable, then forgets all usages.
     */
    public void updateUsages(LinearSystem system, Row row) {
        final int count = usageCount;
        for (int i = 0; i < count; i++) {
            usages[i].addRowToGoal(system, row, false);
        }
        usageCount = 0;
    }

}
