package com.galvimex.textmessages;

// Continuation state for the suspending collect call of FlowOperator.
public final class FlowOperatorCollectContinuation extends BaseContinuation {
   public Object result;
   public final FlowOperator owner;
   public Object state;
   public FlowOperator ownerFunction;
   public int flags;

   public FlowOperatorCollectContinuation(FlowOperator var1, ContinuationHandle var2) {
      this.owner = var1;
      super(var2);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      // Setting the sign bit marks this call as a resumption rather than a fresh collect.
      this.flags |= Integer.MIN_VALUE;
      // Re-entry passes a null collector, so collect relies on these fields.
      return this.owner.collect(null, this);
   }
}
