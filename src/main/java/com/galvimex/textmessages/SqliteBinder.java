/*
 * Declares closeable binding of blob, double, long, null and string values to statement parameters
 * by integer index.
 */
package com.galvimex.textmessages;

import java.io.Closeable;

public interface SqliteBinder extends Closeable {
    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);
}
