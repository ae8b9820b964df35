/*
 * Hosts dialog content inside a Material bottom sheet. Each setContentView overload goes through
 * wrapInBottomSheet. That method lazily inflates a container holding a CoordinatorLayout and a
 * sheet frame, attaches a BottomSheetBehavior to the sheet, and places the caller's view inside
 * it. The cancelable field is the state that ties the parts together: it decides whether the
 * behavior may hide and whether the back orchestrator listens for back events, both when the
 * dialog attaches and whenever the flag changes. onCreate and onAttachedToWindow set up the window
 * and decide whether content draws behind the system bars when the theme enables edge-to-edge.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.motion.MaterialBackOrchestrator;


public final class BottomSheetDialog extends AppCompatDialog {
    public BottomSheetBehavior behavior;
    public FrameLayout container;
    public CoordinatorLayout coordinator;
    public FrameLayout bottomSheet;
    /**
     * Becomes true once setCanceledOnTouchOutside has been called at all, and the chosen value is
     * kept in canceledOnTouchOutside.
     */
    public boolean canceledOnTouchOutsideSet;
    public EdgeToEdgeHandler edgeToEdgeHandler;
    public MaterialBackOrchestrator backHelper;
    /**
     * Mirrors the Dialog's cancelable setting and starts true to match the Dialog default; it
     * drives the behavior's hideable flag and the back-callback state.
     */
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public final BottomSheetCallback bottomSheetCallback;
    public final boolean edgeToEdgeEnabled;

    @Override
    public final void setContentView(int i) {
        super.setContentView(wrapInBottomSheet(null, i, null));
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(wrapInBottomSheet(view, 0, null));
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(wrapInBottomSheet(view, 0, layoutParams));
    }

    public BottomSheetDialog(Context context) {
        super(context, R.style.BottomSheetess);
        this.bottomSheetCallback = new BottomSheetCallback(this);
        // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before any content is
        // set, so it is done in the constructor.
        getDelegate().requestWindowFeature(1);
        // Reads the enableEdgeToEdge theme attribute once, defaulting to false when the theme does
        // not set it; the field is final, so later theme changes have no effect.
        this.edgeToEdgeEnabled = getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.enableEdgeToEdge}).getBoolean(0, false);
    }

    /**
     * Lazily builds the view tree and the behavior; the null check on container turns later calls
     * into no-ops, so the callback is registered and the orchestrator is created only once per
     * dialog.
     */
    public final void ensureContainerAndBehavior() {
        if (this.container == null) {
            FrameLayout frameLayout = (FrameLayout) View.inflate(getContext(), R.layout.design_bottom_sheet_dialog, null);
            this.container = frameLayout;
            this.coordinator = (CoordinatorLayout) frameLayout.findViewById(R.id.coordinator);
            FrameLayout frameLayout2 = (FrameLayout) this.container.findViewById(R.id.design_bottom_sheet);
            this.bottomSheet = frameLayout2;
            BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(frameLayout2);
            this.behavior = sheetBehavior;
            BottomSheetCallback callback = this.bottomSheetCallback;
            sheetBehavior.addBottomSheetCallback(callback);
            // A sheet that is not cancelable is made non-hideable, so dragging cannot move it to
            // the hidden state.
            this.behavior.setHideable(this.cancelable);
            this.backHelper = new MaterialBackOrchestrator(this.behavior, this.bottomSheet);
        }
    }

    /**
     * Callers pass either a view or a nonzero layout id; the id is used only when the view is
     * null.
     */
    public final FrameLayout wrapInBottomSheet(View view, int i, ViewGroup.LayoutParams layoutParams) {
        ensureContainerAndBehavior();
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.container.findViewById(R.id.coordinator);
        if (i != 0 && view == null) {
            // Inflated against the coordinator so its layout params resolve, but not attached
            // there, because it is added to the sheet below.
            view = getLayoutInflater().inflate(i, coordinatorLayout, false);
        }
        if (this.edgeToEdgeEnabled) {
            // Each insets pass replaces edgeToEdgeHandler with a new one bound to the current
            // window and returns the insets unchanged.
            WindowInsetsCallback insetsCallback = (insetsView, insets) -> { this.edgeToEdgeHandler = new EdgeToEdgeHandler(); this.edgeToEdgeHandler.setWindow(getWindow()); return insets; };
            ViewCompat.setOnApplyWindowInsetsListener(this.bottomSheet, insetsCallback);
        }
        // Clears earlier content, so a repeated setContentView replaces the sheet's child instead
        // of stacking views.
        this.bottomSheet.removeAllViews();
        if (layoutParams == null) {
            this.bottomSheet.addView(view);
        } else {
            this.bottomSheet.addView(view, layoutParams);
        }
        coordinatorLayout.findViewById(R.id.touch_outside).setOnClickListener(new DismissListener2(this, 2));
        ViewCompatCache.setAccessibilityDelegate(this.bottomSheet, new AccessibilityDelegateAdapter(this, 1));
        this.bottomSheet.setOnTouchListener(new ConsumeTouchListener(1));
        // The container, not the sheet, becomes the dialog content, so the coordinator fills the
        // window.
        return this.container;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            // A transparent status bar plus flag Integer.MIN_VALUE
            // (FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) let the window paint behind the bars, and
            // MATCH_PARENT sizing gives the coordinator the whole screen.
            window.setStatusBarColor(0);
            window.addFlags(Integer.MIN_VALUE);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        if (window != null) {
            boolean z;
            // Content draws behind the bars only when edge-to-edge is on and the navigation bar is
            // not fully opaque. For example, a bar colour with alpha 128 gives z true, so
            // fitsSystemWindows becomes false on the container, the coordinator and the window.
            if (this.edgeToEdgeEnabled && Color.alpha(window.getNavigationBarColor()) < 255) {
                z = true;
            } else {
                z = false;
            }
            FrameLayout frameLayout = this.container;
            if (frameLayout != null) {
                frameLayout.setFitsSystemWindows(!z);
            }
            CoordinatorLayout coordinatorLayout = this.coordinator;
            if (coordinatorLayout != null) {
                coordinatorLayout.setFitsSystemWindows(!z);
            }
            CursorUtil.applyFitsSystemWindows(window, !z);
            EdgeToEdgeHandler handler = this.edgeToEdgeHandler;
            if (handler != null) {
                handler.setWindow(window);
            }
        }
        // Back callbacks are started only for a cancelable dialog, which matches what
        // setCancelable does.
        MaterialBackOrchestrator bottomSheetHelper = this.backHelper;
        if (bottomSheetHelper != null) {
            boolean isCancelable = this.cancelable;
            if (isCancelable) {
                bottomSheetHelper.startListeningForBackCallbacks();
            } else {
                bottomSheetHelper.stopListeningForBackCallbacks();
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Drops the window reference and stops back listening, so nothing reacts while the dialog
        // is detached.
        EdgeToEdgeHandler handler = this.edgeToEdgeHandler;
        if (handler != null) {
            handler.setWindow(null);
        }
        MaterialBackOrchestrator bottomSheetHelper = this.backHelper;
        if (bottomSheetHelper != null) {
            bottomSheetHelper.stopListeningForBackCallbacks();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        // State 5 is STATE_HIDDEN and 4 is STATE_COLLAPSED; without this, a sheet hidden during an
        // earlier showing would stay invisible when the dialog starts again.
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == 5) {
            bottomSheetBehavior.setState(4);
        }
    }

    @Override
    public final void setCancelable(boolean z) {
        super.setCancelable(z);
        // Acts only on a change. The back orchestrator is updated only once a window exists;
        // otherwise onAttachedToWindow applies the flag later.
        if (this.cancelable != z) {
            this.cancelable = z;
            BottomSheetBehavior bottomSheetBehavior = this.behavior;
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setHideable(z);
            }
            if (getWindow() != null) {
                MaterialBackOrchestrator bottomSheetHelper = this.backHelper;
                if (bottomSheetHelper != null) {
                    boolean isCancelable = this.cancelable;
                    if (isCancelable) {
                        bottomSheetHelper.startListeningForBackCallbacks();
                    } else {
                        bottomSheetHelper.stopListeningForBackCallbacks();
                    }
                }
            }
        }
    }

    @Override
    public final void setCanceledOnTouchOutside(boolean z) {
        super.setCanceledOnTouchOutside(z);
        // Turning on outside-touch cancel forces the cancelable field to true. It writes the field
        // directly, so the behavior's hideable flag and the back callbacks are not updated here.
        if (z && !this.cancelable) {
            this.cancelable = true;
        }
        this.canceledOnTouchOutside = z;
        this.canceledOnTouchOutsideSet = true;
    }

    @Override
    public final void cancel() {
        // Makes sure the behavior exists before the dialog cancels, even if no content was ever
        // set.
        if (this.behavior == null) {
            ensureContainerAndBehavior();
        }
        super.cancel();
    }
}
