/*
 * Lazy Kotlin Sequence over a character sequence. It stores the input, a start index, a limit and
 * a two-argument function, and each iteration creates a fresh DelimitedIterator that reads these
 * fields.
 */
package com.galvimex.textmessages;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class DelimitedSequence implements Sequence {
   public final CharSequence input;
   public final int startIndex;
   public final int limit;
   public final Function2 source;

   public DelimitedSequence(CharSequence input, int i, int i2, Function2 flowSource) {
      // Only the input is null-checked; the indices and the function are stored unchecked.
      Intrinsics.checkNotNullParameter(input, "input");
      this.input = input;
      this.startIndex = i;
      this.limit = i2;
      this.source = flowSource;
   }

   @Override
   public final Iterator iterator() {
      return new DelimitedIterator(this);
   }
}
