/*
 * Collects notification settings in public fields and turns them into a platform Notification.
 * Setters fill the fields and the shared notification object. build() wraps this builder in a
 * ChatRepository and lets the attached style apply itself to the repository's
 * Notification.Builder. It then builds, and lets the style write its compat extras into the
 * result. setStyle is the path that also hands the style a back-reference to this builder before
 * build runs.
 */
package com.galvimex.textmessages;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

public final class NotificationBuilder {
    public int number;
    public CharSequence contentText;
    public CharSequence contentTitle;
    public PendingIntent contentIntent;
    public IconCompat largeIcon;
    public NotificationStyle style;
    public String groupKey;
    public Bundle extras;
    public final ArrayList actions = new ArrayList();
    public final ArrayList people = new ArrayList();
    public final ArrayList bubbleExtenders = new ArrayList();
    public boolean showWhen = true;
    public boolean localOnly = false;
    public int color = 0;
    public int visibility = 0;
    /**
     * Holds the values set directly on the notification, such as when, the audio stream and the
     * flags bitmask that setFlag edits.
     */
    public final Notification notification = new Notification();
    public final Context context;
    public String channelId;
    public int priority;
    public final ArrayList legacyActions;
    public boolean autoCancel;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // The timestamp defaults to construction time. -1 is the platform's default audio stream
        // value.
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        this.priority = 0;
        this.legacyActions = new ArrayList();
        this.autoCancel = true;
    }

    // Cuts text down to the 5120 characters a notification keeps.
    public static CharSequence clampText(final CharSequence text) {
        // Null comes back as null. For example, a 6000-character text comes back as its first 5120
        // characters, and shorter text is returned unchanged.
        if (text != null) {
            if (text.length() > 5120) {
                return text.subSequence(0, 5120);
            }
        }
        return text;
    }

    public final void addAction(final int icon, final String title, final PendingIntent intent) {
        IconCompat actionIcon;

        // A zero icon id means the action has no icon, but the action is still added. Any other id
        // is wrapped as a resource icon.
        if (icon == 0) {
            actionIcon = null;
        } else {
            actionIcon = IconCompat.createWithResource(null, "", icon);
        }
        ArrayList actionList = this.actions;
        NotificationCompat.Action action = new NotificationCompat.Action(actionIcon, title, intent);
        actionList.add(action);
    }

    public final Notification build() {
        ChatRepository repository = new ChatRepository(this);
        NotificationBuilder owner = (NotificationBuilder) repository.builder;
        NotificationStyle style = owner.style;
        // With no style, the platform builder's output is returned without style changes.
        if (style != null) {
            style.apply(repository);
        }
        Notification result = ((Notification.Builder) repository.notificationBuilder).build();
        if (style != null) {
            Bundle extras = result.extras;
            // Compat extras are only written when the built notification has an extras bundle.
            if (extras != null) {
                style.addCompatExtras(extras);
            }
        }
        return result;
    }

    public final void setFlag(final int mask, final boolean value) {
        // For example, mask 16 on flags 0 gives 16 when set. Clearing uses flags & ~16, which
        // leaves every other bit as it was.
        if (value) {
            this.notification.flags |= mask;
            return;
        } else {
            this.notification.flags = (this.notification.flags & ~mask);
            return;
        }
    }

    public final void setStyle(final NotificationStyle style) {
        // Setting the same style again does nothing. Null detaches the current style without
        // telling the previous style.
        if (this.style != style) {
            this.style = style;
            if (style != null) {
                style.setBuilder(this);
            }
        }
    }

    public final void setLargeIcon(Bitmap largeIcon) {
        IconCompat iconCompat;

        if (largeIcon == null) {
            iconCompat = null;
        } else {
            // Older platforms do not scale oversized large icons themselves.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                Resources resources = this.context.getResources();
                int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
                int dimensionPixelSize2 = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
                // Example: with 100x100 limits, a 400x200 bitmap gets scale min(100/400, 100/200)
                // = 0.25 and becomes 100x50. A bitmap within both limits is used as is.
                if (largeIcon.getWidth() > dimensionPixelSize || largeIcon.getHeight() > dimensionPixelSize2) {
                    // Clamping to at least 1 keeps both divisors non-zero.
                    int max = Math.max(1, largeIcon.getWidth());
                    int max3 = Math.max(1, largeIcon.getHeight());
                    double scale = Math.min(((double) dimensionPixelSize) / ((double) max), ((double) dimensionPixelSize2) / ((double) max3));
                    // Rounding up keeps each scaled side from dropping below the exact scaled
                    // size.
                    largeIcon = Bitmap.createScaledBitmap(largeIcon, (int) Math.ceil(largeIcon.getWidth() * scale), (int) Math.ceil(largeIcon.getHeight() * scale), true);
                }
            }
            iconCompat = IconCompat.createWithBitmap(largeIcon);
        }
        this.largeIcon = iconCompat;
    }
}
