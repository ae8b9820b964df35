/*
 * Firebase object encoder that writes a rollout event into the given encoder context as five named
 * fields: rolloutId, variantId, parameterKey, parameterValue and templateVersion. One shared
 * INSTANCE and static field descriptors serve every call, and nothing is kept between calls.
 */
package com.galvimex.textmessages;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class RolloutEncoder implements ObjectEncoder {
    public static final RolloutEncoder INSTANCE = new RolloutEncoder();
    public static final FieldDescriptor ROLLOUT_ID_KEY = FieldDescriptor.of("rolloutId");
    public static final FieldDescriptor VARIANT_ID_KEY = FieldDescriptor.of("variantId");
    public static final FieldDescriptor PARAMETER_KEY_KEY = FieldDescriptor.of("parameterKey");
    public static final FieldDescriptor PARAMETER_VALUE_KEY = FieldDescriptor.of("parameterValue");
    public static final FieldDescriptor TEMPLATE_VERSION_KEY = FieldDescriptor.of("templateVersion");

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        RolloutEvent rolloutEvent = (RolloutEvent) obj;
        ObjectEncoderContext dataWriter2 = (ObjectEncoderContext) context;
        // The event is read as RolloutEventImpl, so any other RolloutEvent implementation fails
        // here with ClassCastException before anything is written.
        RolloutEventImpl event = (RolloutEventImpl) rolloutEvent;
        String rolloutId = event.rolloutId;
        // Fields are added in a fixed order, so every event yields the same field sequence.
        dataWriter2.add(ROLLOUT_ID_KEY, rolloutId);
        String variantId = event.variantId;
        dataWriter2.add(VARIANT_ID_KEY, variantId);
        dataWriter2.add(PARAMETER_KEY_KEY, event.parameterKey);
        dataWriter2.add(PARAMETER_VALUE_KEY, event.parameterValue);
        // templateVersion is written through the long overload of add. The four string fields go through add.
        dataWriter2.add(TEMPLATE_VERSION_KEY, event.templateVersion);
    }
}
