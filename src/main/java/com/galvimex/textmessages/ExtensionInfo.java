/*
 * Bundles an extension field's descriptor with the default instance of the message it extends, its
 * default value and, for message fields, the value type's default instance. The constructor checks
 * the required parts, and enumToNumber maps enum values to their numbers.
 */
package com.galvimex.textmessages;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.WireFormat.FieldType;
import com.google.protobuf.WireFormat.JavaType;

public final class ExtensionInfo extends ExtensionSchemaBase {
  public final MessageLite containingTypeDefaultInstance;
  public final Object defaultValue;
  public final MessageLite messageDefaultInstance;
  public final FieldDescriptor fieldInfo;

  public ExtensionInfo(
      MessageLite containingTypeDefaultInstance,
      Object defaultValue,
      MessageLite messageDefaultInstance,
      FieldDescriptor fieldInfo) {
    if (containingTypeDefaultInstance == null) {
      throw new IllegalArgumentException("Null containingTypeDefaultInstance");
    }
    // fieldInfo is read before any null check on it, so a null descriptor fails here with a
    // NullPointerException; only MESSAGE fields require messageDefaultInstance.
    if (fieldInfo.fieldType == FieldType.MESSAGE && messageDefaultInstance == null) {
      throw new IllegalArgumentException("Null messageDefaultInstance");
    }

    this.containingTypeDefaultInstance = containingTypeDefaultInstance;
    this.defaultValue = defaultValue;
    this.messageDefaultInstance = messageDefaultInstance;
    this.fieldInfo = fieldInfo;
  }

  /**
   * Enum values cannot be resolved here, since the descriptor keeps no enum map; they fail with
   * a NullPointerException. Other values are returned unchanged.
   */
  public final Object checkEnumValue(Object valueObj) {
    FieldDescriptor descriptor = fieldInfo;
    if (descriptor.fieldType.getJavaType() == JavaType.ENUM) {
      ((Integer) valueObj).intValue();
      descriptor.getClass();
      throw null;
    }
    return valueObj;
  }

  public final Object enumToNumber(Object valueObj) {
    if (fieldInfo.fieldType.getJavaType() == JavaType.ENUM) {
      // An ENUM value must be an EnumLite or the cast fails; an enum whose getNumber() is 3
      // becomes Integer 3, and other field types pass through unchanged.
      return Integer.valueOf(((EnumLite) valueObj).getNumber());
    } else {
      return valueObj;
    }
  }
}
