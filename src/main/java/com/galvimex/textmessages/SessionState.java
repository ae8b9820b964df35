/*
 * Creates fresh per-instance state: a random UUID string stored as UTF-8 bytes, a multipart media
 * type that defaults to MIXED and can be replaced because it is not final, and an empty list.
 */
package com.galvimex.textmessages;

import java.util.ArrayList;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okio.ByteString;

public final class SessionState {
   public final ByteString session;
   public MediaType config;
   public final ArrayList pendingItems;

   public SessionState() {
      String id = UUID.randomUUID().toString();
      CheckUtils.checkNotNullExpressionValue(id, "UUID.randomUUID().toString()");
      this.session = ByteString.encodeUtf8(id);
      this.config = MultipartBody.MIXED;
      this.pendingItems = new ArrayList<>();
   }
}
