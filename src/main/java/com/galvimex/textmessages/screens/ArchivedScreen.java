/*
 * Lists archived conversation threads in a RecyclerView backed by messageList. onCreate binds the
 * views, gets the DAO, wires the adapter and toolbar buttons, shows the native banner and starts
 * the first load. reloadConversations runs again whenever an opened chat returns through
 * chatLauncher or another class calls refresh. Selection mode swaps the head for a bar showing the
 * count, and back leaves it before it leaves the screen. The static instance and flags let other
 * classes reach the live screen.
 */
package com.galvimex.textmessages.screens;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvimex.textmessages.AdManager;
import com.galvimex.textmessages.AppSettings;
import com.galvimex.textmessages.ArchivedAdapter;
import com.galvimex.textmessages.ArchivedBannerClickListener;
import com.galvimex.textmessages.ArchivedScreenClickListener;
import com.galvimex.textmessages.BaseThemedActivity;
import com.galvimex.textmessages.DispatchTask;
import com.galvimex.textmessages.LoadConversationsTask;
import com.galvimex.textmessages.MessageDao;
import com.galvimex.textmessages.R;
import com.galvimex.textmessages.db.MsgDB;

import java.util.ArrayList;

/**
 * The archived conversations. A tap opens the chat; in selection mode the selected ones are
 * unarchived (with undo) or deleted.
 */
public class ArchivedScreen extends BaseThemedActivity {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this screen, so a
     * newer screen's reference survives an older one being destroyed.
     */
    public static ArchivedScreen instance;
    /** True while a load runs; LoadConversationsTask clears it. */
    public static boolean isLoading;
    public static boolean isRunning;
    public static boolean isArchivedFlag;

    public Binding binding;
    public MessageDao messageDao;
    /** The same DAO as messageDao, under the name the delete and unarchive actions use. */
    public MessageDao dbHelper;
    public ArchivedAdapter adapter;
    public ArrayList messageList = new ArrayList();
    public Dialog deleteDialog;

    /** Reloads the list when an opened chat comes back. */
    public final ActivityResultLauncher chatLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> reloadConversations());

    public ArchivedScreen() {
        super(0);
        nativeAdKind = 0;
    }

    /** The views of screen_archived. */
    public static final class Binding {
        public final RelativeLayout head;
        public final LinearLayout selectionToolbar;
        public final TextView selectedCountText;
        public final RecyclerView recyclerView;
        public final ProgressBar progressBar;
        public final LinearLayout emptyView;

        /**
         * Each field is null when the layout has no view with that id.
         */
        public Binding(View view) {
            head = view.findViewById(R.id.head);
            selectionToolbar = view.findViewById(R.id.selection_toolbar);
            selectedCountText = view.findViewById(R.id.tv_selected_count);
            recyclerView = view.findViewById(R.id.recycler_view);
            progressBar = view.findViewById(R.id.progress_bar);
            emptyView = view.findViewById(R.id.empty_view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root's layout params come from setContentView.
        View view = getLayoutInflater().inflate(R.layout.screen_archived, null, false);
        binding = new Binding(view);
        setContentView(view);
        instance = this;
        messageDao = MsgDB.getInstance(this).getMessageDao();
        // Both fields hold one DAO object.
        dbHelper = messageDao;

        // The adapter gets messageList itself, so a load that fills the list changes what the
        // adapter shows.
        adapter = new ArchivedAdapter(messageList, this, chatLauncher);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        // Listener kinds as wired here: 0 for back, 1 for delete and 2 for unarchive.
        findViewById(R.id.iv_back).setOnClickListener(new ArchivedScreenClickListener(this, 0));
        findViewById(R.id.iv_close_selection).setOnClickListener(v -> adapter.clearSelection());
        findViewById(R.id.iv_unarchive).setOnClickListener(new ArchivedScreenClickListener(this, 2));
        findViewById(R.id.iv_delete).setOnClickListener(new ArchivedScreenClickListener(this, 1));

        showNativeBanner(AdManager.nativeEnabled, AppSettings.bannerAdUnitId);
        // The first load starts only after the views, DAO and adapter exist.
        reloadConversations();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onBackPressed() {
        // While rows are selected, back clears the selection instead of leaving the screen.
        if (binding.selectionToolbar.getVisibility() == View.VISIBLE) {
            adapter.clearSelection();
            return;
        }
        super.onBackPressed();
    }

    /** Loads the archived threads again; the list, spinner and empty view follow the result. */
    public final void reloadConversations() {
        // Set before the task starts, so code checking the flag sees the load as running until
        // LoadConversationsTask clears it.
        isLoading = true;
        runOnUiThread(new DispatchTask(this, 2));
        new LoadConversationsTask(this, 0).execute();
    }

    public final void refresh() {
        // Posting to the UI thread lets callers on any thread trigger a reload.
        runOnUiThread(this::reloadConversations);
    }

    /** Swaps the toolbar for the selection bar, which counts the selected rows. */
    public final void setSelectionMode(boolean on) {
        // The selection bar and head always show opposite states. The count is read from
        // adapter.selectedItems both when turning on and when turning off.
        binding.selectionToolbar.setVisibility(on ? View.VISIBLE : View.GONE);
        binding.head.setVisibility(on ? View.GONE : View.VISIBLE);
        binding.selectedCountText.setText(String.valueOf(adapter.selectedItems.size()));
    }

    @Override
    public View.OnClickListener moreAppsClick(int position, int action) {
        return new ArchivedBannerClickListener(this, position, action);
    }
}
