package com.galvimex.textmessages;

public abstract class AppDefaults {
  /**
   * Shared default bundle built once from string and message field types.
   */
  public static final ConfigBundle defaults =
      new ConfigBundle(
          FieldType.STRING,
          FieldType.MESSAGE,
          SettingsFactory.getDefaultInstance());
}
