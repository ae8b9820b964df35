/*
 * Parses the extended timestamp extra field of a zip entry when called with a header id and a data
 * size, and returns at once for any other id. It reads a flag byte, checks that the declared size
 * covers the flagged timestamps, then reads each present timestamp from the shared ZipSource as
 * little-endian seconds. Results go into the three FilterState holders passed to the constructor,
 * so the caller reads them after the call; a holder whose flag is clear keeps its previous
 * element.
 */
package com.galvimex.textmessages;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ExtendedTimestampParser extends Lambda implements Function2 {
    public final FilterState accessTime;
    public final ZipSource source;
    public final FilterState createTime;
    public final FilterState modifiedTime;

    public ExtendedTimestampParser(ZipSource zipSource, FilterState modified, FilterState access, FilterState created) {
        super(2);
        this.source = zipSource;
        this.modifiedTime = modified;
        this.accessTime = access;
        this.createTime = created;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object headerId, Object dataSize) {
        boolean hasModified;
        boolean hasAccess;
        long requiredSize;
        // Both arguments arrive as boxed Numbers through the generic Function2 signature.
        int intValue = ((Number) headerId).intValue();
        long longValue = ((Number) dataSize).longValue();
        // 0x5455: extended timestamp extra field
        if (intValue != 21589) {
            return Unit.INSTANCE;
        }
        int hasCreate = 1;
        if (longValue < 1) {
            throw sneakyThrow(new IOException("bad zip: extended timestamp extra too short"));
        }
        // Bit 0 marks a modified time, bit 1 an access time and bit 2 a creation time; other bits
        // are ignored.
        int readByte = this.source.readByte();
        if ((readByte & 1) == 1) {
            hasModified = true;
        } else {
            hasModified = false;
        }
        if ((readByte & 2) == 2) {
            hasAccess = true;
        } else {
            hasAccess = false;
        }
        if ((readByte & 4) != 4) {
            hasCreate = 0;
        }
        // One byte for the flags plus four per present timestamp: flags 0x03 give 1+4+4 = 9, so a
        // data size of 5 throws.
        if (hasModified) {
            requiredSize = 5;
        } else {
            requiredSize = 1;
        }
        if (hasAccess) {
            requiredSize += 4;
        }
        if (hasCreate != 0) {
            requiredSize += 4;
        }
        if (longValue < requiredSize) {
            throw sneakyThrow(new IOException("bad zip: extended timestamp extra too short"));
        } else {
            if (hasModified) {
                // Casting to long before multiplying by 1000 turns seconds into milliseconds
                // without int overflow.
                this.modifiedTime.element = Long.valueOf(((long) this.source.readIntLe()) * 1000);
            }
            if (hasAccess) {
                this.accessTime.element = Long.valueOf(((long) this.source.readIntLe()) * 1000);
            }
            if (hasCreate != 0) {
                this.createTime.element = Long.valueOf(((long) this.source.readIntLe()) * 1000);
            }
            return Unit.INSTANCE;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
