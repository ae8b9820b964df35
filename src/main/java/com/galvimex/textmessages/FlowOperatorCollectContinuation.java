/*
 * Holds resume state for a suspended FlowOperator call: invokeSuspend stores the resumed value,
 * marks flags and calls the owner's decode again with this object as its continuation.
 */
package com.galvimex.textmessages;

import kotlin.coroutines.Continuation;

// Continuation state for the suspending collect call of FlowOperator.
public final class FlowOperatorCollectContinuation extends BaseContinuation {
   public Object result;
   public final FlowOperator owner;
   public Object state;
   public FlowOperator ownerFunction;
   public int flags;

   public FlowOperatorCollectContinuation(FlowOperator var1, Continuation var2) {
      super(var2);
      this.owner = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      // Sets only the sign bit; the lower bits of flags keep their value.
      this.flags |= Integer.MIN_VALUE;
      return this.owner.decode(null, this);
   }
}
