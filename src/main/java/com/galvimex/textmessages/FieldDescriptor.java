/*
 * Describes one field by number, wire type, and repeated and packed flags; descriptors compare by
 * field number, so sorting puts them in ascending number order.
 */
package com.galvimex.textmessages;

import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.WireFormat.FieldType;

public final class FieldDescriptor implements Comparable {
  public final int fieldNumber;
  public final FieldType fieldType;
  public final boolean repeated;
  public final boolean packed;

  public FieldDescriptor(EnumLiteMap enumTypeMap, int fieldNumber, FieldType fieldType, boolean repeated,
                         boolean packed) {
    this.fieldNumber = fieldNumber;
    this.fieldType = fieldType;
    this.repeated = repeated;
    this.packed = packed;
  }

  @Override
  public final int compareTo(Object o) {
    FieldDescriptor other = (FieldDescriptor) o;
    // The sign of the difference gives the order: field 2 against field 7 gives -5, so 2 sorts
    // first.
    return fieldNumber - other.fieldNumber;
  }
}
