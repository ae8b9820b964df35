/*
 * Holds one solver unknown's id, type, strength and solved value, and keeps the list of rows it
 * appears in through addToRow and removeFromRow.
 */
package com.galvimex.textmessages;

import java.util.ArrayList;

/**
 * An unknown of the layout solver. type is 0 unrestricted, 1 constant, 2 slack, 3 error or 4
 * unknown; definitionId is the row that defines it (-1 for none), and computedValue its value once
 * isFinalValue is set. rows are the rows it appears in.
 */
public final class SolverVariable {
    public final int id;
    public final int type;
    public int strength;
    public int definitionId = -1;
    public float computedValue;
    public boolean isFinalValue;
    public final ArrayList<LinearRow> rows = new ArrayList<>();

    public SolverVariable(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public void addToRow(LinearRow row) {
        // The contains check keeps each row listed once, so adding the variable to a row twice
        // needs only one removal.
        if (!this.rows.contains(row)) {
            this.rows.add(row);
        }
    }

    public void removeFromRow(LinearRow row) {
        this.rows.remove(row);
    }

    @Override
    public String toString() {
        // Printed as v and its id, e.g. v7, which tells variables apart in debug output.
        return "v" + this.id;
    }
}
