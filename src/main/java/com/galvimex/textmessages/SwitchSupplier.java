/*
 * Runs one of nine fixed actions on a stored target object, chosen by an integer kind that is set
 * in the constructor and read on each invoke call. Kinds 0 to 4 inflate a screen layout, look up
 * every required view by id in a fixed order, and either build a binding object or throw naming
 * the first id that is missing. Kind 5 delegates to StringBuilders.create, kind 6 adds a lifecycle
 * observer and kind 7 returns shared preferences. Kind 8 writes a WorkManager continuation into
 * its database inside one transaction, and any other kind resets scheduled WorkManager jobs and
 * schedules again. The target must have the type its kind casts to, or invoke throws
 * ClassCastException.
 */
package com.galvimex.textmessages;

import kotlin.Unit;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkName;
import androidx.work.impl.model.WorkNameDao;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkTag;
import androidx.work.impl.model.WorkTagDao;
import androidx.work.impl.utils.CancelWorkRunnable;
import androidx.work.impl.utils.EnqueueUtilsKt;

import com.galvimex.textmessages.EndCall.screen.act.AfterCallSettingAct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Nothing is cached between calls: each invoke re-runs the chosen branch, so for example kind 4
 * inflates a new view tree every time and kind 6 adds one more observer every time.
 */
public final class SwitchSupplier implements ValueSupplier {
    /**
     * Selects the branch in invoke: 0 to 8 pick an explicit case, and every other value, negative
     * ones included, falls into default, which casts the target to WorkManagerImpl.
     */
    public final int kind;
    /**
     * Cast inside invoke to the type its kind requires, such as ReminderFragment for 4 or
     * WorkContinuationImpl for 8; a target of another type fails only when invoke runs, not at
     * construction.
     */
    public final Object target;

    /**
     * The target comes first and the kind second; both are final, so one instance always runs the
     * same branch on the same object.
     */
    public SwitchSupplier(final Object obj, final int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Returns Unit.INSTANCE for the branches that act only by side effect (6, 8 and default), a
     * SharedPreferences for 7, whatever StringBuilders.create returns for 5 and a view binding for
     * 0 to 4.
     */
    @Override
    public final Object invoke() {
        // The inflation cases store the id they are about to look up here before each lookup, so
        // when one comes back null the throw after the nested checks can name that id.
        int i;
        switch (this.kind) {
            default:
                // Default branch: clears WorkManager scheduling state and rebuilds it, in the
                // order cancel jobs, reset rows in one transaction, then schedule again.
                WorkManagerImpl managerState = (WorkManagerImpl) this.target;
                // The WorkJobScheduler cancelAll call runs only on API 34 and above; the per-job
                // cancellation below runs on every API level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    WorkJobScheduler.forContext(managerState.getApplicationContext()).cancelAll();
                }
                Context context = managerState.getApplicationContext();
                // "jobscheduler" is the value of Context.JOB_SCHEDULER_SERVICE, so this is the
                // platform JobScheduler.
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                ArrayList pendingJobs = JobSchedulerHelper.getPendingJobs(context, jobScheduler);
                // getPendingJobs may give null; a null list and an empty list both skip the loop,
                // and the database reset still runs.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    Iterator it = pendingJobs.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        // Each pending job is cancelled by its JobInfo id; nothing is filtered, so
                        // every job in the list is cancelled.
                        JobSchedulerHelper.cancelJob(jobScheduler, ((JobInfo) next).getId());
                    }
                }
                WorkDatabase workDatabase = managerState.getWorkDatabase();
                final WorkSpecDao workSpecStore = workDatabase.workSpecDao();
                final RoomDatabase databaseBase = workDatabase;
                // Called before beginTransaction, as every transaction block in this class does,
                // so the write does not start from a suspending-transaction context.
                databaseBase.assertNotSuspendingTransaction();
                databaseBase.beginTransaction();
                try {
                    // Clears the scheduled time of every unfinished work spec.
                    workSpecStore.resetScheduledState();
                    // This is reached only if the reset returns normally; otherwise
                    // endTransaction leaves the transaction unmarked and rolls it back.
                    databaseBase.setTransactionSuccessful();
                } finally {
                    // In finally so the transaction is always closed; if resetScheduledState
                    // throws, the exception propagates after the rollback and scheduling below
                    // does not run.
                    databaseBase.endTransaction();
                }
                // Runs only after endTransaction, so the reset is committed before the configured
                // schedulers are handed work again.
                Schedulers.schedule(managerState.getConfiguration(), workDatabase, managerState.getSchedulers());
                return Unit.INSTANCE;
            case 8: {
                // Kind 8: enqueues a chain of work requests, with their dependencies, tags and
                // unique name, into the WorkManager database.
                WorkContinuationImpl chain = (WorkContinuationImpl) this.target;
                // Refuse chains whose own ids are among their prerequisites
                HashSet visited = new HashSet<>();
                // Example: chain ids {a, b} with prerequisites {c, a}; a is found among the
                // prerequisites, hasCycles becomes true and the IllegalStateException below is
                // thrown before any database access.
                visited.addAll(chain.getIds());
                Set prerequisites = WorkContinuationImpl.prerequisitesFor(chain);
                boolean hasCycles = false;
                for (Object visitedId : visited) {
                    if (prerequisites.contains((String) visitedId)) {
                        hasCycles = true;
                        break;
                    }
                }
                if (!hasCycles) {
                    visited.removeAll(chain.getIds());
                }
                if (hasCycles) {
                    // The message embeds the chain's toString; the throw happens before the
                    // transaction is opened, so nothing is written or rolled back.
                    throw new IllegalStateException("WorkContinuation has cycles (" + chain + ")");
                }
                WorkManagerImpl workManager = chain.getWorkManagerImpl();
                WorkDatabase database = workManager.getWorkDatabase();
                Configuration configuration = workManager.getConfiguration();
                boolean needsScheduling = false;
                // This outer transaction covers the whole enqueue; the begin/end pairs further
                // down nest inside it, so all the rows commit together at the final endTransaction
                // or none do.
                database.beginTransaction();
                try {
                    // Runs before any row is written; if it throws, the finally ends the
                    // transaction without it being marked successful, nothing is committed and
                    // markEnqueued is never reached.
                    EnqueueUtilsKt.checkContentUriTriggerWorkerLimits(database, configuration, chain);
                    // Every break out of this labeled block skips the remaining inserts but still
                    // reaches markEnqueued and the commit, so a skipped chain is still marked as
                    // enqueued.
                    enqueue: {
                        String[] prerequisiteIds = WorkContinuationImpl.prerequisitesFor(chain).toArray(new String[0]);
                        long currentTimeMillis = System.currentTimeMillis();
                        // prerequisitesFor returns a set, so the array is never null in practice
                        // and only its length decides whether the chain waits on earlier work.
                        boolean hasPrerequisites = prerequisiteIds != null && prerequisiteIds.length > 0;
                        WorkDatabase workManagerDatabase = workManager.getWorkDatabase();
                        // allSucceeded starts true and is ANDed with each prerequisite, while
                        // anyFailed and anyCancelled only ever switch on; the three flags later
                        // pick the new work's starting state.
                        boolean allSucceeded = true;
                        boolean anyFailed = false;
                        boolean anyCancelled = false;
                        if (hasPrerequisites) {
                            for (String prerequisiteId : prerequisiteIds) {
                                WorkSpec prerequisite = workManagerDatabase.workSpecDao().getWorkSpec(prerequisiteId);
                                // A prerequisite id with no stored spec ends enqueueing: nothing
                                // from this chain is inserted, a message is logged, and the chain
                                // is still marked enqueued.
                                if (prerequisite == null) {
                                    WorkLogger.get().log(EnqueueHelper.TAG,
                                            "Prerequisite " + prerequisiteId + " doesn't exist; not enqueuing");
                                    break enqueue;
                                }
                                WorkInfo.State prerequisiteState = prerequisite.state;
                                // Example: prerequisites in SUCCEEDED and RUNNING make
                                // allSucceeded false with neither flag set, so the new work is
                                // later stored as BLOCKED.
                                allSucceeded &= prerequisiteState == WorkInfo.State.SUCCEEDED;
                                if (prerequisiteState == WorkInfo.State.FAILED) {
                                    anyFailed = true;
                                } else if (prerequisiteState == WorkInfo.State.CANCELLED) {
                                    anyCancelled = true;
                                }
                            }
                        }
                        String name = chain.getName();
                        boolean hasName = !TextUtils.isEmpty(name);
                        // Unique-name handling runs only for a named chain with no prerequisites
                        // of its own; a named chain that already has prerequisites skips it and
                        // just links its work to the name.
                        if (hasName && !hasPrerequisites) {
                            List<WorkSpec.IdAndState> sameNameWork = workManagerDatabase.workSpecDao()
                                    .getWorkSpecIdAndStatesForName(name);
                            if (!sameNameWork.isEmpty()) {
                                // With the ExistingWorkPolicy order REPLACE, KEEP, APPEND,
                                // APPEND_OR_REPLACE, this gives 1 to 4; 3 and 4 take the append
                                // branch and the rest replace.
                                int policy = chain.getExistingWorkPolicy().ordinal() + 1;
                                if (policy != 3 && policy != 4) {
                                    // Policy 2 only adds the active-work check; if nothing under
                                    // the name is ENQUEUED or RUNNING, it goes on to cancel and
                                    // delete exactly like policy 1.
                                    if (policy == 2) {
                                        // Leave the chain out while same-named work is still pending or running
                                        for (WorkSpec.IdAndState existing : sameNameWork) {
                                            if (existing.state == WorkInfo.State.ENQUEUED
                                                    || existing.state == WorkInfo.State.RUNNING) {
                                                // Leaving here inserts nothing for this chain, while
                                                // the existing same-named work is left untouched.
                                                break enqueue;
                                            }
                                        }
                                    }
                                    // Work under the name is cancelled first and its specs deleted
                                    // afterwards; needsScheduling is set so the schedulers run
                                    // after commit even if none of the new work ends up ENQUEUED.
                                    workManagerDatabase.runInTransaction(
                                            CancelWorkRunnable.forName(name, workManager, false));
                                    WorkSpecDao specStore = workManagerDatabase.workSpecDao();
                                    for (WorkSpec.IdAndState existing : sameNameWork) {
                                        specStore.delete(existing.id);
                                    }
                                    needsScheduling = true;
                                } else {
                                    // Chain after same-named work that nothing depends on yet
                                    DependencyDao dependencyStore = workManagerDatabase.dependencyDao();
                                    ArrayList<String> independentIds = new ArrayList<>();
                                    List<String> newPrerequisites = independentIds;
                                    for (WorkSpec.IdAndState existing : sameNameWork) {
                                        // One count query per same-named spec asks whether any
                                        // dependency row lists it as a prerequisite; only specs
                                        // with no dependents, the leaves of the existing chain,
                                        // become the new work's prerequisites.
                                        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                                                "SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?", 1);
                                        // Binds the spec id to the single ? placeholder, at index
                                        // 1, which is the bind index the query was acquired for.
                                        query.bindString(1, existing.id);
                                        RoomDatabase dependencyDb = workManagerDatabase;
                                        dependencyDb.assertNotSuspendingTransaction();
                                        // An empty cursor or a zero count both give hasDependents
                                        // false; the cursor is closed and the query released in
                                        // finally even if reading it throws.
                                        Cursor cursor = DBUtil.query(dependencyDb, query, false, null);
                                        boolean hasDependents;
                                        try {
                                            hasDependents = cursor.moveToFirst() && cursor.getInt(0) != 0;
                                        } finally {
                                            cursor.close();
                                            query.release();
                                        }
                                        if (!hasDependents) {
                                            WorkInfo.State existingState = existing.state;
                                            // Leaves feed the same flags as explicit
                                            // prerequisites. Example: existing A then B under the
                                            // name, with B depending on A; only B has no
                                            // dependents, so the new work depends on B and starts
                                            // BLOCKED unless B already succeeded, failed or was
                                            // cancelled.
                                            allSucceeded &= existingState == WorkInfo.State.SUCCEEDED;
                                            if (existingState == WorkInfo.State.FAILED) {
                                                anyFailed = true;
                                            } else if (existingState == WorkInfo.State.CANCELLED) {
                                                anyCancelled = true;
                                            }
                                            independentIds.add(existing.id);
                                        }
                                    }
                                    // Policy 4 with a failed or cancelled leaf replaces instead of
                                    // appending: every spec under the name is deleted, the new
                                    // work gets no prerequisites and the flags are cleared, so it
                                    // starts fresh as if nothing else had the name.
                                    if (policy == 4 && (anyCancelled || anyFailed)) {
                                        WorkSpecDao specStore = workManagerDatabase.workSpecDao();
                                        // The name is queried again here, so specs under it that
                                        // have dependents are also deleted, not only the leaves
                                        // collected above.
                                        List<WorkSpec.IdAndState> staleWork = specStore.getWorkSpecIdAndStatesForName(name);
                                        for (WorkSpec.IdAndState stale : staleWork) {
                                            specStore.delete(stale.id);
                                        }
                                        newPrerequisites = Collections.emptyList();
                                        anyCancelled = false;
                                        anyFailed = false;
                                    }
                                    // prerequisiteIds is empty on this path, because the chain had
                                    // no prerequisites, so toArray allocates a new array sized to
                                    // the list; two leaves give a length of 2 and the replace case
                                    // gives 0.
                                    prerequisiteIds = newPrerequisites.toArray(prerequisiteIds);
                                    // Recomputed so appended work is treated as dependent on the
                                    // leaves; with no leaves it is enqueued without prerequisites.
                                    hasPrerequisites = prerequisiteIds.length > 0;
                                }
                            }
                        }
                        // Every request in the chain gets the same state decision, since the flags
                        // and prerequisite ids are shared by all of them.
                        for (Object entry : chain.getWork()) {
                            WorkRequest request = (WorkRequest) entry;
                            WorkSpec workSpec = request.getWorkSpec();
                            // Precedence is: no prerequisites or all succeeded keeps the spec's
                            // state and stamps the enqueue time, then FAILED, then CANCELLED, then
                            // BLOCKED. Example: one failed and one cancelled prerequisite give
                            // FAILED.
                            if (!hasPrerequisites || allSucceeded) {
                                workSpec.lastEnqueueTime = currentTimeMillis;
                            } else if (anyFailed) {
                                workSpec.state = WorkInfo.State.FAILED;
                            } else if (anyCancelled) {
                                workSpec.state = WorkInfo.State.CANCELLED;
                            } else {
                                workSpec.state = WorkInfo.State.BLOCKED;
                            }
                            // Only specs still in ENQUEUED ask for scheduling; BLOCKED ones wait
                            // for their prerequisites, and FAILED or CANCELLED ones are stored
                            // already finished.
                            if (workSpec.state == WorkInfo.State.ENQUEUED) {
                                needsScheduling = true;
                            }
                            WorkSpecDao specStore = workManagerDatabase.workSpecDao();
                            // Each check needs the key to hold a String value, so a key with a
                            // value of another type counts as absent and the spec is stored
                            // unchanged.
                            boolean hasRemoteWorkerName = workSpec.input.hasKeyWithValueOfType(
                                    "androidx.work.multiprocess.RemoteListenableDelegatingWorker.ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME", String.class);
                            boolean hasRemotePackage = workSpec.input.hasKeyWithValueOfType(
                                    "androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_PACKAGE_NAME", String.class);
                            boolean hasRemoteClass = workSpec.input.hasKeyWithValueOfType(
                                    "androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_CLASS_NAME", String.class);
                            // Requires both remote keys and no delegating-worker key, so a spec
                            // that was already rewritten is not rewritten a second time.
                            if (!hasRemoteWorkerName && hasRemotePackage && hasRemoteClass) {
                                // Run through the delegating worker and remember the original worker class
                                Data.Builder builder = new Data.Builder();
                                builder.putAll(workSpec.input.getKeyValueMap());
                                builder.put(
                                        "androidx.work.multiprocess.RemoteListenableDelegatingWorker.ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME",
                                        workSpec.workerClassName);
                                // The rewrite happens before insertWorkSpec, so the stored row
                                // names the delegating worker class and carries the extended
                                // input.
                                workSpec = new WorkSpec(workSpec.id, workSpec);
                                workSpec.workerClassName = "androidx.work.multiprocess.RemoteListenableDelegatingWorker";
                                workSpec.input = builder.build();
                            }
                            RoomDatabase specDb = workManagerDatabase;
                            specDb.assertNotSuspendingTransaction();
                            // This inner transaction nests inside the outer one, so the insert is
                            // committed only when the outer transaction commits.
                            specDb.beginTransaction();
                            try {
                                specStore.insertWorkSpec(workSpec);
                                specDb.setTransactionSuccessful();
                            } finally {
                                specDb.endTransaction();
                            }
                            // The request's UUID string is the key used for all of its dependency,
                            // tag and name rows below.
                            UUID requestId = request.getId();
                            if (hasPrerequisites) {
                                // One dependency row per prerequisite id; with two leaf
                                // prerequisites each new request gets two rows.
                                for (String prerequisiteId : prerequisiteIds) {
                                    Dependency dependency = new Dependency(requestId.toString(), prerequisiteId);
                                    DependencyDao dependencyStore = workManagerDatabase.dependencyDao();
                                    RoomDatabase dependencyDb = workManagerDatabase;
                                    dependencyDb.assertNotSuspendingTransaction();
                                    dependencyDb.beginTransaction();
                                    try {
                                        dependencyStore.insertDependency(dependency);
                                        dependencyDb.setTransactionSuccessful();
                                    } finally {
                                        dependencyDb.endTransaction();
                                    }
                                }
                            }
                            WorkTagDao tagStore = workManagerDatabase.workTagDao();
                            String workId = requestId.toString();
                            // One tag row per tag; a request with no tags gets none.
                            for (Object tag : request.getTags()) {
                                WorkTag tagLink = new WorkTag((String) tag, workId);
                                RoomDatabase tagDb = workManagerDatabase;
                                tagDb.assertNotSuspendingTransaction();
                                tagDb.beginTransaction();
                                try {
                                    tagStore.insert(tagLink);
                                    tagDb.setTransactionSuccessful();
                                } finally {
                                    tagDb.endTransaction();
                                }
                            }
                            // Linking each request to the name is what lets a later enqueue under
                            // the same name find this work through getWorkSpecIdAndStatesForName.
                            if (hasName) {
                                WorkNameDao nameStore = workManagerDatabase.workNameDao();
                                WorkName nameLink = new WorkName(name, requestId.toString());
                                RoomDatabase nameDb = workManagerDatabase;
                                nameDb.assertNotSuspendingTransaction();
                                nameDb.beginTransaction();
                                try {
                                    nameStore.insert(nameLink);
                                    nameDb.setTransactionSuccessful();
                                } finally {
                                    nameDb.endTransaction();
                                }
                            }
                        }
                    }
                    // Reached both after a full enqueue and after any break out of the labeled
                    // block, but not when an exception is thrown inside the transaction.
                    chain.markEnqueued();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Runs after the commit and only when some spec went in as ENQUEUED or same-named
                // work was replaced.
                if (needsScheduling) {
                    Schedulers.schedule(configuration, workManager.getWorkDatabase(), workManager.getSchedulers());
                }
                return Unit.INSTANCE;
            }
            case 7:
                // Mode 0 is Context.MODE_PRIVATE; the target's context field is cast to Context,
                // so it must hold one or this throws ClassCastException.
                return ((Context) ((CrashReportHelper) this.target).context).getSharedPreferences("CallEndFinalDemo", 0);
            case 6:
                LifecycleOwner lifecycleHost = (LifecycleOwner) this.target;
                // A new observer that wraps the same owner is added on each call, so calling this
                // twice registers two observers.
                lifecycleHost.getLifecycle().addObserver(new LifecycleObserverAdapter(lifecycleHost));
                return Unit.INSTANCE;
            case 5:
                return StringBuilders.create((ViewModelStoreProvider) this.target);
            case 4:
                // Kind 4 starts here. Inflating with a null parent and attachToRoot false returns
                // the layout's own root, which gets no layout params from a container. Ids are
                // then checked one at a time, each inside the previous check, and the first null
                // lookup ends the chain at the throw.
                View viewInflate = ((ReminderFragment) this.target).getLayoutInflater().inflate(R.layout.frag_notification, null, false);
                i = R.id.btnCancel;
                // A null result from ViewFinder.find counts as a missing view; i already holds
                // this id, so the message names it.
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.find(viewInflate, R.id.btnCancel);
                if (constraintLayout != null) {
                    i = R.id.btnCreateReminder;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.find(viewInflate, R.id.btnCreateReminder);
                    if (constraintLayout2 != null) {
                        i = R.id.btnSave;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.find(viewInflate, R.id.btnSave);
                        if (constraintLayout3 != null) {
                            i = R.id.clAddReminderView;
                            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewFinder.find(viewInflate, R.id.clAddReminderView);
                            if (constraintLayout4 != null) {
                                i = R.id.clReminderView;
                                ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewFinder.find(viewInflate, R.id.clReminderView);
                                if (constraintLayout5 != null) {
                                    i = R.id.dateNumberPicker;
                                    NumberPicker numberPicker = (NumberPicker) ViewFinder.find(viewInflate, R.id.dateNumberPicker);
                                    if (numberPicker != null) {
                                        i = R.id.datePickersLinearL;
                                        LinearLayout linearLayout = (LinearLayout) ViewFinder.find(viewInflate, R.id.datePickersLinearL);
                                        if (linearLayout != null) {
                                            i = R.id.etMsg;
                                            EditText editText = (EditText) ViewFinder.find(viewInflate, R.id.etMsg);
                                            if (editText != null) {
                                                i = R.id.hourNumberPicker;
                                                NumberPicker numberPicker2 = (NumberPicker) ViewFinder.find(viewInflate, R.id.hourNumberPicker);
                                                if (numberPicker2 != null) {
                                                    i = R.id.ivEdit;
                                                    ImageView imageView3 = (ImageView) ViewFinder.find(viewInflate, R.id.ivEdit);
                                                    if (imageView3 != null) {
                                                        i = R.id.llButtons;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewFinder.find(viewInflate, R.id.llButtons);
                                                        if (linearLayout2 != null) {
                                                            i = R.id.llCustomMessage;
                                                            LinearLayout linearLayout3 = (LinearLayout) ViewFinder.find(viewInflate, R.id.llCustomMessage);
                                                            if (linearLayout3 != null) {
                                                                i = R.id.minuteNumberPicker;
                                                                NumberPicker numberPicker3 = (NumberPicker) ViewFinder.find(viewInflate, R.id.minuteNumberPicker);
                                                                if (numberPicker3 != null) {
                                                                    i = R.id.progressBar;
                                                                    ProgressBar progressBar = (ProgressBar) ViewFinder.find(viewInflate, R.id.progressBar);
                                                                    if (progressBar != null) {
                                                                        i = R.id.rvReminder;
                                                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.find(viewInflate, R.id.rvReminder);
                                                                        if (recyclerView != null) {
                                                                            // The root is cast to ConstraintLayout here, so
                                                                            // frag_notification's root must be one or this
                                                                            // throws ClassCastException after every lookup has
                                                                            // passed.
                                                                            return new ReminderBinding((ConstraintLayout) viewInflate, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, numberPicker, editText, numberPicker2, imageView3, numberPicker3, progressBar, recyclerView);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName gives the full "package:type/entry" form, so the message reads
                // like "Missing required view with ID: …:id/btnSave"; a NullPointerException is
                // thrown even though the cause is a layout mismatch.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
            case 3:
                // Kind 3: the same nested lookup pattern for frag_more; every id must resolve
                // before a MoreBinding is built.
                View viewInflate2 = ((MoreFragment) this.target).getLayoutInflater().inflate(R.layout.frag_more, null, false);
                i = R.id.clAddCallerToYourContacts;
                ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewFinder.find(viewInflate2, R.id.clAddCallerToYourContacts);
                if (constraintLayout6 != null) {
                    i = R.id.clAfterCallSetting;
                    ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewFinder.find(viewInflate2, R.id.clAfterCallSetting);
                    if (constraintLayout7 != null) {
                        i = R.id.clCalender;
                        ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewFinder.find(viewInflate2, R.id.clCalender);
                        if (constraintLayout8 != null) {
                            i = R.id.clMessage;
                            ConstraintLayout constraintLayout9 = (ConstraintLayout) ViewFinder.find(viewInflate2, R.id.clMessage);
                            if (constraintLayout9 != null) {
                                i = R.id.clSendMail;
                                ConstraintLayout constraintLayout10 = (ConstraintLayout) ViewFinder.find(viewInflate2, R.id.clSendMail);
                                if (constraintLayout10 != null) {
                                    i = R.id.clWeb;
                                    ConstraintLayout constraintLayout11 = (ConstraintLayout) ViewFinder.find(viewInflate2, R.id.clWeb);
                                    if (constraintLayout11 != null) {
                                        i = R.id.ivAddContact;
                                        ImageView imageView4 = (ImageView) ViewFinder.find(viewInflate2, R.id.ivAddContact);
                                        if (imageView4 != null) {
                                            i = R.id.ivAfterCall;
                                            ImageView imageView5 = (ImageView) ViewFinder.find(viewInflate2, R.id.ivAfterCall);
                                            if (imageView5 != null) {
                                                i = R.id.ivCalender;
                                                ImageView imageView6 = (ImageView) ViewFinder.find(viewInflate2, R.id.ivCalender);
                                                if (imageView6 != null) {
                                                    i = R.id.ivMail;
                                                    ImageView imageView7 = (ImageView) ViewFinder.find(viewInflate2, R.id.ivMail);
                                                    if (imageView7 != null) {
                                                        i = R.id.ivMessage;
                                                        ImageView imageView8 = (ImageView) ViewFinder.find(viewInflate2, R.id.ivMessage);
                                                        if (imageView8 != null) {
                                                            i = R.id.ivWeb;
                                                            ImageView imageView9 = (ImageView) ViewFinder.find(viewInflate2, R.id.ivWeb);
                                                            if (imageView9 != null) {
                                                                // Requires frag_more's root to be a
                                                                // ConstraintLayout; the binding receives the root
                                                                // and the six container layouts.
                                                                return new MoreBinding((ConstraintLayout) viewInflate2, constraintLayout6, constraintLayout7, constraintLayout8, constraintLayout9, constraintLayout10, constraintLayout11);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // i names the first id in the order above whose lookup returned null.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(i)));
            case 2:
                // Kind 2: frag_message, where etMsg must be an EditText; the cast on the lookup
                // result throws ClassCastException if the view there has another type.
                View viewInflate3 = ((CallMsgFragment) this.target).getLayoutInflater().inflate(R.layout.frag_message, null, false);
                i = R.id.etMsg;
                EditText editText2 = (EditText) ViewFinder.find(viewInflate3, R.id.etMsg);
                if (editText2 != null) {
                    i = R.id.ivEdit;
                    ImageView imageView10 = (ImageView) ViewFinder.find(viewInflate3, R.id.ivEdit);
                    if (imageView10 != null) {
                        i = R.id.ivRadio1;
                        ImageView imageView11 = (ImageView) ViewFinder.find(viewInflate3, R.id.ivRadio1);
                        if (imageView11 != null) {
                            i = R.id.ivRadio2;
                            ImageView imageView12 = (ImageView) ViewFinder.find(viewInflate3, R.id.ivRadio2);
                            if (imageView12 != null) {
                                i = R.id.ivRadio3;
                                ImageView imageView13 = (ImageView) ViewFinder.find(viewInflate3, R.id.ivRadio3);
                                if (imageView13 != null) {
                                    i = R.id.ivSend1;
                                    ImageView imageView14 = (ImageView) ViewFinder.find(viewInflate3, R.id.ivSend1);
                                    if (imageView14 != null) {
                                        i = R.id.ivSend2;
                                        ImageView imageView15 = (ImageView) ViewFinder.find(viewInflate3, R.id.ivSend2);
                                        if (imageView15 != null) {
                                            i = R.id.ivSend3;
                                            ImageView imageView16 = (ImageView) ViewFinder.find(viewInflate3, R.id.ivSend3);
                                            if (imageView16 != null) {
                                                i = R.id.ivSend4;
                                                ImageView imageView17 = (ImageView) ViewFinder.find(viewInflate3, R.id.ivSend4);
                                                if (imageView17 != null) {
                                                    i = R.id.llMsg1;
                                                    LinearLayout linearLayout4 = (LinearLayout) ViewFinder.find(viewInflate3, R.id.llMsg1);
                                                    if (linearLayout4 != null) {
                                                        i = R.id.llMsg2;
                                                        LinearLayout linearLayout5 = (LinearLayout) ViewFinder.find(viewInflate3, R.id.llMsg2);
                                                        if (linearLayout5 != null) {
                                                            i = R.id.llMsg3;
                                                            LinearLayout linearLayout6 = (LinearLayout) ViewFinder.find(viewInflate3, R.id.llMsg3);
                                                            if (linearLayout6 != null) {
                                                                i = R.id.llMsg4;
                                                                LinearLayout linearLayout7 = (LinearLayout) ViewFinder.find(viewInflate3, R.id.llMsg4);
                                                                if (linearLayout7 != null) {
                                                                    i = R.id.tvMsg1;
                                                                    TextView textView3 = (TextView) ViewFinder.find(viewInflate3, R.id.tvMsg1);
                                                                    if (textView3 != null) {
                                                                        i = R.id.tvMsg2;
                                                                        TextView textView4 = (TextView) ViewFinder.find(viewInflate3, R.id.tvMsg2);
                                                                        if (textView4 != null) {
                                                                            i = R.id.tvMsg3;
                                                                            TextView textView5 = (TextView) ViewFinder.find(viewInflate3, R.id.tvMsg3);
                                                                            if (textView5 != null) {
                                                                                // Requires frag_message's root to be a
                                                                                // ConstraintLayout; all sixteen found views are
                                                                                // passed on in lookup order.
                                                                                return new MessageBinding((ConstraintLayout) viewInflate3, editText2, imageView10, imageView11, imageView12, imageView13, imageView14, imageView15, imageView16, imageView17, linearLayout4, linearLayout5, linearLayout6, linearLayout7, textView3, textView4, textView5);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Thrown only when one of the lookups above returned null, naming that id.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate3.getResources().getResourceName(i)));
            case 1:
                // Kind 1: frag_home; here etMsg is cast to TextView, since each layout defines its
                // own view under that id.
                View viewInflate4 = ((HomeFragment) this.target).getLayoutInflater().inflate(R.layout.frag_home, null, false);
                i = R.id.etMsg;
                TextView textView6 = (TextView) ViewFinder.find(viewInflate4, R.id.etMsg);
                if (textView6 != null) {
                    i = R.id.ivEdit;
                    ImageView imageView18 = (ImageView) ViewFinder.find(viewInflate4, R.id.ivEdit);
                    if (imageView18 != null) {
                        i = R.id.ivMessage;
                        ImageView imageView19 = (ImageView) ViewFinder.find(viewInflate4, R.id.ivMessage);
                        if (imageView19 != null) {
                            i = R.id.llMessages11;
                            LinearLayout linearLayout8 = (LinearLayout) ViewFinder.find(viewInflate4, R.id.llMessages11);
                            if (linearLayout8 != null) {
                                i = R.id.llTop;
                                LinearLayout linearLayout9 = (LinearLayout) ViewFinder.find(viewInflate4, R.id.llTop);
                                if (linearLayout9 != null) {
                                    i = R.id.llsheduledMessage;
                                    LinearLayout linearLayout10 = (LinearLayout) ViewFinder.find(viewInflate4, R.id.llsheduledMessage);
                                    if (linearLayout10 != null) {
                                        i = R.id.llstartChat;
                                        LinearLayout linearLayout11 = (LinearLayout) ViewFinder.find(viewInflate4, R.id.llstartChat);
                                        if (linearLayout11 != null) {
                                            // Requires frag_home's root to be a LinearLayout,
                                            // unlike the ConstraintLayout roots of kinds 2 to 4.
                                            return new HomeBinding((LinearLayout) viewInflate4, linearLayout8, linearLayout10, linearLayout11);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // As in the other inflation cases, i names the first id whose lookup returned
                // null.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate4.getResources().getResourceName(i)));
            case 0:
                // Kind 0: act_aftercallsetting, whose target is an AfterCallSettingAct activity
                // rather than a fragment.
                View viewInflate5 = ((AfterCallSettingAct) this.target).getLayoutInflater().inflate(R.layout.act_aftercallsetting, null, false);
                i = R.id.CompleteCallicn;
                ImageView imageView20 = (ImageView) ViewFinder.find(viewInflate5, R.id.CompleteCallicn);
                if (imageView20 != null) {
                    i = R.id.MissCallicn;
                    ImageView imageView21 = (ImageView) ViewFinder.find(viewInflate5, R.id.MissCallicn);
                    if (imageView21 != null) {
                        i = R.id.NoAnswericn;
                        ImageView imageView22 = (ImageView) ViewFinder.find(viewInflate5, R.id.NoAnswericn);
                        if (imageView22 != null) {
                            i = R.id.clCompleteCall;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.find(viewInflate5, R.id.clCompleteCall);
                            if (relativeLayout != null) {
                                i = R.id.clMissCall;
                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.find(viewInflate5, R.id.clMissCall);
                                if (relativeLayout2 != null) {
                                    i = R.id.clNoAnswer;
                                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.find(viewInflate5, R.id.clNoAnswer);
                                    if (relativeLayout3 != null) {
                                        i = R.id.head;
                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewFinder.find(viewInflate5, R.id.head);
                                        if (relativeLayout4 != null) {
                                            i = R.id.ic_back;
                                            ImageView imageView23 = (ImageView) ViewFinder.find(viewInflate5, R.id.ic_back);
                                            if (imageView23 != null) {
                                                // The root is cast to RelativeLayout before the
                                                // switch lookups, so a root of another type throws
                                                // ClassCastException at this point even if the
                                                // remaining views exist.
                                                RelativeLayout relativeLayout5 = (RelativeLayout) viewInflate5;
                                                i = R.id.switchCompleteCall;
                                                SwitchCompat switchCompat = (SwitchCompat) ViewFinder.find(viewInflate5, R.id.switchCompleteCall);
                                                if (switchCompat != null) {
                                                    i = R.id.switchMissCall;
                                                    SwitchCompat switchCompat2 = (SwitchCompat) ViewFinder.find(viewInflate5, R.id.switchMissCall);
                                                    if (switchCompat2 != null) {
                                                        i = R.id.switchNoAnswer;
                                                        SwitchCompat switchCompat3 = (SwitchCompat) ViewFinder.find(viewInflate5, R.id.switchNoAnswer);
                                                        if (switchCompat3 != null) {
                                                            i = R.id.tvCompleteCallTitle;
                                                            TextView textView7 = (TextView) ViewFinder.find(viewInflate5, R.id.tvCompleteCallTitle);
                                                            if (textView7 != null) {
                                                                i = R.id.tvMissCallTitle;
                                                                TextView textView8 = (TextView) ViewFinder.find(viewInflate5, R.id.tvMissCallTitle);
                                                                if (textView8 != null) {
                                                                    i = R.id.tvNoAnswerTitle;
                                                                    TextView textView9 = (TextView) ViewFinder.find(viewInflate5, R.id.tvNoAnswerTitle);
                                                                    if (textView9 != null) {
                                                                        // The binding receives the root, the back icon and
                                                                        // the three switches; the other views must still be
                                                                        // present or the NullPointerException below is
                                                                        // thrown.
                                                                        return new AfterCallSettingBinding(relativeLayout5, imageView23, switchCompat, switchCompat2, switchCompat3);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Message built the same way as in kinds 1 to 4, from the id stored in i just
                // before the lookup that came back null.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate5.getResources().getResourceName(i)));
        }
    }
}
