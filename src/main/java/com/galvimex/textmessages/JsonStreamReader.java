/*
 * Thin wrapper over android.util.JsonReader. Every call passes straight through, but an
 * IOException is rethrown as an unchecked IllegalStateException, so callers need no throws clauses
 * and a read failure ends the parse. A typical loop reads beginObject, then alternates selectName
 * with a value read or skipValue while hasNext is true, and finishes with endObject.
 */
package com.galvimex.textmessages;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

/**
 * Reads JSON a token at a time. peek gives the next token's kind: 1 begin array, 2 end array,
 * 3 begin object, 4 end object, 5 name, 6 string, 7 number, 8 boolean, 9 null, 10 end of document.
 */
public final class JsonStreamReader {
    public final JsonReader reader;

    public JsonStreamReader(JsonReader reader) {
        this.reader = reader;
    }

    public int peek() {
        try {
            // The number is the JsonToken ordinal plus one. For example, NAME has ordinal 4, so it
            // gives 5, and END_DOCUMENT gives 10.
            return this.reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean hasNext() {
        try {
            // hasNext is false at the end of the current array or object, not only at the end of
            // the document.
            return this.reader.hasNext();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void beginObject() {
        try {
            this.reader.beginObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void endObject() {
        try {
            this.reader.endObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void beginArray() {
        try {
            this.reader.beginArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void endArray() {
        try {
            this.reader.endArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads the next member name and gives its position in names, or -1; the name is consumed. */
    public int selectName(JsonNames names) {
        try {
            // The member's value is still unread afterwards. A caller that gets -1 must read it or
            // call skipValue before asking for the next name.
            return names.indexOf(this.reader.nextName());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public double nextDouble() {
        try {
            // JsonReader also accepts a quoted number here. A value that is not numeric fails with
            // its own unchecked exception, which this wrapper does not catch.
            return this.reader.nextDouble();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int nextInt() {
        try {
            // A value with a fraction, or one outside the int range, is rejected by JsonReader
            // rather than rounded.
            return this.reader.nextInt();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void skipValue() {
        try {
            // Skips a whole nested array or object, not just one token.
            this.reader.skipValue();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
