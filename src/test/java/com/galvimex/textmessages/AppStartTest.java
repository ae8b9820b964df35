/*
 * Lets Robolectric create the manifest's MyApplication and then checks what its onCreate left
 * behind: AppSettings.instance and MyApplication.analytics set, Firebase Messaging auto-init on,
 * and an EndCallReceiver registered for phone-state changes.
 */
package com.galvimex.textmessages;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import com.galvimex.textmessages.EndCall.callReceiver.EndCallReceiver;
import com.galvimex.textmessages.sms_fb.MyApplication;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The manifest's Application runs its onCreate through to the end. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsItsSettingsSdksAndCallReceiver() {
        // The cast fails, ending the test, if the manifest names any other Application class.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

        assertNotNull(AppSettings.instance);
        assertNotNull(MyApplication.analytics);
        assertTrue(FirebaseMessaging.getInstance().isAutoInitEnabled());
        boolean callReceiver = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            // The receiver's type and its filter's action must match together, and |= keeps a
            // match from any one of all the registered receivers.
            callReceiver |= wrapper.broadcastReceiver instanceof EndCallReceiver
                    && wrapper.intentFilter.hasAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        }
        assertTrue(callReceiver);
    }
}
