/*
 * Holds a Session and a Config together in final fields, each set once by the constructor.
 */
package com.galvimex.textmessages;

public final class StatePair {
   public final Session first;
   public final Config second;

   public StatePair(Session first, Config config) {
      this.first = first;
      this.second = config;
   }
}
