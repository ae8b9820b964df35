package com.galvimex.textmessages;

public final class PageCache extends LruCache {
    public EvictionListener listener;
    
    public PageCache(long j) {
        super(j);
    }
    
    @Override // com.galvimex.textmessages.LruCache
    public final void entryRemoved(Object obj, Object obj2) {
        CacheKey key = (CacheKey) obj;
        CachedResource resource = (CachedResource) obj2;
        EvictionListener evictionListener = this.listener;
        if (evictionListener != null && resource != null) {
            ((ResourceEngine) evictionListener).releaser.release(resource, true);
        }
    }
    
    @Override // com.galvimex.textmessages.LruCache
    public final int sizeOf(Object obj) {
        // Each resource weighs getFlags() against maxSize; a null value counts as 1.
        CachedResource resource = (CachedResource) obj;
        if (resource == null) {
            return 1;
        }
        return resource.getFlags();
    }
}
