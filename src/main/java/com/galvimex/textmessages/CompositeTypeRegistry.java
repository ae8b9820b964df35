/*
 * Composite over several registries. Both methods scan factories front to back, and isSupported is
 * true exactly when getInfo would find a registry instead of throwing.
 */
package com.galvimex.textmessages;

/**
 * Delegates to the factories array in order. The field must be set before use.
 */
public final class CompositeTypeRegistry implements TypeRegistry {
    /**
     * A null array makes both methods throw NullPointerException; an empty array supports nothing.
     */
    public TypeRegistry[] factories;

    @Override // com.galvimex.textmessages.TypeRegistry
    public final MessageInfo getInfo(Class cls) {
        // The first registry whose isSupported() accepts cls wins, so earlier entries take
        // precedence.
        for (TypeRegistry typeRegistry : this.factories) {
            if (typeRegistry.isSupported(cls)) {
                return typeRegistry.getInfo(cls);
            }
        }
        // Callers can ask isSupported() first to avoid this exception.
        throw new UnsupportedOperationException("No factory is available for message type: " + cls.getName());
    }

    @Override // com.galvimex.textmessages.TypeRegistry
    public final boolean isSupported(Class cls) {
        // This uses the same order and the same test as getInfo, so the two methods always agree.
        for (TypeRegistry typeRegistry : this.factories) {
            if (typeRegistry.isSupported(cls)) {
                return true;
            }
        }
        return false;
    }
}
