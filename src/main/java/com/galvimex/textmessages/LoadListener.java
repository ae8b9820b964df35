package com.galvimex.textmessages;

/**
 * Two outcome callbacks: one receives the failure exception, the other receives the loaded result.
 */
public interface LoadListener {
    boolean onLoadFailed(Exception exc);

    boolean onResourceReady(LoadResult resource);
}
