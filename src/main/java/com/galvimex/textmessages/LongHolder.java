/*
 * Mutable serializable box for one long, printed as its plain number.
 */
package com.galvimex.textmessages;

import java.io.Serializable;

public final class LongHolder implements Serializable {
   public long value;

   @Override
   public final String toString() {
      return String.valueOf(this.value);
   }
}
