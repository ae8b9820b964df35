/*
 * Value record for one list edit: a type code, two positions and an optional payload. toString
 * labels the codes 1 "add", 2 "rm", 4 "up" and 8 "mv". equals compares every field, with one
 * exception for type 8 (moves). hashCode uses only type and positions and leaves the payload out.
 */
package com.galvimex.textmessages;

public final class EditOperation {
    public int type;
    public int fromPos;
    public int toPos;
    public Object payload;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EditOperation.class != obj.getClass()) {
            return false;
        }
        EditOperation op = (EditOperation) obj;
        int opType = this.type;
        if (opType != op.type) {
            return false;
        }
        // A move by one position equals the reversed move.
        if (opType == 8 && Math.abs(this.toPos - this.fromPos) == 1 && this.toPos == op.fromPos && this.fromPos == op.toPos) {
            return true;
        }
        if (this.toPos != op.toPos) {
            return false;
        }
        if (this.fromPos != op.fromPos) {
            return false;
        }
        Object ownPayload = this.payload;
        if (ownPayload != null) {
            if (!ownPayload.equals(op.payload)) {
                return false;
            }
        } else if (op.payload != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, type 1 from 2 to 0 gives (31 + 2) * 31 + 0 = 1023; operations that differ
        // only in payload share a hash.
        return (((this.type * 31) + this.fromPos) * 31) + this.toPos;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The identity-hash prefix makes equal operations print differently. Any type code other
        // than 1, 2, 4 or 8 prints "??", and output looks like "[add,s:2c:0,p:null]".
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append(this.type != 1 ? this.type != 2 ? this.type != 4 ? this.type != 8 ? "??" : "mv" : "up" : "rm" : "add");
        sb.append(",s:");
        sb.append(this.fromPos);
        sb.append("c:");
        sb.append(this.toPos);
        sb.append(",p:");
        sb.append(this.payload);
        sb.append("]");
        return sb.toString();
    }
}
