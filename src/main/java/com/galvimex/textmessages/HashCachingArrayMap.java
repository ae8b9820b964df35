/*
 * Array map that caches its hash code: put, putAll, setValueAt, removeAt and clear each reset the
 * cache to 0 before delegating, and hashCode recomputes through the superclass only while the
 * cache is 0.
 */
package com.galvimex.textmessages;

public final class HashCachingArrayMap extends ArrayMapBase {
    public int cachedHashCode;

    public HashCachingArrayMap() {
        super(0, 0);
    }

    @Override
    public final void putAll(androidx.collection.SimpleArrayMap mapData) {
        this.cachedHashCode = 0;
        super.putAll(mapData);
    }

    @Override
    public final Object removeAt(int i) {
        this.cachedHashCode = 0;
        return super.removeAt(i);
    }

    @Override
    public final Object setValueAt(int i, Object obj) {
        this.cachedHashCode = 0;
        return super.setValueAt(i, obj);
    }

    @Override
    public final void clear() {
        this.cachedHashCode = 0;
        super.clear();
    }

    @Override
    public final int hashCode() {
        // 0 doubles as "not computed", so a map whose real hash is 0 is rehashed on every call.
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = super.hashCode();
        }
        return this.cachedHashCode;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        this.cachedHashCode = 0;
        return super.put(obj, obj2);
    }
}
