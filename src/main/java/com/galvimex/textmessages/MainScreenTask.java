/*
 * Loads SMS threads off the main thread and hands them to screens reached through static fields,
 * with mode choosing the work. doInBackground fills static holders, SmsThreadLoader.blockedModels
 * or MainScreen.conversations, and returns null. onPostExecute then runs on the main thread and
 * reads those statics rather than the result. Modes 2, 3 and higher refresh MainScreen's adapter,
 * search field and empty or feature layouts, then start a mode-0 preload and, when conversations
 * exist, a LoadConversationsTask. Mode 1 gives the blocked list to BlockedScreen's adapter, and
 * mode 0 has no follow-up step.
 */
package com.galvimex.textmessages;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;

import com.galvimex.textmessages.screens.BlockedScreen;
import com.galvimex.textmessages.screens.MainScreen;

import java.util.ArrayList;

// Mode 0 preloads data, mode 1 loads the blocked list, other modes reload the main conversation list.
public final class MainScreenTask extends AsyncTask {
    /**
     * Fixed at construction; doInBackground and onPostExecute both switch on it, so an instance
     * always displays the same kind of data it loaded.
     */
    public final int mode;

    /**
     * Passed to the permission checks and loaders, and to the tasks started from onPostExecute.
     */
    public Activity activity;

    /**
     * Leaves activity null, yet every mode passes this.activity to the SmsAccessUtils checks and
     * loaders.
     */
    public MainScreenTask(int mode) {
        this.mode = mode;
    }

    public MainScreenTask(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (mode) {
            case 0:
                Activity activity = this.activity;
                // Modes 0 and 1 are gated by canPreload; when it fails nothing is loaded, and null
                // is returned all the same.
                if (SmsAccessUtils.canPreload(activity)) {
                    try {
                        // Exceptions from the loader are caught and dropped, so the task still
                        // completes and onPostExecute still runs.
                        SmsThreadLoader.loadArchivedThreads(activity);
                    } catch (Exception e) {

                    }
                }

                return null;

            case 1:
                Activity activity1=this.activity;
                if(SmsAccessUtils.canPreload(activity1)){
                    try{
                        // onPostExecute picks the result up from SmsThreadLoader.blockedModels,
                        // not from the return value.
                        SmsThreadLoader.loadBlockedThreads(activity1);
                    }catch (Exception e){

                    }

                }
                return null;

            case 2:
                Activity activity2=this.activity;
                try {
                    // The flag is cleared before loading begins and again in onPostExecute.
                    MainScreen.reloadRequired = false;
                    // When the check fails, conversations keeps its previous list, and
                    // onPostExecute displays that list again.
                    if (SmsAccessUtils.canLoadMessages(activity2)) {
                        // The binding is touched on the main thread, only while a MainScreen instance exists.
                        if (MainScreen.instance != null) MainScreen.instance.runOnUiThread(() -> {
                            MainScreen.binding.progressLayout.setVisibility(View.VISIBLE);
                            MainScreen.binding.idleLayout.setVisibility(View.GONE);
                        });

                        // The new list replaces the static field outright; onPostExecute reads it
                        // from there, not from the return value.
                        MainScreen.conversations = SmsThreadLoader.loadConversations(activity2);
                    }
                } catch (Exception e) {

                }
                return null;

            // Runs the same load as mode 2.
            case 3:
                Activity activity3=this.activity;
                try {
                    MainScreen.reloadRequired = false;
                    if (SmsAccessUtils.canLoadMessages(activity3)) {
                        if (MainScreen.instance != null) MainScreen.instance.runOnUiThread(() -> {
                            MainScreen.binding.progressLayout.setVisibility(View.VISIBLE);
                            MainScreen.binding.idleLayout.setVisibility(View.GONE);
                        });

                        MainScreen.conversations = SmsThreadLoader.loadConversations(activity3);
                    }
                } catch (Exception e) {

                }
                return null;

            // Same steps as modes 2 and 3, but through loadConversationSummaries.
            default:
                Activity activity4=this.activity;
                try {
                    MainScreen.reloadRequired = false;
                    if (SmsAccessUtils.canLoadMessages(activity4)) {
                        if (MainScreen.instance != null) MainScreen.instance.runOnUiThread(() -> {
                            MainScreen.binding.progressLayout.setVisibility(View.VISIBLE);
                            MainScreen.binding.idleLayout.setVisibility(View.GONE);
                        });

                        MainScreen.conversations = SmsThreadLoader.loadConversationSummaries(activity4);
                    }
                } catch (Exception e) {

                }
                return null;


        }

    }

    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0:
                // Mode 0 has no display step; its results stay where the loader put them.
                break;

            case 1:
                BlockedScreen instance = BlockedScreen.instance;
                if(instance!=null){
                    try {
                        ArrayList blocked = SmsThreadLoader.blockedModels;
                        instance.blockedMessages = blocked;
                        // On the main thread runOnUiThread runs the runnable at once, before the
                        // adapter below is updated.
                        instance.runOnUiThread(new BlockedProgressRunnable(instance, 1));
                        BlockedMessageAdapter adapter = instance.adapter;
                        // The adapter and the screen now share one list object; loading is cleared
                        // only after the redraw succeeds.
                        adapter.items = instance.blockedMessages;
                        adapter.notifyDataSetChanged();
                        BlockedScreen.loading = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;

            case 2:
                Activity activity = this.activity;
                try {
                    (new MainScreenTask(activity, 0)).execute(new Void[0]);
                    MainScreen instance1 = MainScreen.instance;
                    // Without a MainScreen instance the UI steps are skipped, but the flag reset
                    // and follow-up task below still run.
                    if (instance1 != null) {
                        MainScreen.binding.progressLayout.setVisibility(View.GONE);
                        // allItems, which search starts from, receives its own copy, while update
                        // gets the shared static list.
                        instance1.adapter.allItems=new ArrayList<>(MainScreen.conversations);
                        instance1.adapter.updateList(MainScreen.conversations);
                        // Setting the search text to itself fires any listeners on the field, so
                        // an active query filters the new list; the cursor is then moved to the
                        // end of the text.
                        if (MainScreen.binding.searchLayout.getVisibility() == View.VISIBLE && !MainScreen.binding.searchEditText.getText().toString().isEmpty()) {
                            EditText searchEditText3 = MainScreen.binding.searchEditText;
                            searchEditText3.setText(searchEditText3.getText().toString());
                            EditText searchEditText4 = MainScreen.binding.searchEditText;
                            searchEditText4.setSelection(searchEditText4.getText().length());
                        }

                        // With items, the empty view becomes INVISIBLE and keeps its space, and
                        // the feature layout shows only when splashEnabled is exactly "yes". With
                        // none, the empty view shows and the feature layout hides.
                        if (!MainScreen.conversations.isEmpty()) {
                            MainScreen.binding.emptyLayout.setVisibility(View.INVISIBLE);
                            if (AppSettings.splashEnabled.equals("yes")) {
                                MainScreen.binding.featureLayout.setVisibility(View.VISIBLE);
                            } else {
                                MainScreen.binding.featureLayout.setVisibility(View.GONE);
                            }
                        } else {
                            MainScreen.binding.emptyLayout.setVisibility(View.VISIBLE);
                            MainScreen.binding.featureLayout.setVisibility(View.GONE);
                        }
                    }

                    MainScreen.reloadRequired = false;
                    // LoadConversationsTask starts only for a non-null, non-empty list; with zero
                    // conversations only the mode-0 preload was started.
                    if (MainScreen.conversations != null && !MainScreen.conversations.isEmpty()) {
                        (new LoadConversationsTask(activity)).execute(new Void[0]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Same display steps as mode 2.
            case 3:
                Activity activity1 = this.activity;
                try {
                    (new MainScreenTask(activity1, 0)).execute(new Void[0]);
                    MainScreen instance2 = MainScreen.instance;
                    if (instance2 != null) {
                        MainScreen.binding.progressLayout.setVisibility(View.GONE);
                        instance2.adapter.allItems=new ArrayList<>(MainScreen.conversations);
                        instance2.adapter.updateList(MainScreen.conversations);
                        if (MainScreen.binding.searchLayout.getVisibility() == View.VISIBLE && !MainScreen.binding.searchEditText.getText().toString().isEmpty()) {
                            EditText searchEditText3 = MainScreen.binding.searchEditText;
                            searchEditText3.setText(searchEditText3.getText().toString());
                            EditText searchEditText4 = MainScreen.binding.searchEditText;
                            searchEditText4.setSelection(searchEditText4.getText().length());
                        }

                        if (!MainScreen.conversations.isEmpty()) {
                            MainScreen.binding.emptyLayout.setVisibility(View.INVISIBLE);
                            if (AppSettings.splashEnabled.equals("yes")) {
                                MainScreen.binding.featureLayout.setVisibility(View.VISIBLE);
                            } else {
                                MainScreen.binding.featureLayout.setVisibility(View.GONE);
                            }
                        } else {
                            MainScreen.binding.emptyLayout.setVisibility(View.VISIBLE);
                            MainScreen.binding.featureLayout.setVisibility(View.GONE);
                        }
                    }

                    MainScreen.reloadRequired = false;
                    if (MainScreen.conversations != null && !MainScreen.conversations.isEmpty()) {
                       (new LoadConversationsTask(activity1)).execute(new Void[0]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Same display steps again, here for the list loaded through
            // loadConversationSummaries.
            default:
                Activity activity2 = this.activity;
                try {
                    (new MainScreenTask(activity2, 0)).execute(new Void[0]);
                    MainScreen instance3 = MainScreen.instance;
                    if (instance3 != null) {
                        MainScreen.binding.progressLayout.setVisibility(View.GONE);
                        instance3.adapter.allItems=new ArrayList<>(MainScreen.conversations);
                        instance3.adapter.updateList(MainScreen.conversations);
                        if (MainScreen.binding.searchLayout.getVisibility() == View.VISIBLE && !MainScreen.binding.searchEditText.getText().toString().isEmpty()) {
                            EditText searchEditText3 = MainScreen.binding.searchEditText;
                            searchEditText3.setText(searchEditText3.getText().toString());
                            EditText searchEditText4 = MainScreen.binding.searchEditText;
                            searchEditText4.setSelection(searchEditText4.getText().length());
                        }

                        if (!MainScreen.conversations.isEmpty()) {
                            MainScreen.binding.emptyLayout.setVisibility(View.INVISIBLE);
                            if (AppSettings.splashEnabled.equals("yes")) {
                                MainScreen.binding.featureLayout.setVisibility(View.VISIBLE);
                            } else {
                                MainScreen.binding.featureLayout.setVisibility(View.GONE);
                            }
                        } else {
                            MainScreen.binding.emptyLayout.setVisibility(View.VISIBLE);
                            MainScreen.binding.featureLayout.setVisibility(View.GONE);
                        }
                    }

                    MainScreen.reloadRequired = false;
                    if (MainScreen.conversations != null && !MainScreen.conversations.isEmpty()) {
                        (new LoadConversationsTask(activity2)).execute(new Void[0]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

    }
}
