/*
 * Abstracts opening one kind of data from a resource id. getDataClass names that kind,
 * openRawResourceFd produces it, and close2 releases it after loading.
 */
package com.galvimex.textmessages;

import android.content.res.Resources;

import java.io.IOException;

/**
 * Opens an Android resource id as one kind of data, and closes that data when the load is done.
 */
public interface ResourceDecoderSource {
    Class getDataClass();

    /**
     * Receives the same object that openRawResourceFd returned for this load.
     */
    void close2(Object data) throws IOException;

    Object openRawResourceFd(Resources resources, int id, Resources.Theme theme);
}
