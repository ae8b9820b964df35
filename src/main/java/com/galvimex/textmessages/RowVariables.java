package com.galvimex.textmessages;

import java.util.ArrayList;

/**
 * The terms of one LinearRow: each variable with its coefficient, in the order they were added.
 * A term whose coefficient becomes 0 is dropped.
 */
public final class RowVariables {
    /**
     * Sums whose absolute value is under 0.001 count as zero in useRow, so rounding leftovers do
     * not linger as terms.
     */
    private static final float EPSILON = 0.001f;

    public final LinearRow row;
    public final BottomSheetHelper cache;
    /**
     * variables and values are parallel lists: index i of one matches index i of the other, and
     * every method keeps them the same length.
     */
    private final ArrayList<SolverVariable> variables = new ArrayList<>();
    private final ArrayList<Float> values = new ArrayList<>();

    public RowVariables(LinearRow row, BottomSheetHelper cache) {
        this.row = row;
        this.cache = cache;
    }

    public int getCurrentSize() {
        return this.variables.size();
    }

    public SolverVariable getVariable(int index) {
        return this.variables.get(index);
    }

    public float getVariableValue(int index) {
        return this.values.get(index);
    }

    public float get(SolverVariable variable) {
        // Looks up by equals with a linear scan, so each call costs O(n) in the row size.
        int index = this.variables.indexOf(variable);
        // A variable with no term reads as 0 rather than failing.
        return index < 0 ? 0.0f : this.values.get(index);
    }

    public void put(SolverVariable variable, float value) {
        // Storing exactly 0 removes the term and unlinks the variable from the row, so no zero
        // coefficient is ever kept.
        if (value == 0.0f) {
            remove(variable, true);
            return;
        }
        int index = this.variables.indexOf(variable);
        if (index >= 0) {
            // Updating an existing term does not call addToRow again; only a new term links the
            // variable to the row.
            this.values.set(index, value);
            return;
        }
        this.variables.add(variable);
        this.values.add(value);
        variable.addToRow(this.row);
    }

    /**
     * Removes the variable's term and returns its coefficient, 0 if it had none. With
     * removeFromDefinition the variable also forgets this row.
     */
    public float remove(SolverVariable variable, boolean removeFromDefinition) {
        int index = this.variables.indexOf(variable);
        if (index < 0) {
            return 0.0f;
        }
        // Removes from values first, then variables, at the same index, so the two lists stay
        // aligned.
        float value = this.values.remove(index);
        this.variables.remove(index);
        if (removeFromDefinition) {
            variable.removeFromRow(this.row);
        }
        return value;
    }

    public void divideByAmount(float amount) {
        for (int i = 0; i < this.values.size(); i++) {
            // Divides every coefficient in place; unlike put, terms that become tiny are not
            // dropped here.
            this.values.set(i, this.values.get(i) / amount);
        }
    }

    /**
     * Replaces the definition's basic variable here by the definition's terms, scaled by its
     * coefficient, and returns that coefficient.
     */
    public float useRow(LinearRow definition, boolean removeFromDefinition) {
        // Reads the coefficient before removing the term, because after removal get would return
        // 0.
        float value = get(definition.basicVariable);
        remove(definition.basicVariable, removeFromDefinition);
        RowVariables terms = definition.variables;
        for (int i = 0; i < terms.getCurrentSize(); i++) {
            SolverVariable variable = terms.getVariable(i);
            // Example: this row has x:2 and z:2, and the definition of x is y:3, z:-1; y becomes 0
            // + 3×2 = 6, and z becomes 2 + (-1)×2 = 0, so z is removed.
            float sum = get(variable) + terms.getVariableValue(i) * value;
            // The threshold applies to the combined sum, so a term that cancels out is removed
            // rather than stored as a tiny value.
            if (Math.abs(sum) < EPSILON) {
                remove(variable, removeFromDefinition);
            } else {
                put(variable, sum);
            }
        }
        return value;
    }
}
