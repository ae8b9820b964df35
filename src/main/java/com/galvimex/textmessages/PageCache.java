package com.galvimex.textmessages;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;

public final class PageCache extends LruCache {
    public MemoryCache.ResourceRemovedListener listener;
    
    public PageCache(long j) {
        super(j);
    }
    
    @Override // com.galvimex.textmessages.LruCache
    public final void entryRemoved(Object obj, Object obj2) {
        Key key = (Key) obj;
        Resource resource = (Resource) obj2;
        MemoryCache.ResourceRemovedListener evictionListener = this.listener;
        if (evictionListener != null && resource != null) {
            evictionListener.onResourceRemoved(resource);
        }
    }
    
    @Override // com.galvimex.textmessages.LruCache
    public final int sizeOf(Object obj) {
        // Each resource weighs getFlags() against maxSize; a null value counts as 1.
        Resource resource = (Resource) obj;
        if (resource == null) {
            return 1;
        }
        return resource.getSize();
    }
}
