/*
 * Gates for sending from the starred chat: the default-app check is passed straight to
 * DefaultAppCheck, and SIM readiness is read from the telephony service.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Checks made before sending from the starred chat: the app must be the default SMS app and a
 * SIM must be ready.
 */
public final class SmsAppChecks {
    private SmsAppChecks() {
    }

    public static boolean isDefaultSmsApp(Context context) {
        return DefaultAppCheck.isDefaultSmsApp(context);
    }

    public static boolean hasActiveSim(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service counts as no SIM, and any SIM state other than ready, such
        // as absent or locked, also gives false.
        return telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
