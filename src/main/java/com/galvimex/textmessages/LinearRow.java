/*
 * Holds one row of a linear equation system, read as basicVariable = constant + the weighted terms
 * in variables, and supports building, rewriting and pivoting it. The builder methods fill in
 * coefficients for inequalities with a slack variable. addScaledRow and substituteVariable fold
 * another row or a fixed variable value into the constant, and setBasicVariable solves the row for
 * a chosen variable. pickPivotCandidate picks a pivot variable. When addScaledRow (only with a
 * basic variable set) or substituteVariable leaves no terms, both the row and its SolverSystem are
 * flagged as simple definitions.
 */
package com.galvimex.textmessages;

import java.util.ArrayList;

public class LinearRow {
    public final ArrayList<SolverVariable> variablesToUpdate = new ArrayList<>();
    public SolverVariable basicVariable = null;
    public float constant = 0;
    /**
     * Set once the row's terms are all gone; hasSimpleDefinition on the SolverSystem is raised at
     * the same time.
     */
    public boolean simpleDefinition = false;
    public final RowVariables variables;

    /**
     * useRow folds row into this one and returns the factor used, and the same factor scales
     * row.constant; a factor of 2 with row.constant 3 adds 6. With excludeFixed set, row's basic
     * variable is also unlinked from this row.
     */
    public void addScaledRow(SolverSystem solverVariableValues, LinearRow row, boolean excludeFixed) {
        float value = variables.useRow(row, excludeFixed);
        constant += row.constant * value;
        if (excludeFixed) {
            row.basicVariable.removeFromRow(this);
        }
        if ((basicVariable != null) && (variables.getCurrentSize() == 0)) {
            simpleDefinition = true;
            solverVariableValues.hasSimpleDefinition = true;
        }
    }

    /**
     * Prints the basic variable, " = ", the constant, then signed terms, skipping null and zero
     * entries and writing a coefficient of 1 bare. Basic x, constant 5, y:-2 and z:1 give "x = 5.0
     * - 2.0 y + z"; an empty row gives "0 = 0.0".
     */
    public String toString() {
        String s = "";
        if (basicVariable == null) {
            s += "0";
        } else {
            s += "" + basicVariable;
        }
        s += " = ";
        boolean addedVar = false;
        if (constant != 0) {
            s += constant;
            addedVar = true;
        }
        int count = variables.getCurrentSize();

        for (int i = 0; i < count; i++) {
            SolverVariable v = variables.getVariable(i);
            if (v == null) {
                continue;
            }
            float amount = variables.getVariableValue(i);
            if (amount == 0) {
                continue;
            }
            String name = v.toString();

            if (!addedVar) {
                if (amount < 0) {
                    s += "- ";
                    amount *= -1;
                }
            } else {
                if (amount > 0) {
                    s += " + ";
                } else {
                    s += " - ";
                    amount *= -1;
                }
            }

            if (amount == 1) {
                s += name;
            } else {
                s += amount + " " + name;
            }

            addedVar = true;
        }
        if (!addedVar) {
            s += "0.0";
        }
        return s;
    }

    /**
     * Builds -A + B - slack with the margin as constant. A negative margin is made positive and
     * every sign is flipped, so margin -3 gives constant 3 and A - B + slack. A margin of 0 leaves
     * the constant untouched.
     */
    public final void createRowLowerThan(SolverVariable variableA, SolverVariable variableB, SolverVariable slack, int margin) {
        boolean inverse = false;
        if (margin != 0) {
            if (margin < 0) {
                margin = margin * -1;
                inverse = true;
            }
            constant = margin;
        }

        if (!inverse) {
            variables.put(variableA, -1);
            variables.put(variableB, 1);
            variables.put(slack, -1);
        } else {
            variables.put(variableA, 1);
            variables.put(variableB, -1);
            variables.put(slack, 1);
        }
    }

    /**
     * Differs from createRowLowerThan only in the slack's sign: margin 4 gives constant 4 and -A +
     * B + slack, and margin -4 gives A - B - slack.
     */
    public final void createRowGreaterThan(SolverVariable variableA, SolverVariable variableB, SolverVariable slack, int margin) {
        boolean inverse = false;
        if (margin != 0) {
            if (margin < 0) {
                margin = margin * -1;
                inverse = true;
            }
            constant = margin;
        }

        if (!inverse) {
            variables.put(variableA, -1);
            variables.put(variableB, 1);
            variables.put(slack, 1);
        } else {
            variables.put(variableA, 1);
            variables.put(variableB, -1);
            variables.put(slack, -1);
        }
    }

    public LinearRow(BottomSheetHelper cache) {
        variables = new RowVariables(this, cache);
    }

    /**
     * Adds two variables from separate createVariable(i) calls, one with coefficient +1 and one
     * with -1.
     */
    public final void addPlusMinusVariables(SolverSystem solverVariableValues, int i) {
        variables.put(solverVariableValues.createVariable(i), 1);
        variables.put(solverVariableValues.createVariable(i), -1);
    }

    /**
     * Does nothing for null or when the variable has no final value. Otherwise it moves the
     * variable's term into the constant as its computed value times its coefficient.
     */
    public final void substituteVariable(SolverSystem system, SolverVariable variable, boolean removeFromDefinition) {
        if ((variable == null)) return;

        if (!variable.isFinalValue) {
            return;
        }
        float value = variables.get(variable);
        // A computedValue of 4 with coefficient -2 lowers the constant by 8.
        constant += (variable.computedValue * value);
        variables.remove(variable, removeFromDefinition);
        // The flag goes to variables.remove and also decides whether the variable drops its own
        // link to this row.
        if (removeFromDefinition) {
            variable.removeFromRow(this);
        }

        if (variables.getCurrentSize() == 0) {
            simpleDefinition = true;
            system.hasSimpleDefinition = true;
        }
    }

    public SolverVariable pickPivot(boolean[] poll) {
        return pickPivotCandidate(poll, null);
    }

    /**
     * Returns the most negative coefficient among variables whose type is 3 or 4, skipping
     * avoidList hits and exclude. It returns null if none qualify, and the first variable wins a
     * tie.
     */
    public final SolverVariable pickPivotCandidate(boolean[] avoidList, SolverVariable exclude) {
        int count = variables.getCurrentSize();
        SolverVariable bestVar = null;
        float bestSize = 0;

        for (int i = 0; i < count; i++) {
            float currentValue = variables.getVariableValue(i);

            if (!(currentValue < 0)) continue;

            SolverVariable v = variables.getVariable(i);

            // avoidList is indexed by variable id, so it must be long enough for every id in the
            // row.
            if ((avoidList != null) && (avoidList[v.id])) {
                continue;
            }

            if (v == exclude) {
                continue;
            }

             // Only types 3 and 4 can win. Because bestSize starts at 0, a candidate must be below
             // 0 and below every earlier pick.
             if (((v.type == 3)||(v.type == 4))&& (currentValue < bestSize)) {
                bestSize = currentValue;
                bestVar = v;
            }
        }

        return bestVar;
    }

    public boolean isEmpty() {
        return ((basicVariable == null) && (constant == 0) && (variables.getCurrentSize() == 0));
    }

    /**
     * Solves the row for variable. An existing basic variable goes back in as a -1 term and its
     * definitionId is reset. The new variable's coefficient c is removed and the row is divided by
     * -c: c = -2 with constant 6 gives constant 3 and every coefficient halved, and c = -1 skips
     * the division.
     */
    public final void setBasicVariable(SolverVariable variable) {
        if (basicVariable != null) {
            variables.put(basicVariable, -1);
            basicVariable.definitionId = -1;
            basicVariable = null;
        }
        float amount = variables.remove(variable, true) * -1;
        basicVariable = variable;
        if (amount == 1) return;
        constant = constant / amount;
        variables.divideByAmount(amount);
    }
}
