/*
 * Combines several ObjectFactory instances into one. create uses the first member, in array order,
 * whose supports accepts the class. supports is true when any member accepts it. factories must be
 * assigned before either call.
 */
package com.galvimex.textmessages;

public final class MessageFactoryGroup implements ObjectFactory {
    public ObjectFactory[] factories;

    @Override // com.galvimex.textmessages.ObjectFactory
    public final ModelProducer create(Class cls) {
        for (ObjectFactory objectFactory : this.factories) {
            if (objectFactory.supports(cls)) {
                return objectFactory.create(cls);
            }
        }
        // Reached when no member accepts the class, including when factories is empty.
        throw new UnsupportedOperationException("No factory is available for message type: " + cls.getName());
    }

    @Override // com.galvimex.textmessages.ObjectFactory
    public final boolean supports(Class cls) {
        for (ObjectFactory objectFactory : this.factories) {
            if (objectFactory.supports(cls)) {
                return true;
            }
        }
        return false;
    }
}
