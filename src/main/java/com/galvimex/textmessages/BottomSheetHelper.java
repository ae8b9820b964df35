/*
 * One class carrying several unrelated helper roles. The constructor called fills only the fields
 * its role uses and leaves the rest null, so each method works only on an instance built for that
 * role. The reminder methods cast repository and encode casts encoder. setBackendName and build
 * form the transport-context builder that BackendFactory.newBuilder hands out.
 */
package com.galvimex.textmessages;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.encoders.proto.ProtobufEncoder;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The constructor used picks the role:
 * <ul>
 * <li>kind 29: the reminder store of the after-call screen, with the application context, the
 * alarm service and the reminder DAO (repository).</li>
 * <li>kind 26: posts reminder notifications (context, notificationManager, mNotification).</li>
 * <li>behavior and sheet view: routes the system back gesture to the sheet while it is
 * listening (backHandler, targetView, callbackRegistrar).</li>
 * <li>encoder: writes records as protocol buffers.</li>
 * <li>no argument: builds a transport context from a backend name, priority and extras.</li>
 * </ul>
 * headers holds the headers of a request in every role.
 */
public final class BottomSheetHelper {
    /**
     * Taken from the caller by the reminder and notification constructors, and 0 in every other
     * role.
     */
    public final int kind;
    public final Context context;
    public final Object alarmManager;
    public final Object repository;
    public final NotificationManager notificationManager;
    /**
     * No constructor sets it, so it starts null.
     */
    public Notification mNotification;

    public final Object backHandler;
    public final Object targetView;
    public final Object callbackRegistrar;

    public final Object encoder;

    public String backendName;
    public Priority priority;
    public byte[] extras;

    /**
     * Created fresh for every instance whatever the role, so no two instances share a header map.
     */
    public final HashMap headers = new HashMap();

    /**
     * The trailing byte only sets this constructor's signature apart; its value is never read.
     */
    public BottomSheetHelper(Context context, AlarmManager alarmManager, ChatRepository repository, int kind, byte unused) {
        this(kind, context, alarmManager, repository, null, null, null, null, null);
    }

    public BottomSheetHelper(Context context, int kind) {
        this(kind, context, null, null, (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE), null, null, null, null);
    }

    /**
     * The back callback is only registered while the sheet is cancelable; the dialog starts and
     * stops it.
     */
    public BottomSheetHelper(BottomSheetBehavior behavior, View targetView) {
        // create returns null below Android 13, so callbackRegistrar is null in this role there.
        this(0, null, null, null, null, behavior, targetView, BackCallbackRegistrar.create(), null);
    }

    public BottomSheetHelper(ProtobufEncoder encoder) {
        this(0, null, null, null, null, null, null, null, encoder);
    }

    public BottomSheetHelper() {
        this(0, null, null, null, null, null, null, null, null);
        // Starts at DEFAULT so build has a priority even if the caller never sets one; backendName
        // and extras start null.
        this.priority = Priority.DEFAULT;
    }

    private BottomSheetHelper(int kind, Context context, Object alarmManager, Object repository, NotificationManager notificationManager,
            Object backHandler, Object targetView, Object callbackRegistrar, Object encoder) {
        this.kind = kind;
        this.context = context;
        this.alarmManager = alarmManager;
        this.repository = repository;
        this.notificationManager = notificationManager;
        this.backHandler = backHandler;
        this.targetView = targetView;
        this.callbackRegistrar = callbackRegistrar;
        this.encoder = encoder;
    }

    /**
     * Emits the stored reminder with this id, or null when there is none.
     */
    public final Flow<ChatSettings> getNoteDPById(int id) {
        // Works only on an instance made with the reminder constructor. In any other role,
        // repository is null or of another type, and the call throws.
        return ((ChatRepository) this.repository).getNoteDPById(id);
    }

    /**
     * The reminder store's save, as a suspend function: stores reminder value and returns its row
     * id. It returns without suspending, so continuation (SuspendContinuationImpl) never resumes.
     */
    public final Object process(Object value, Continuation continuation) {
        // value must be a ChatSettings, or the cast fails; the result is whatever insert returns.
        return ((ChatRepository) this.repository).insert((ChatSettings) value);
    }

    /**
     * Valid only in the encoder role, since every other role leaves encoder null.
     */
    public final void encode(Object value, OutputStream stream) throws IOException {
        ((ProtobufEncoder) this.encoder).encode(value, stream);
    }

    public final BottomSheetHelper setBackendName(String name) {
        this.backendName = name;
        // Returns this so the call can chain into build.
        return this;
    }

    public final TransportContext build() {
        // Copies the current backendName, priority and extras into a new TransportContext; the
        // builder can be changed and built again afterwards.
        return TransportContext.builder().setBackendName(this.backendName).setPriority(this.priority).setExtras(this.extras).build();
    }
}
