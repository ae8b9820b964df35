package com.galvimex.textmessages;

// Continuation state for the suspending collect call of FlowSource.
public final class FlowSourceCollectContinuation extends BaseContinuation {
   public Object result;
   public final FlowSource owner;
   public Object state;
   public FlowSource ownerFunction;
   public int flags;

   public FlowSourceCollectContinuation(FlowSource var1, ContinuationHandle var2) {
      this.owner = var1;
      super(var2);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      // The sign bit flags a resumption, so collect restores from these fields.
      this.flags |= Integer.MIN_VALUE;
      // No collector is passed on re-entry.
      return this.owner.collect(null, this);
   }
}
