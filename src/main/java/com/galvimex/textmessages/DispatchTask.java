/*
 * Packs many small deferred jobs into one Runnable. The constructor stores a target object and a
 * taskType, and run() switches on taskType, casts the target to the type that branch expects and
 * acts on it. The branches cover invalidation checks on a database, progress and empty-view
 * toggling, avatar loading with Glide, scroll and drawer animation steps, bottom sheet settling, a
 * remote sync check and a permission poll. Several branches repost this same instance with
 * postOnAnimation or postDelayed, so one object drives a repeating loop until its stop condition
 * holds. collectInvalidatedTableIds expects an InvalidationTracker target and is called from the
 * invalidation branch inside a transaction.
 */
package com.galvimex.textmessages;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Rect;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galvimex.textmessages.screens.ArchivedScreen;
import com.galvimex.textmessages.screens.BlockedScreen;
import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.screens.PermissionSetDefaultScreen;
import com.galvimex.textmessages.sms_fb.MyApplication;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchTask implements Runnable {
    /**
     * Picks the branch in run(). Values 0 to 28 have their own cases, and any other value falls to
     * default, which expects a SearchView.SearchAutoComplete target.
     */
    public final int taskType;
    /**
     * The object the chosen branch acts on. Its runtime type must match what that branch casts to,
     * or run() throws ClassCastException.
     */
    public final Object target;

    public DispatchTask(Object obj, int i) {
        this.taskType = i;
        this.target = obj;
    }

    /**
     * Reads column 0 of every row in room_table_modification_log flagged invalidated = 1, then
     * sorts the ids. The cursor is closed on both the normal and the failure path; on a throw it
     * is closed with the original error passed in, and that error is rethrown. If any ids were
     * found, the tracker's transaction must be non-null and is refreshed. An empty result skips
     * the refresh and leaves the transaction untouched. Case 22 calls this inside a non-exclusive
     * transaction.
     */
    public IntList collectInvalidatedTableIds() {
        InvalidationTracker invalidationTracker = (InvalidationTracker) this.target;
        IntList intList = new IntList();
        androidx.sqlite.db.SimpleSQLiteQuery simpleSQLiteQuery = new androidx.sqlite.db.SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;");
        Cursor query = invalidationTracker.database.query(simpleSQLiteQuery, null);
        try {
            while (query.moveToNext()) {
                intList.add(query.getInt(0));
            }
        } catch (Throwable th) {
            // Rethrows th, but only after the finally has closed the cursor with th as the primary
            // error.
            try {
                throw th;
            } finally {
                AppUtils.closeWithSuppressed(query, th);
            }
        }
        // Success path: the cursor is closed with no primary exception.
        AppUtils.closeWithSuppressed(query, null);
        // The sorted ids are what callers receive, including when the list is empty.
        IntList sortIds = CoroutineScopes.sortIds(intList);
        // With no invalidated rows there is no refresh and an empty list is returned.
        if (!sortIds.values.isEmpty()) {
            if (((InvalidationTracker) this.target).transaction == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            WorkTransaction workTransaction = ((InvalidationTracker) this.target).transaction;
            if (workTransaction == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            workTransaction.refresh();
        }
        return sortIds;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // j = 0 serves two purposes: case 5 treats a lastTime of 0 as never started, and case 23
        // uses it as the elapsed time before scrolling begins. i = 3 is the left gravity used for
        // the opposite drawer in case 16, and i2 is that case's child loop counter.
        long j = 0;
        int i = 3;
        int i2 = 0;
        switch (this.taskType) {
            case 0:
                ReferenceQueueWorker referenceQueueWorker = (ReferenceQueueWorker) this.target;
                referenceQueueWorker.getClass();
                // Blocks until a reference is enqueued. This case returns only when the thread is
                // interrupted, so it needs a thread of its own.
                while (true) {
                    try {
                        // remove() waits with no timeout, and each dequeued reference is handed to
                        // processReference one at a time.
                        referenceQueueWorker.processReference((InvalidationObserverRef) ((ReferenceQueue) referenceQueueWorker.queue).remove());
                    } catch (InterruptedException unused) {
                        // Restores the interrupt flag before leaving, so whoever owns the thread
                        // can still see it.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 1:
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                // Sets the flag only while onCreateTime is still unset; otherwise this does
                // nothing.
                if (appStartTrace.onCreateTime == null) {
                    appStartTrace.isStartedFromBackground = true;
                    return;
                }
                return;
            // Shows the archived screen's spinner; case 3 hides it again.
            case 2:
                ((ArchivedScreen) this.target).binding.progressBar.setVisibility(View.VISIBLE);
                return;
            case 3:
                // Runs after the archived conversations are loaded. It hides the spinner, shows
                // the empty view when messageList is null or has no items, and hides the empty
                // view otherwise.
                LoadConversationsTask archivedScreenTask = (LoadConversationsTask) this.target;
                ((ArchivedScreen) archivedScreenTask.context).binding.progressBar.setVisibility(View.GONE);
                ArrayList arrayList = ((ArchivedScreen) archivedScreenTask.context).messageList;
                if (arrayList == null || arrayList.size() <= 0) {
                    ((ArchivedScreen) archivedScreenTask.context).binding.emptyView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((ArchivedScreen) archivedScreenTask.context).binding.emptyView.setVisibility(View.GONE);
                    return;
                }
            case 4:
                // Loads the avatar into loadedView with Glide and falls back to the contacts
                // drawable when result is null. Any exception from the load is printed and
                // swallowed.
                ImageLoadTask imageLoadTask = (ImageLoadTask) this.target;
                try {
                    if (imageLoadTask.result == null) {
                        com.bumptech.glide.Glide.with((Context) imageLoadTask.target).load(R.drawable.ic_contacts_profile).into((ImageView) imageLoadTask.loadedView);
                        return;
                    } else {
                        com.bumptech.glide.Glide.with((Context) imageLoadTask.target).load(imageLoadTask.result).into((ImageView) imageLoadTask.loadedView);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                // One frame of an auto-scroll loop. While running, it scrolls the list and reposts
                // itself with postOnAnimation. It stops once deadline plus timeout has passed or
                // canContinue() is false, clearing running so later runs do nothing.
                ScrollAnimationTask scrollAnimationTask = (ScrollAnimationTask) this.target;
                if (scrollAnimationTask.running) {
                    boolean z = scrollAnimationTask.needsStart;
                    ScrollAnimator scrollAnimator = scrollAnimationTask.animator;
                    if (z) {
                        // On the first frame after a start request, the clock is reset, any
                        // deadline is cleared (-1 means no stop has been requested) and scale is
                        // set to 0.5.
                        scrollAnimationTask.needsStart = false;
                        scrollAnimator.getClass();
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scrollAnimator.startTime = currentAnimationTimeMillis;
                        scrollAnimator.deadline = -1L;
                        scrollAnimator.lastTime = currentAnimationTimeMillis;
                        scrollAnimator.scale = 0.5f;
                    }
                    // A deadline of 0 or less means no stop has been requested. Once a deadline is
                    // set, frames continue for timeout more milliseconds.
                    if ((scrollAnimator.deadline <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scrollAnimator.deadline + scrollAnimator.timeout) && scrollAnimationTask.canContinue()) {
                        // A synthetic cancel event (action 3) is sent to the view once, ending any
                        // touch sequence it is tracking before the list starts moving.
                        boolean z2 = scrollAnimationTask.needsCancel;
                        View view = scrollAnimationTask.view;
                        if (z2) {
                            scrollAnimationTask.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            view.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        // A lastTime of 0 (j) means start() never ran, so no elapsed time can be
                        // measured.
                        if (scrollAnimator.lastTime == j) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                        float f = scrollAnimator.interpolate(currentAnimationTimeMillis2);
                        long j2 = currentAnimationTimeMillis2 - scrollAnimator.lastTime;
                        scrollAnimator.lastTime = currentAnimationTimeMillis2;
                        // Delta = elapsed ms × (4f − 4f²) × factor. The middle term is 0 at f = 0
                        // and at f = 1 and peaks at 1 when f = 0.5. For example, 16 ms at f = 0.5
                        // with factor 2 scrolls 32 px, while at f = 0.25 the term is 0.75 and
                        // gives 24 px.
                        scrollAnimationTask.recyclerView.scrollListBy((int) (j2 * (((-4.0f) * f * f) + (4.0f * f)) * scrollAnimator.factor));
                        // Reposts this same instance so the next frame repeats the check.
                        view.postOnAnimation(this);
                        return;
                    }
                    scrollAnimationTask.running = false;
                    return;
                }
                return;
            case 6:
                // Same as case 3 but for the blocked screen: it hides progressBar2 and toggles
                // emptyLayout2 on whether blockedItems is null or empty.
                LoadConversationsTask archivedScreenTask2 = (LoadConversationsTask) this.target;
                ((BlockedScreen) archivedScreenTask2.context).binding.progressBar2.setVisibility(View.GONE);
                ArrayList arrayList2 = ((BlockedScreen) archivedScreenTask2.context).blockedItems;
                if (arrayList2 == null || arrayList2.size() <= 0) {
                    ((BlockedScreen) archivedScreenTask2.context).binding.emptyLayout2.setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((BlockedScreen) archivedScreenTask2.context).binding.emptyLayout2.setVisibility(View.GONE);
                    return;
                }
            case 7:
                // Same as case 4, except the fallback is the red contacts drawable.
                ImageLoadTask imageLoadTask2 = (ImageLoadTask) this.target;
                try {
                    if (imageLoadTask2.result == null) {
                        com.bumptech.glide.Glide.with((Context) imageLoadTask2.target).load(R.drawable.ic_contacts_profile_red).into((ImageView) imageLoadTask2.loadedView);
                        return;
                    } else {
                        com.bumptech.glide.Glide.with((Context) imageLoadTask2.target).load(imageLoadTask2.result).into((ImageView) imageLoadTask2.loadedView);
                        return;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 8:
                // One settle step of a bottom sheet. posted is cleared first so a new step can be
                // posted. While the drag helper still reports motion, it calls settle again. When
                // motion has ended and the sheet is still in state 2 (settling), it moves to
                // targetState. Any other state is left alone.
                BottomSheetTask bottomSheetTask = (BottomSheetTask) this.target;
                bottomSheetTask.posted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) bottomSheetTask.behavior;
                ViewDragHelper sheetDragHelper = bottomSheetTask.dragHelper;
                if (sheetDragHelper != null && sheetDragHelper.continueSettling(true)) {
                    bottomSheetTask.settle(bottomSheetTask.view);
                    return;
                } else if (bottomSheetBehavior.getState() == 2) {
                    bottomSheetBehavior.setState(bottomSheetTask.targetState);
                    return;
                } else {
                    return;
                }
            // Cases 9 to 12 each hide the progress bar of the holder's screen; the code is
            // identical in all four.
            case 9:
                ((ScreenTaskHolder) this.target).screen.binding.progressBar.setVisibility(View.GONE);
                return;
            case 10:
                ((ScreenTaskHolder) this.target).screen.binding.progressBar.setVisibility(View.GONE);
                return;
            case 11:
                ((ScreenTaskHolder) this.target).screen.binding.progressBar.setVisibility(View.GONE);
                return;
            case 12:
                ((ScreenTaskHolder) this.target).screen.binding.progressBar.setVisibility(View.GONE);
                return;
            // Hides the chat screen's progress bar, reached through the listener's screen field.
            case 13:
                ((ChatScreen) ((DialogDismissClickListener) this.target).screen).binding.progressBar.setVisibility(View.GONE);
                return;
            case 14:
                // Remote sync check, which does nothing unless isSyncNeeded(). If the clock is
                // still before nextSync, only scheduleSync() runs. Otherwise both tasks from the
                // task source are started. whenAllComplete waits for both whether they succeed or
                // fail, TaskCombiner builds the next task from them on syncTask.executor, and a
                // second whenAllComplete runs TaskContinuation(3) once that combined task
                // finishes.
                SyncTask syncTask = (SyncTask) this.target;
                if (syncTask.isSyncNeeded()) {
                    SyncInfo syncInfo = syncTask.syncInfoProvider.getSyncInfo();
                    Date date = new Date(syncTask.clock.currentTimeMillis());
                    if (date.before(syncInfo.nextSync)) {
                        syncTask.scheduleSync();
                        return;
                    }
                    Task[] taskArr = new Task[1];
                    Task[] taskArr2 = new Task[2];
                    TaskSourceHolder taskSourceHolder = (TaskSourceHolder) syncTask.taskSource;
                    Task firstTask = taskArr2[0] = taskSourceHolder.firstTask();
                    Task secondTask = taskArr2[1] = taskSourceHolder.secondTask();
                    Task continueWithTask = Tasks.whenAllComplete(taskArr2).continueWithTask(syncTask.executor, new TaskCombiner(syncTask, firstTask, secondTask, 0));
                    taskArr[0] = continueWithTask;
                    Tasks.whenAllComplete(taskArr).continueWith(syncTask.executor, new TaskContinuation(3, syncTask, continueWithTask));
                    return;
                }
                return;
            case 15:
                // Reports dismissal of the fragment's current dialog through onDismiss.
                androidx.fragment.app.DialogFragment dialogFragment = (androidx.fragment.app.DialogFragment) this.target;
                dialogFragment.onDismiss(dialogFragment.getDialog());
                return;
            case 16:
                // Peeks a drawer in from the edge. For gravity 3 (left), the peek position is the
                // edge size minus the drawer width: a 300 px drawer with a 20 px edge gives left =
                // -280, so 20 px shows. For gravity 5 (right), it is the layout width minus the
                // edge size. The drawer only moves if it is still further out than that position
                // and its lock mode is 0.
                DrawerTask drawerTask = (DrawerTask) this.target;
                int i3 = drawerTask.dragHelper.getEdgeSize();
                int i4 = drawerTask.gravity;
                boolean z3 = i4 == 3;
                DrawerLayout drawerLayout = drawerTask.drawerLayout;
                View view2;
                int peekLeft;
                if (z3) {
                    view2 = drawerTask.findDrawer(3);
                    // A missing left drawer gives just the edge size, but the null check below
                    // then skips the move.
                    peekLeft = (view2 != null ? -view2.getWidth() : 0) + i3;
                } else {
                    view2 = drawerTask.findDrawer(5);
                    peekLeft = drawerLayout.getWidth() - i3;
                }
                if (view2 != null && ((z3 && view2.getLeft() < peekLeft) || (!z3 && view2.getLeft() > peekLeft))) {
                    if (drawerLayout.getDrawerLockMode(view2) == 0) {
                        drawerTask.dragHelper.smoothSlideViewTo(view2, peekLeft, view2.getTop());
                        drawerTask.peeking = true;
                        // Requests a redraw so the slide started above is shown.
                        drawerLayout.invalidate();
                        // The opposite-side drawer is closed after this one starts peeking.
                        View otherDrawer = drawerTask.findDrawer(i4 == 3 ? 5 : i);
                        if (otherDrawer != null) {
                            drawerLayout.closeDrawer(otherDrawer);
                        }
                        // The cancel event goes to every child at most once. After it is sent,
                        // childrenCanceled stays set and later runs return here.
                        if (drawerTask.childrenCanceled) {
                            return;
                        }
                        // Builds one cancel event (action 3), dispatches that same instance to
                        // every child in index order, then recycles it.
                        long uptimeMillis2 = SystemClock.uptimeMillis();
                        MotionEvent obtain2 = MotionEvent.obtain(uptimeMillis2, uptimeMillis2, 3, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        while (i2 < childCount) {
                            drawerLayout.getChildAt(i2).dispatchTouchEvent(obtain2);
                            i2++;
                        }
                        obtain2.recycle();
                        drawerTask.childrenCanceled = true;
                        return;
                    }
                    return;
                }
                return;
            case 17:
                // Clears stateSource and then re-evaluates the drawable state, so the drawables no
                // longer reflect that source.
                StatefulView statefulView = (StatefulView) this.target;
                statefulView.stateSource = null;
                statefulView.drawableStateChanged();
                return;
            case 18:
                // Starts a fade to zero. In state 1 the animator is cancelled first, state 2 goes
                // straight on, and any other state returns with nothing changed. Setting state 3
                // means a repeated run also returns early.
                AnimatorTask animatorTask = (AnimatorTask) this.target;
                int i5 = animatorTask.state;
                ValueAnimator valueAnimator = animatorTask.animator;
                if (i5 != 1) {
                    if (i5 != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                animatorTask.state = 3;
                // Starting from getAnimatedValue() avoids a jump. For example, at 0.6 the fade
                // runs from 0.6 to 0 over 500 ms.
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            case 19:
                // Reads pendingOperations and calls executePendingOperations on the target by
                // member name; nothing runs when the collection is empty.
                Object fragmentOps = this.target;
                if (!((java.util.Collection) HiddenMembers.get(fragmentOps, "pendingOperations")).isEmpty()) {
                    HiddenMembers.call(fragmentOps, "executePendingOperations");
                    return;
                }
                return;
            case 20:
                ((androidx.fragment.app.FragmentManager) this.target).executePendingTransactions();
                return;
            case 21:
                // Because dirty is cleared before refreshPages runs, a refresh requested during
                // that call can set it again.
                DetailPagerAdapter detailPagerAdapter = (DetailPagerAdapter) this.target;
                detailPagerAdapter.dirty = false;
                detailPagerAdapter.refreshPages();
                return;
            case 22:
                // Invalidation check, run under the read lock of closeLock. The log is only read
                // when the tracker is ready, a refresh is pending and the writable database is
                // open. Otherwise the finally releases the lock and the method returns without
                // notifying anyone.
                InvalidationTracker invalidationTracker = (InvalidationTracker) this.target;
                Lock readLock = invalidationTracker.closeLock.readLock();
                Intrinsics.checkNotNullExpressionValue(readLock, "readWriteLock.readLock()");
                readLock.lock();
                Set set;
                refresh: {
                    try {
                        // compareAndSet(true, false) consumes the pending request. When several
                        // runs are queued, only the first one that finds it set performs the
                        // query.
                        if (invalidationTracker.isReady() && invalidationTracker.pendingRefresh.compareAndSet(true, false) && invalidationTracker.database.getOpenHelper().getWritableDatabase().isOpen()) {
                            SupportSQLiteDatabase invalidationLock = invalidationTracker.database.getOpenHelper().getWritableDatabase();
                            // The id query runs inside a non-exclusive transaction, which the
                            // finally ends whether or not the query succeeded.
                            invalidationLock.beginTransactionNonExclusive();
                            try {
                                set = collectInvalidatedTableIds();
                                invalidationLock.setTransactionSuccessful();
                            } finally {
                                invalidationLock.endTransaction();
                            }
                            break refresh;
                        }
                    } catch (IllegalStateException e3) {
                        // A closed or failing database is logged and treated as an empty set of
                        // tables, so no observer is called.
                        Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e3);
                        set = EmptySetHolder.EMPTY;
                        break refresh;
                    } catch (SQLiteException e4) {
                        Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e4);
                        set = EmptySetHolder.EMPTY;
                        break refresh;
                    } finally {
                        // Runs on every path, including the early return, so the read lock is
                        // released before any observer is called.
                        readLock.unlock();
                        invalidationTracker.getClass();
                    }
                    return;
                }
                // Each observer's onInvalidated receives the same set. The loop holds the
                // observers monitor, so other code that also synchronizes on it cannot change the
                // map mid-iteration.
                if (!set.isEmpty()) {
                    synchronized (invalidationTracker.observers) {
                        Iterator iterator = invalidationTracker.observers.iterator();
                        Iterator it = iterator;
                        while (it.hasNext()) {
                            ((InvalidationObserver) ((Map.Entry) it.next()).getValue()).onInvalidated(set);
                        }
                    }
                    return;
                }
                return;
            case 23:
                // One frame of auto-scroll while an item is dragged. It measures how far the
                // dragged item extends past the list's padded edge in the direction of travel,
                // lets the helper scale that by size and time, scrolls by the result and reposts
                // itself. With no target it does nothing and does not repost.
                RecyclerScrollTask recyclerScrollTask = (RecyclerScrollTask) this.target;
                if (recyclerScrollTask.target != null) {
                    // A lastTime of Long.MIN_VALUE means scrolling has not started, so the elapsed
                    // time j stays 0. Otherwise j is the number of ms since the first scrolling
                    // frame.
                    long currentTimeMillis = System.currentTimeMillis();
                    long j3 = recyclerScrollTask.lastTime;
                    if (j3 != Long.MIN_VALUE) {
                        j = currentTimeMillis - j3;
                    }
                    RecyclerView.LayoutManager layoutManager = recyclerScrollTask.recyclerView.getLayoutManager();
                    // The insets rect is created once and reused; calculateItemDecorationsForChild
                    // writes the item's decoration insets into it.
                    if (recyclerScrollTask.insets == null) {
                        recyclerScrollTask.insets = new Rect();
                    }
                    View view3 = recyclerScrollTask.target.itemView;
                    Rect rect = recyclerScrollTask.insets;
                    layoutManager.calculateItemDecorationsForChild(view3, rect);
                    int scrollX;
                    if (layoutManager.canScrollHorizontally()) {
                        // The dragged item's left edge is its start position plus the drag delta.
                        // Moving left, scrollX is how far that edge, less its left inset, lies
                        // past the padded left edge, and it is kept only if negative. Moving
                        // right, it is how far the right edge plus its inset passes the padded
                        // right edge. For example, left 900 and width 200 in a 1080 px list with
                        // no padding gives 20. A result of zero or less becomes 0.
                        int targetLeft = (int) (recyclerScrollTask.startX + recyclerScrollTask.deltaX);
                        scrollX = targetLeft - recyclerScrollTask.insets.left - recyclerScrollTask.recyclerView.getPaddingLeft();
                        float f2 = recyclerScrollTask.deltaX;
                        if (!(f2 < 0.0f) || scrollX >= 0) {
                            if (!(f2 > 0.0f)) {
                                scrollX = 0;
                            } else {
                                scrollX = recyclerScrollTask.target.itemView.getWidth() + targetLeft + recyclerScrollTask.insets.right
                                        - (recyclerScrollTask.recyclerView.getWidth() - recyclerScrollTask.recyclerView.getPaddingRight());
                                if (scrollX <= 0) {
                                    scrollX = 0;
                                }
                            }
                        }
                    } else {
                        scrollX = 0;
                    }
                    int scrollY;
                    if (layoutManager.canScrollVertically()) {
                        // The same rule on the vertical axis, using top, bottom, height and the
                        // vertical padding.
                        int targetTop = (int) (recyclerScrollTask.startY + recyclerScrollTask.deltaY);
                        scrollY = targetTop - recyclerScrollTask.insets.top - recyclerScrollTask.recyclerView.getPaddingTop();
                        float f3 = recyclerScrollTask.deltaY;
                        if (!(f3 < 0.0f) || scrollY >= 0) {
                            if (f3 > 0.0f) {
                                scrollY = recyclerScrollTask.target.itemView.getHeight() + targetTop + recyclerScrollTask.insets.bottom
                                        - (recyclerScrollTask.recyclerView.getHeight() - recyclerScrollTask.recyclerView.getPaddingBottom());
                                if (scrollY <= 0) {
                                    scrollY = 0;
                                }
                            } else {
                                scrollY = 0;
                            }
                        }
                    } else {
                        scrollY = 0;
                    }
                    // The overshoot, the item size and the elapsed time j go to
                    // interpolateScrollDistance, which sets the actual step for this frame.
                    if (scrollX != 0) {
                        RecyclerView recyclerView2 = recyclerScrollTask.recyclerView;
                        int width = recyclerScrollTask.target.itemView.getWidth();
                        recyclerScrollTask.recyclerView.getWidth();
                        scrollX = recyclerScrollTask.helper.interpolateScrollDistance(recyclerView2, width, scrollX, j);
                    }
                    if (scrollY != 0) {
                        RecyclerView recyclerView3 = recyclerScrollTask.recyclerView;
                        int height = recyclerScrollTask.target.itemView.getHeight();
                        recyclerScrollTask.recyclerView.getHeight();
                        scrollY = recyclerScrollTask.helper.interpolateScrollDistance(recyclerView3, height, scrollY, j);
                    }
                    // When there is nothing to scroll, lastTime is reset so the next overshoot
                    // starts timing from zero again.
                    if (scrollX == 0 && scrollY == 0) {
                        recyclerScrollTask.lastTime = Long.MIN_VALUE;
                        return;
                    }
                    // Records the time of the first frame that actually scrolls.
                    if (recyclerScrollTask.lastTime == Long.MIN_VALUE) {
                        recyclerScrollTask.lastTime = currentTimeMillis;
                    }
                    recyclerScrollTask.recyclerView.scrollBy(scrollX, scrollY);
                    RecyclerView.ViewHolder itemHolder = recyclerScrollTask.target;
                    if (itemHolder != null) {
                        recyclerScrollTask.onItemScrolled(itemHolder);
                    }
                    // Drops any pending scrollRunnable, then posts this instance for the next
                    // animation frame.
                    recyclerScrollTask.recyclerView.removeCallbacks(recyclerScrollTask.scrollRunnable);
                    View scrollingView = recyclerScrollTask.recyclerView;
                    scrollingView.postOnAnimation(this);
                    return;
                }
                return;
            case 24:
                // The current reference is swapped for EMPTY under the lock and released outside
                // it. onReferenceReleased therefore never runs while the lock is held, and a
                // second run hands over EMPTY rather than the same object again.
                ReferenceHolder referenceHolder = (ReferenceHolder) this.target;
                Object obj7 = referenceHolder.lock;
                synchronized (obj7) {
                    obj7 = referenceHolder.reference;
                    referenceHolder.reference = ReferenceHolder.EMPTY;
                }
                referenceHolder.onReferenceReleased(obj7);
                return;
            case 25:
                // Same as case 4: a null result falls back to the contacts drawable, and
                // exceptions are printed.
                ImageLoadTask imageLoadTask3 = (ImageLoadTask) this.target;
                try {
                    if (imageLoadTask3.result == null) {
                        com.bumptech.glide.Glide.with((Context) imageLoadTask3.target).load(R.drawable.ic_contacts_profile).into((ImageView) imageLoadTask3.loadedView);
                        return;
                    } else {
                        com.bumptech.glide.Glide.with((Context) imageLoadTask3.target).load(imageLoadTask3.result).into((ImageView) imageLoadTask3.loadedView);
                        return;
                    }
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return;
                }
            case 26:
                // Same fallback as case 4, but the context, url and imageView come already typed
                // from the request.
                AvatarLoadRequest avatarTask = (AvatarLoadRequest) this.target;
                try {
                    if (avatarTask.url == null) {
                        com.bumptech.glide.Glide.with(avatarTask.context).load(R.drawable.ic_contacts_profile).into(avatarTask.imageView);
                        return;
                    } else {
                        com.bumptech.glide.Glide.with(avatarTask.context).load(avatarTask.url).into(avatarTask.imageView);
                        return;
                    }
                } catch (Exception e6) {
                    e6.printStackTrace();
                    return;
                }
            case 27:
                // Polls for the overlay permission, reposting itself after delayMillis while
                // Settings.canDrawOverlays is false. Once the permission is granted, it removes
                // its pending posts, brings the screen back with NEW_TASK and CLEAR_TOP, relabels
                // the button, logs the grant and posts no further run.
                PermissionSetDefaultScreen permissionSetDefaultScreen = (PermissionSetDefaultScreen) this.target;
                Intrinsics.checkNotNullParameter(permissionSetDefaultScreen, "context");
                if (Settings.canDrawOverlays(permissionSetDefaultScreen)) {
                    permissionSetDefaultScreen.handler.removeCallbacks(this);
                    Intent intent = new Intent();
                    intent.setClass(permissionSetDefaultScreen, PermissionSetDefaultScreen.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    permissionSetDefaultScreen.startActivity(intent);
                    PrefsListHolder screenViewHolder = permissionSetDefaultScreen.binding;
                    // A null binding only skips the text update; the log line below still runs.
                    TextView textView = screenViewHolder != null ? (TextView) screenViewHolder.setDefaultButton : null;
                    if (textView != null) {
                        textView.setText(permissionSetDefaultScreen.getString(R.string.set_as_default));
                    }
                    Log.e("AppMsgTxtTag___", "permission_screen_over_grant");
                    // The analytics event is sent only when MyApplication.analytics has been set.
                    FirebaseAnalytics firebaseAnalytics = MyApplication.analytics;
                    if (firebaseAnalytics != null) {
                        AnalyticsLogger.logEvent(firebaseAnalytics, "permission_screen_over_grant");
                        return;
                    }
                    return;
                }
                permissionSetDefaultScreen.handler.postDelayed(this, permissionSetDefaultScreen.delayMillis);
                return;
            case 28:
                // Hands the scheduled task to its own executor, so it runs there rather than on
                // the thread that ran this.
                ScheduledTask scheduledTask = (ScheduledTask) this.target;
                scheduledTask.executor.execute(scheduledTask);
                return;
            default:
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) this.target;
                // The default branch covers every other taskType. The keyboard is shown only while
                // the field has focus.
                if (searchAutoComplete.hasFocus()) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                    return;
                }
                return;
        }
    }
}
