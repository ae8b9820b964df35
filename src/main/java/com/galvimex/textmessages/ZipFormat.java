package com.galvimex.textmessages;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Reads the central directory of a zip file. Numbers are little-endian; a size or offset of
 * 0xffffffff means the real value is in the entry's zip64 extra field (0x0001).
 */
public final class ZipFormat {
    public static final int CENTRAL_FILE_HEADER_SIGNATURE = 0x02014b50;
    public static final int HEADER_ID_ZIP64_EXTENDED_INFO = 0x1;
    public static final long MAX_ZIP_ENTRY_AND_ARCHIVE_SIZE = 0xffffffffL;
    public static final int BIT_FLAG_ENCRYPTED = 0x1;

    private ZipFormat() {
    }

    /** value as "0x" and eight hex digits. */
    public static String toHexString(int value) {
        return String.format("0x%08x", value);
    }

    /** Reads the next central directory entry. */
    public static ZipEntryHeader readEntry(BufferedSource source) throws IOException {
        int signature = source.readIntLe();
        if (signature != CENTRAL_FILE_HEADER_SIGNATURE) {
            throw new IOException("bad zip: expected " + toHexString(CENTRAL_FILE_HEADER_SIGNATURE) + " but was " + toHexString(signature));
        }
        // Version made by and version needed to extract.
        source.skip(4L);
        int bitFlag = source.readShortLe() & 0xffff;
        if ((bitFlag & BIT_FLAG_ENCRYPTED) != 0) {
            throw new IOException("unsupported zip: general purpose bit flag=" + toHexString(bitFlag));
        }
        int compressionMethod = source.readShortLe() & 0xffff;
        // Last modified time and date.
        source.skip(4L);
        long crc = source.readIntLe() & 0xffffffffL;
        long compressedSize = source.readIntLe() & 0xffffffffL;
        long size = source.readIntLe() & 0xffffffffL;
        int nameSize = source.readShortLe() & 0xffff;
        int extraSize = source.readShortLe() & 0xffff;
        int commentSize = source.readShortLe() & 0xffff;
        // Disk number start, internal and external attributes.
        source.skip(8L);
        long offset = source.readIntLe() & 0xffffffffL;
        String name = source.readUtf8(nameSize);
        if (name.indexOf('\u0000') >= 0) {
            throw new IOException("bad zip: filename contains 0x00");
        }
        long zip64Size = 0L;
        if (size == MAX_ZIP_ENTRY_AND_ARCHIVE_SIZE) {
            zip64Size += 8L;
        }
        if (compressedSize == MAX_ZIP_ENTRY_AND_ARCHIVE_SIZE) {
            zip64Size += 8L;
        }
        if (offset == MAX_ZIP_ENTRY_AND_ARCHIVE_SIZE) {
            zip64Size += 8L;
        }
        Buffer extra = new Buffer();
        source.readFully(extra, extraSize);
        boolean hasZip64Extra = false;
        while (extra.size() > 0L) {
            if (extra.size() < 4L) {
                throw new IOException("bad zip: truncated header in extra field");
            }
            int headerId = extra.readShortLe() & 0xffff;
            long dataSize = extra.readShortLe() & 0xffff;
            if (extra.size() < dataSize) {
                throw new IOException("bad zip: truncated value in extra field");
            }
            long before = extra.size();
            if (headerId == HEADER_ID_ZIP64_EXTENDED_INFO) {
                if (hasZip64Extra) {
                    throw new IOException("bad zip: zip64 extra repeated");
                }
                hasZip64Extra = true;
                if (dataSize < zip64Size) {
                    throw new IOException("bad zip: zip64 extra too short");
                }
                if (size == MAX_ZIP_ENTRY_AND_ARCHIVE_SIZE) {
                    size = extra.readLongLe();
                }
                if (compressedSize == MAX_ZIP_ENTRY_AND_ARCHIVE_SIZE) {
                    compressedSize = extra.readLongLe();
                }
                if (offset == MAX_ZIP_ENTRY_AND_ARCHIVE_SIZE) {
                    offset = extra.readLongLe();
                }
            }
            long left = dataSize - (before - extra.size());
            if (left > 0L) {
                extra.skip(left);
            }
        }
        if (zip64Size > 0L && !hasZip64Extra) {
            throw new IOException("bad zip: zip64 extra required but absent");
        }
        String comment = source.readUtf8(commentSize);
        Path canonicalPath = ResourceRoots.ROOT.resolve(name).normalize();
        return new ZipEntryHeader(canonicalPath, name, name.endsWith("/"), comment, crc, compressedSize, size, compressionMethod, offset);
    }

    /**
     * Indexes entries by path, with the root and every parent directory present (made up when the
     * archive has no entry for it) and listing its children.
     */
    public static Map<Path, ZipEntryHeader> toMap(List<ZipEntryHeader> entries) {
        LinkedHashMap<Path, ZipEntryHeader> result = new LinkedHashMap<>();
        result.put(ResourceRoots.ROOT, new ZipEntryHeader(ResourceRoots.ROOT));
        ArrayList<ZipEntryHeader> sorted = new ArrayList<>(entries);
        sorted.sort(Comparator.comparing(entry -> entry.canonicalPath));
        for (ZipEntryHeader entry : sorted) {
            if (result.put(entry.canonicalPath, entry) != null) {
                continue;
            }
            ZipEntryHeader child = entry;
            while (true) {
                Path parentPath = child.canonicalPath.getParent();
                if (parentPath == null) {
                    break;
                }
                ZipEntryHeader parent = result.get(parentPath);
                if (parent != null) {
                    parent.children.add(child.canonicalPath);
                    break;
                }
                parent = new ZipEntryHeader(parentPath);
                result.put(parentPath, parent);
                parent.children.add(child.canonicalPath);
                child = parent;
            }
        }
        return result;
    }
}
