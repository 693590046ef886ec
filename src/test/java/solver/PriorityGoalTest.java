/*
 * Exercises the solver's goal row and variable substitution. Each SolverVariable keeps one weight
 * per strength level in values, and PriorityGoal collects the variables to minimise. updateUsages
 * replaces a variable by its defining row wherever it is used, and nextPivot picks the entering
 * variable from the goal.
 */
package solver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.LinearSystem;

import org.junit.Test;

public class PriorityGoalTest {

    private static SolverVariable variable(int id) {
        SolverVariable v = new SolverVariable(0);
        v.variableId = id;
        return v;
    }

    /**
     * Terms alternate variable and coefficient, so (x, -1f, e2, 1f) stands for -x + e2; an odd
     * count or a wrong type throws.
     */
    private static Row definition(SolverVariable variable, float constant, Object... terms) {
        Row row = new Row(new Cache());
        row.variable = variable;
        row.constant = constant;
        for (int i = 0; i < terms.length; i += 2) {
            row.variables.add((SolverVariable) terms[i], (Float) terms[i + 1]);
        }
        return row;
    }

    @Test
    public void substitutesDefinitionsIntoTheGoalAndPicksTheStrongestNegativePivot() {
        LinearSystem system = new LinearSystem();
        SolverVariable x = variable(0), e1 = variable(1), e2 = variable(2), y = variable(3);
        PriorityGoal goal = new PriorityGoal(new Cache());
        // Minimise the error e1 at strength level 4.
        e1.values[4] = 1;
        goal.addVariable(e1);

        // e1 = 5 - x + e2: minimising e1 now means raising x.
        e1.updateUsages(system, definition(e1, 5, x, -1f, e2, 1f));
        // e1 is now used nowhere, and its weight of 1 at level 4 has moved onto its terms: -1 for
        // x and +1 for e2.
        assertEquals(0, e1.usageCount);
        assertEquals(-1, x.values[4], 0);
        assertEquals(1, e2.values[4], 0);
        // x has the only negative weight, so it is the pivot. The array is indexed by variableId,
        // and marking index 0 rules out x, leaving no pivot.
        assertSame(x, goal.nextPivot(new boolean[4]));
        assertNull(goal.nextPivot(new boolean[] {true, false, false, false}));

        // x = 2 + e2 cancels e2's strength, which leaves the goal empty.
        x.updateUsages(system, definition(x, 2, e2, 1f));
        // Substituting x gives e2 a weight of -1 at level 4, which cancels its +1 to 0.
        assertTrue(goal.isEmpty());

        // A row 1 + 3y learns y = 2.
        Row row = definition(null, 1, y, 3f);
        y.addUsage(row);
        y.setConstant(system, 2);
        // The constant becomes 1 + 3 × 2 = 7, and y leaves the row because it no longer appears in
        // it.
        assertEquals(7, row.constant, 0);
        assertEquals(0, row.variables.size());
        assertEquals(0, y.usageCount);
    }
}
