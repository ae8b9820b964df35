package com.galvimex.textmessages;

public abstract class EntityWriteAdapter extends ResultProvider {
    // Every kind shares the same setup; the database is checked before the base is built.
    public EntityWriteAdapter(DatabaseBase database, int kind) {
        super(requireDatabase(database));
    }

    private static DatabaseBase requireDatabase(DatabaseBase database) {
        ParamChecks.checkNotNull(database, "database");
        return database;
    }

    public abstract void bind(WorkTransaction workTransaction, Object obj);

    /**
     * Binds obj, then inserts; the writer is released even if bind or the insert throws.
     */
    public void insert(Object obj) {
        WorkTransaction acquireWriter = acquireWriter();
        try {
            bind(acquireWriter, obj);
            acquireWriter.executeInsert();
        } finally {
            releaseWriter(acquireWriter);
        }
    }

    /**
     * Same pattern as insert: bind, execute the delete, and always release the writer.
     */
    public void delete(Object obj) {
        WorkTransaction acquireWriter = acquireWriter();
        try {
            bind(acquireWriter, obj);
            acquireWriter.executeDelete();
        } finally {
            releaseWriter(acquireWriter);
        }
    }

    public EntityWriteAdapter(DatabaseBase database) {
        super(database);
    }
}
