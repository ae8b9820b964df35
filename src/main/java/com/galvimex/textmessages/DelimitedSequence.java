package com.galvimex.textmessages;

import java.util.Iterator;

public final class DelimitedSequence implements MatchSequence {
   public final CharSequence input;
   public final int startIndex;
   public final int limit;
   public final FlowSource source;

   public DelimitedSequence(CharSequence input, int i, int i2, FlowSource flowSource) {
      qn.OooOOo0(input, "input");
      this.input = input;
      this.startIndex = i;
      this.limit = i2;
      this.source = flowSource;
   }

   @Override
   public final Iterator iterator() {
      // Each call returns a new iterator, so the sequence can be traversed more than once.
      return new DelimitedIterator(this);
   }
}
