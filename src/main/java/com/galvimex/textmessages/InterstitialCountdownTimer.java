/*
 * Counts down the given duration, logging whole seconds left on each tick, and on finish sets
 * InterstitialAdGate.adsDisabled back to false.
 */
package com.galvimex.textmessages;

import android.os.CountDownTimer;
import android.util.Log;

import com.galvimex.textmessages.screens.SplashScreen;

public final class InterstitialCountdownTimer extends CountDownTimer {
    @Override
    public final void onFinish() {
        boolean debugMode = SplashScreen.debugMode;
        Log.d("AppMsgTxtTag___", "timer stop");
        InterstitialAdGate.adsDisabled = false;
    }

    @Override
    public final void onTick(long j) {
        boolean debugMode = SplashScreen.debugMode;
        // Integer division truncates, so 4500 ms left logs 4.
        Log.d("AppMsgTxtTag___", "timer ----" + (j / 1000));
    }

    public InterstitialCountdownTimer(long j, long j2) {
        super(j, j2);
    }
}
