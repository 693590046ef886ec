/*
 * Goal row that keeps its variables in a list sorted by variableId, each with nine strength values
 * stored on the variable. addRowToGoal substitutes a row into the goal, scaling the row's pivot
 * strengths by each coefficient and adding or dropping variables as their strengths become nonzero
 * or vanish. nextPivot scans the list for the variable whose strengths compare lowest, reading
 * from index 8 downward. One Cursor is reused as a scratch pointer by the scanning methods, and
 * addVariable and removeVariable maintain the list and each variable's inGoal flag.
 */
package solver;

import java.util.Arrays;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.LinearSystem;

/**
 * Special equation that is used on the goal line and is used to determine
 * priority in solving
 */
public final class PriorityGoal extends Row {

    /**
     * Only the first rowCount entries are valid, in ascending variableId order. sortedRows is
     * scratch space used while re-sorting.
     */
    public SolverVariable[] rows;
    public SolverVariable[] sortedRows;
    public int rowCount;
    /**
     * nextPivot, addRowToGoal and toString each overwrite the cursor's variable, so it carries
     * nothing between calls.
     */
    public Cursor cursor = new Cursor();

    public final class Cursor {
        public SolverVariable variable;

        @Override
        public String toString() {
            String str = "[ ";
            if (variable != null) {
                for (int j = 0; j < 9; j++) {
                    str += variable.values[j] + " ";
                }
            }
            str += "] " + variable;
            return str;
        }
    }

    public PriorityGoal(Cache cache) {
        super(cache);
        rows = new SolverVariable[128];
        sortedRows = new SolverVariable[128];
        rowCount = 0;
    }

    /**
     * Return true if no variable is left in the goal
     */
    @Override
    public boolean isEmpty() {
        return rowCount == 0;
    }

    /**
     * Return the pivot candidate that is going to be used
     * for the next pivot.
     *
     * @param avoid a avoid list which contains variable we shouldn't pick from
     */
    @Override
    public SolverVariable nextPivot(final boolean avoid[]) {
        // A later candidate replaces the current best when, at the highest index where their
        // strengths differ, its value is smaller. For example, best values[8] -1 loses to a
        // candidate with -2. Equal values at 8 move the comparison to index 7.
        int rowIndex = -1;
        for (int i = 0; i < rowCount; i++) {
            SolverVariable sv = rows[i];
            if (avoid[sv.variableId]) {
                continue;
            }
            cursor.variable = sv;
            if (rowIndex == -1) {
                // the first candidate is one whose highest non-zero strength is negative
                for (int j = 8; j >= 0; j--) {
                    if (cursor.variable.values[j] > 0) {
                        break;
                    } else if (cursor.variable.values[j] < 0) {
                        rowIndex = i;
                        break;
                    }
                }
            } else {
                SolverVariable bestCandidateRow = rows[rowIndex];
                for (int j = 8; j >= 0; j--) {
                    float current = cursor.variable.values[j];
                    float best = bestCandidateRow.values[j];
                    if (current == best) {
                        continue;
                    }
                    if (current < best) {
                        rowIndex = i;
                    }
                    break;
                }
            }
        }
        // Null when every variable is avoided, none has a negative leading strength, or the goal
        // is empty.
        if (rowIndex == -1) {
            return null;
        }
        return rows[rowIndex];
    }

    /**
     * Will add a new row to where this element goal is pointing at.
     *
     * @param row a row to add
     */
    @Override
    public void addRowToGoal(final LinearSystem system, final Row row, boolean ignoreConstants) {
        final SolverVariable goal = row.variable;
        if (goal == null) {
            return;
        }
        final RowVariables variables = row.variables;
        final int rvCount = variables.size();
        for (int i = 0; i < rvCount; i++) {
            SolverVariable v = variables.variableAt(i);
            float value = variables.valueAt(i);
            cursor.variable = v;
            // For a variable already in the goal the scaled strengths are added, and magnitudes
            // below 0.0001 are snapped to zero. If all nine vanish, the variable leaves the goal:
            // existing 0.5 plus goal 1 times coefficient -0.5 gives 0.
            if (v.inGoal) {
                boolean remove = true;
                for (int j = 0; j < 9; j++) {
                    cursor.variable.values[j] += goal.values[j] * value;
                    if (Math.abs(cursor.variable.values[j]) < 0.0001F) {
                        cursor.variable.values[j] = 0;
                    } else {
                        remove = false;
                    }
                }
                if (remove) {
                    removeVariable(cursor.variable);
                }
            } else {
                // A variable new to the goal has its stale strengths overwritten, not summed,
                // before it is added.
                for (int j = 0; j < 9; j++) {
                    if (goal.values[j] != 0) {
                        float value2 = goal.values[j] * value;
                        if (Math.abs(value2) < 0.0001F) {
                            value2 = 0;
                        }
                        cursor.variable.values[j] = value2;
                    } else {
                        cursor.variable.values[j] = 0;
                    }
                }
                addVariable(v);
            }
            // This runs once per row variable, so the row constant is added scaled by each
            // coefficient in turn.
            constant += row.constant * value;
        }
        // The row's own variable is dropped after its strengths have been merged into the other
        // variables.
        removeVariable(goal);
    }

    public void addVariable(SolverVariable v) {
        // The list starts at 128 slots and doubles when full.
        if (rowCount + 1 > rows.length) {
            rows = Arrays.copyOf(rows, rows.length * 2);
            sortedRows = Arrays.copyOf(rows, rows.length * 2);
        }
        rows[rowCount] = v;
        rowCount++;

        // we just added a new variable, we store them sorted
        // so our management is easier later.
        if (rowCount > 1 && rows[rowCount - 2].variableId > v.variableId) {
            for (int i = 0; i < rowCount; i++) {
                sortedRows[i] = rows[i];
            }
            // We sort them by id
            Arrays.sort(sortedRows, 0, rowCount, (first, second) -> first.variableId - second.variableId);
            for (int i = 0; i < rowCount; i++) {
                rows[i] = sortedRows[i];
            }
        }
        // Registering this goal as a usage is deduplicated by addUsage, so re-adding a variable
        // does not grow its usage list.
        v.inGoal = true;
        v.addUsage(this);
    }

    /**
     * Matches by identity and shifts later entries left to keep the id order. Absent variables are
     * ignored, and the variable's usage list is left unchanged.
     */
    public void removeVariable(SolverVariable v) {
        for (int i = 0; i < rowCount; i++) {
            if (rows[i] == v) {
                for (int j = i; j < rowCount - 1; j++) {
                    rows[j] = rows[j + 1];
                }
                rowCount--;
                v.inGoal = false;
                return;
            }
        }
    }

    /**
     * print out the goals
     */
    @Override
    public String toString() {
        // Prints the goal constant, then each variable's nine strengths and id in list order.
        String result = "";
        result += " goal -> (" + constant + ") : ";
        for (int i = 0; i < rowCount; i++) {
            SolverVariable v = rows[i];
            cursor.variable = v;
            result += cursor + " ";
        }
        return result;
    }
}
