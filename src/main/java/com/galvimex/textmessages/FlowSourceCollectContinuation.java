/*
 * Holds resume state for a suspended Flow collect: invokeSuspend stores the resumed value, marks
 * flags and calls collect on the owner again with this object as its continuation.
 */
package com.galvimex.textmessages;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

// Continuation state for the suspending collect call of FlowSource.
public final class FlowSourceCollectContinuation extends BaseContinuation {
   public Object result;
   public final Flow owner;
   public Object state;
   public Flow ownerFunction;
   public int flags;

   public FlowSourceCollectContinuation(Flow var1, Continuation var2) {
      super(var2);
      this.owner = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      this.flags |= Integer.MIN_VALUE;
      // Passes null as the collector argument on this re-entry.
      return this.owner.collect(null, this);
   }
}
