package com.galvimex.textmessages;

import android.view.ViewTreeObserver;

import com.google.firebase.perf.metrics.AppStartTrace;

public final class AppStartDrawListener implements ViewTreeObserver.OnDrawListener {
    public final AppStartTrace trace;

    public AppStartDrawListener(AppStartTrace trace) {
        this.trace = trace;
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        // Bumps drawPassCount once per draw pass, on the UI thread, unsynchronized.
        this.trace.drawPassCount++;
    }
}
