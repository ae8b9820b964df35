package com.galvimex.textmessages;

import java.io.IOException;

/**
 * Writes a rollout event as five named fields. Only RolloutEventImpl can be encoded, because any
 * other RolloutEvent fails the cast with ClassCastException.
 */
public final class RolloutEncoder implements ValueEncoder {
    /**
     * Holds no state, so one shared instance serves all callers.
     */
    public static final RolloutEncoder INSTANCE = new RolloutEncoder();
    public static final FieldKey ROLLOUT_ID_KEY = FieldKey.of("rolloutId");
    public static final FieldKey VARIANT_ID_KEY = FieldKey.of("variantId");
    public static final FieldKey PARAMETER_KEY_KEY = FieldKey.of("parameterKey");
    public static final FieldKey PARAMETER_VALUE_KEY = FieldKey.of("parameterValue");
    public static final FieldKey TEMPLATE_VERSION_KEY = FieldKey.of("templateVersion");

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        RolloutEvent rolloutEvent = (RolloutEvent) obj;
        DataWriter dataWriter2 = (DataWriter) context;
        RolloutEventImpl event = (RolloutEventImpl) rolloutEvent;
        String rolloutId = event.rolloutId;
        dataWriter2.add(ROLLOUT_ID_KEY, rolloutId);
        String variantId = event.variantId;
        dataWriter2.add(VARIANT_ID_KEY, variantId);
        dataWriter2.add(PARAMETER_KEY_KEY, event.parameterKey);
        dataWriter2.add(PARAMETER_VALUE_KEY, event.parameterValue);
        // templateVersion is written through addLong. The four string fields go through add.
        dataWriter2.addLong(TEMPLATE_VERSION_KEY, event.templateVersion);
    }
}
