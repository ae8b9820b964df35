/*
 * Value key that pairs a ResourceHandle with an exclusive flag. Because equals requires both to
 * match, one handle gives distinct exclusive and shared keys.
 */
package com.galvimex.textmessages;

public final class ResourceKey {
    public final ResourceHandle key;
    public final boolean exclusive;

    public ResourceKey(ResourceHandle key, boolean exclusive) {
        this.key = key;
        this.exclusive = exclusive;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ResourceKey))
            return false;
        ResourceKey o = (ResourceKey) other;
        return o.key.equals(key)
                && o.exclusive == exclusive;
    }

    @Override
    public final int hashCode() {
        // Mixes the key's hash with the prime 1000003, then XORs in Boolean.hashCode, which is
        // 1231 for true and 1237 for false.
        return (key.hashCode() ^ 1000003) * 1000003
                ^ ((Boolean) exclusive).hashCode();
    }
}
