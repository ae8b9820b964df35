/*
 * Takes the task to follow, a minimum interval in seconds and a map of custom headers, and returns
 * the task of the continued fetch.
 */
package com.galvimex.textmessages;

import com.google.android.gms.tasks.Task;

import java.util.Map;

/**
 * Continues a config fetch once the task before it has finished, unless the cached config is
 * newer than minimumFetchIntervalSeconds.
 */
public interface FetchHandler {
    Task continueFetch(Task previous, long minimumFetchIntervalSeconds, Map customHeaders);
}
