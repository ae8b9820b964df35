/*
 * Static gates and helpers for the screens. Most methods forward to ChatScreenChecks and are
 * grouped by what they test: the default SMS role, READ_SMS, READ_PHONE_STATE or the
 * required-permission set. This lets each screen ask the question it cares about while several
 * names share one check. It also hides the keyboard before the drawer opens, starts the setup
 * screen, resumes a continuation, and locates emoji metadata inside a font buffer by walking the
 * font's table directory and then its meta table.
 */
package com.galvimex.textmessages;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.emoji2.text.flatbuffer.MetadataList;

import com.galvimex.textmessages.screens.PermissionSetDefaultScreen;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.coroutines.Continuation;

/**
 * What the screens may do given the permissions and whether the app is the default SMS app, the
 * contact lookups of a number, and a few helpers the screens share. Reading SMS needs READ_SMS;
 * writing to the SMS provider and the app's own screens of stored threads need the default SMS
 * role.
 */
public class SmsAccessUtils {
    /** True while MainScreen is in the foreground. */
    public static boolean mainScreenActive;

    /**
     * Tag of the table sought in the font's table directory, compared against the first int of
     * each record.
     */
    private static final int META_TABLE = 0x6D657461;
    /**
     * Either this tag or the deprecated one below selects the emoji data map inside the meta
     * table.
     */
    private static final int EMJI_TAG = 0x456D6A69;
    private static final int EMJI_TAG_DEPRECATED = 0x656D6A69;

    public static boolean isDefaultSmsApp(Context context) {
        return ChatScreenChecks.isDefaultSmsApp(context);
    }

    /**
     * canNavigate, isAllowed and checkChatScreen all reduce to the default-SMS-app check and
     * differ only in name.
     */
    public static boolean canNavigate(Context context) {
        return isDefaultSmsApp(context);
    }

    public static boolean isAllowed(Context context) {
        return isDefaultSmsApp(context);
    }

    public static boolean checkChatScreen(Context context) {
        return isDefaultSmsApp(context);
    }

    /**
     * Setup is done once the app is the default SMS app.
     */
    public static boolean isSetupComplete(Context context) {
        return isDefaultSmsApp(context);
    }

    public static boolean canSend(Context context) {
        return ChatScreenChecks.canSendMessages(context);
    }

    public static boolean hasSmsAccess(Context context) {
        return ChatScreenChecks.granted(context, Manifest.permission.READ_SMS);
    }

    /**
     * canReadSms, canPreload and canLoadMessages are all the READ_SMS check of hasSmsAccess.
     */
    public static boolean canReadSms(Context context) {
        return hasSmsAccess(context);
    }

    public static boolean canPreload(Context context) {
        return hasSmsAccess(context);
    }

    public static boolean canLoadMessages(Context context) {
        return hasSmsAccess(context);
    }

    /**
     * The permission the first step of the permission screen asks for (phone state, for the
     * after-call screens) is granted.
     */
    public static boolean isPermissionGranted(Context context) {
        return ChatScreenChecks.granted(context, Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean isSmsFlowReady(Context context) {
        // The full check is delegated; ChatScreenChecks decides which permissions it covers.
        return ChatScreenChecks.hasRequiredPermissions(context);
    }

    /**
     * Opens the screen that asks for the permissions and the default SMS role.
     */
    public static void showSetupScreen(Activity activity) {
        // An explicit intent to the setup screen; the calling activity stays on the back stack.
        activity.startActivity(new Intent(activity, PermissionSetDefaultScreen.class));
    }

    /**
     * Hides the keyboard before the navigation drawer opens.
     */
    public static void prepareDrawer(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused there is no keyboard to hide and no focus to clear.
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // If the input method service is unavailable, the keyboard step is skipped but focus
            // is still cleared.
            if (manager != null) {
                manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
            focus.clearFocus();
        }
    }

    public static String getContactName(Context context, String phoneNumber) {
        return ChatScreenChecks.getContactName(context, phoneNumber);
    }

    public static String resolveName(Context context, String phoneNumber) {
        // The same lookup as getContactName.
        return ChatScreenChecks.getContactName(context, phoneNumber);
    }

    public static String getContactPhotoUri(Context context, String phoneNumber) {
        return ChatScreenChecks.getContactPhotoUri(context, phoneNumber);
    }

    /**
     * The contact photo of the number, for a conversation opened from outside the app.
     */
    public static String resolveContactPhotoUri(Context context, String phoneNumber) {
        return ChatScreenChecks.getContactPhotoUri(context, phoneNumber);
    }

    /**
     * Marks the conversation's unread message with this body as read.
     */
    public static void markConversationRead(Context context, String address, String body) {
        ChatScreenChecks.markMessageRead(context, address, body);
    }

    /**
     * Resumes the continuation with the result.
     */
    public static void dispatchResume(Continuation continuation, Object result) {
        // result is handed to resumeWith as given, so it must already be in the form that method
        // expects.
        continuation.resumeWith(result);
    }

    /**
     * The emoji metadata of an emoji font: the "Emji" entry of the font's "meta" table.
     */
    public static MetadataList parseMetadata(ByteBuffer font) throws IOException {
        // A duplicate has its own position, so reading from it leaves the caller's buffer position
        // unchanged.
        ByteBuffer data = font.duplicate();
        // Font tables are big-endian, so the order is set explicitly rather than taken from the
        // duplicate.
        data.order(ByteOrder.BIG_ENDIAN);
        // Every font offset is relative to where the font begins in the buffer, which need not be
        // 0.
        int start = data.position();
        // Skips the 4-byte version field of the font header to reach the table count.
        data.position(start + 4);
        // Masked so the count is read as unsigned 16-bit.
        int tableCount = data.getShort() & 0xFFFF;
        // A count over 100 is treated as unreadable data rather than scanned.
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        // Skips the remaining 6 header bytes so the first 16-byte table record comes next.
        data.position(data.position() + 6);
        long metaOffset = -1;
        // Each record holds tag, checksum, offset and length; only tag and offset are kept, and
        // the scan stops at the first meta record.
        for (int i = 0; i < tableCount; i++) {
            int tag = data.getInt();
            data.getInt();
            // Masked into a long so the offset is read as unsigned 32-bit.
            long offset = data.getInt() & 0xFFFFFFFFL;
            data.getInt();
            if (tag == META_TABLE) {
                metaOffset = offset;
                break;
            }
        }
        if (metaOffset != -1) {
            // Jumps past the first 12 bytes of the meta table header to its data-map count.
            data.position(start + (int) metaOffset + 12);
            long mapCount = data.getInt() & 0xFFFFFFFFL;
            // Each data map holds tag, offset and length, with offsets relative to the start of
            // the meta table.
            for (long i = 0; i < mapCount; i++) {
                int tag = data.getInt();
                long dataOffset = data.getInt() & 0xFFFFFFFFL;
                data.getInt();
                if (tag == EMJI_TAG || tag == EMJI_TAG_DEPRECATED) {
                    // With the font at 0, a meta offset of 400 and a map offset of 40, the reader
                    // lands at 440, where the flatbuffer root is read.
                    data.position(start + (int) (dataOffset + metaOffset));
                    return MetadataList.getRootAsMetadataList(data);
                }
            }
        }
        // Reached when there is no meta table, or when none of its maps carries either accepted
        // tag.
        throw new IOException("Cannot read metadata.");
    }
}
