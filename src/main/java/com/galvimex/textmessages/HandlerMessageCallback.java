/*
 * One callback class serves two owners: handleMessage switches on type, routing frame messages to
 * a FrameLoader and cancel requests to the lock-guarded current and next records of a
 * RecordManager.
 */
package com.galvimex.textmessages;

import android.os.Handler;
import android.os.Message;

/**
 * Type 0 treats owner as a FrameLoader and any other type as a RecordManager, so the owner must
 * match the type or the cast fails.
 */
public final class HandlerMessageCallback implements Handler.Callback {
    public final int type;
    public final Object owner;

    public HandlerMessageCallback(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        Object instance = owner;

        switch (type) {
            case 0:
                // 1: a frame is ready, 2: the target is cleared
                int what = msg.what;
                FrameLoader manager = (FrameLoader) instance;
                // A ready frame is fully handled here, so true stops further dispatch.
                if (what == 1) {
                    manager.onFrameReady((ImageSizeTarget) msg.obj);
                    return true;
                }
                if (what == 2) {
                    ImageSizeTarget request = (ImageSizeTarget) msg.obj;
                    // Clears the replaced frame's request through Glide's RequestManager.
                    manager.requestManager.clear(request);
                }
                // Code 2 and unknown codes return false, so the Handler's own handleMessage also
                // runs.
                return false;
            default:
                // Only what 0 is a cancel request; other codes fall through to the Handler.
                if (msg.what!= 0) {
                    return false;
                }

                RecordManager pool = (RecordManager) instance;
                WeakRefHolder holder = (WeakRefHolder) msg.obj;

                // Cancel only if the holder is still the current or next record; stale messages
                // are ignored.
                synchronized (pool.lock) {
                    // The check and the cancel happen under one hold of pool.lock, so the records
                    // cannot change between them.
                    if (pool.currentRecord == holder || pool.nextRecord == holder) {
                        pool.cancelRecordLocked(holder, 2);
                    }
                }
                // Returns true even for a stale holder, because the message was still consumed.
                return true;
        }
    }
}
