/*
 * Shared protobuf map-entry default with string keys and SettingsFactory's default message as the
 * value.
 */
package com.galvimex.textmessages;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat.FieldType;

public abstract class AppDefaults {
  public static final MapEntryLite defaults =
      MapEntryLite.newDefaultInstance(
          FieldType.STRING, "",
          FieldType.MESSAGE,
          SettingsFactory.getDefaultInstance());
}
