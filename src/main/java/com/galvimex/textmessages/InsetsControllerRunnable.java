/*
 * Applies a light or dark system bar appearance to a window through its WindowInsetsController.
 * BaseThemedActivity.onPostCreate posts it to the decor view on API 30 and later, with mode 0 for
 * light bars and 1 for dark. Each branch fetches the controller, does nothing when it is null and
 * swallows any exception, so a failure never reaches the caller. Only mode 1 logs the exception
 * message.
 */
package com.galvimex.textmessages;

import android.util.Log;
import android.view.Window;
import android.view.WindowInsetsController;



// Applies the light (modes 0 and 3+) or dark (modes 1 and 2) system bar appearance once the window is laid out.
public final class InsetsControllerRunnable implements Runnable {
    /**
     * 1 and 2 give the dark appearance; any other value, negatives included, gives the light one.
     */
    public final int mode;
    public final Window window;

    public InsetsControllerRunnable(Window window, int i) {
        this.mode = i;
        this.window = window;
    }

    @Override
    public final void run() {
        Window window = this.window;
        switch (this.mode) {
            case 0:
                try {
                    WindowInsetsController insetsController = window.getInsetsController();
                    // A null controller means there is nothing to apply, so the run ends without
                    // change.
                    if (insetsController != null) {
                        AppearanceHelper.applyLightAppearance(insetsController);
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                try {
                    WindowInsetsController controller = window.getInsetsController();
                    if (controller != null) {
                        SystemBarsHelper.applyDarkAppearance(controller);
                    }
                    return;
                } catch (Exception e) {
                    // The log goes under the tag "AppMsgTxtTag___" and is the only trace of a
                    // failure in any mode.
                    Log.e("AppMsgTxtTag___", "InsetsController Error: "+e.getMessage());
                    return;
                }
            case 2:
                // Mode 2 behaves exactly like mode 1, and the default branch exactly like mode 0.
                try {
                    WindowInsetsController insetsController2 = window.getInsetsController();
                    if (insetsController2 != null) {
                        SystemBarsHelper.applyDarkAppearance(insetsController2);
                    }
                    return;
                } catch (Exception unused4) {
                    return;
                }
            default:
                try {
                    WindowInsetsController insetsController3 = window.getInsetsController();
                    if (insetsController3 != null) {
                        AppearanceHelper.applyLightAppearance(insetsController3);
                    }
                    return;
                } catch (Exception unused5) {
                    return;
                }
        }
    }
}
