package com.galvimex.textmessages;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Per-instance state: a session derived from a fresh random id, a replaceable config and an
 * initially empty pending list.
 */
public final class SessionState {
   public final EncodedBytes session;
   public ContentType config;
   public final ArrayList pendingItems;

   public SessionState() {
      // A random UUID string is 36 characters, so each instance gets a distinct id.
      String id = UUID.randomUUID().toString();
      CheckUtils.checkNotNullExpressionValue(id, "UUID.randomUUID().toString()");
      EncodedBytes companion = EncodedBytes.Companion;
      this.session = EncodingUtils.encodeUtf8(id);
      this.config = ContentTypes.DEFAULT_TYPE;
      this.pendingItems = new ArrayList<>();
   }
}
