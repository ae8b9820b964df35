/*
 * Shows the conversations whose numbers are blocked, in a RecyclerView fed by
 * BlockedMessageAdapter. onCreate builds the views and the adapter, wires the toolbar buttons, and
 * then calls reloadBlocked. reloadBlocked reads the list on a worker thread and passes it back to
 * the UI thread in showBlocked, which swaps the new list into the adapter. Other screens use the
 * static fields to reach the live screen, to see whether it is in front or loading, and to ask for
 * a reload, which onResume then carries out. Selection mode swaps the header for the selection
 * bar, and back leaves that mode before it closes the screen.
 */
package com.galvimex.textmessages.screens;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvimex.textmessages.AdManager;
import com.galvimex.textmessages.BaseThemedActivity;
import com.galvimex.textmessages.BlockedAdBannerListener;
import com.galvimex.textmessages.BlockedMessageAdapter;
import com.galvimex.textmessages.BlockedProgressRunnable;
import com.galvimex.textmessages.BlockedScreenClickListener;
import com.galvimex.textmessages.ListItemCallback;
import com.galvimex.textmessages.R;
import com.galvimex.textmessages.SmsThreadLoader;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The conversations with numbers on the phone's block list. A tap on a conversation offers to
 * unblock its number; the select button starts selection mode.
 */
public class BlockedScreen extends BaseThemedActivity implements ListItemCallback {
    /**
     * Set in onCreate. onDestroy clears it only while it still points at this screen, so a screen
     * being destroyed cannot wipe the reference to a newer one.
     */
    public static BlockedScreen instance;
    /** True while the screen is in the foreground. */
    public static boolean isActive;
    /** True while a load runs. */
    public static boolean isLoading;
    /**
     * Kept equal to isLoading: reloadBlocked sets both and showBlocked clears both.
     */
    public static boolean loading;
    /** Set when a chat changed the block list; the screen reloads when it resumes. */
    public static boolean needsReload;

    public Binding binding;
    public BlockedMessageAdapter adapter;
    /**
     * The blocked conversations shown. The other list fields name the same list; reload sets them
     * all.
     */
    public ArrayList blockedList = new ArrayList();
    /**
     * These aliases do not follow a later assignment to blockedList, so showBlocked has to assign
     * every one of them itself.
     */
    public ArrayList blockedItems = blockedList;
    public ArrayList blockedThreads = blockedList;
    public ArrayList blockedMessages = blockedList;
    public ArrayList blockedConversations = blockedList;

    public BlockedScreen() {
        super(0);
        nativeAdKind = 1;
    }

    /** The views of screen_blocked. */
    public static final class Binding {
        public final RelativeLayout head;
        public final LinearLayout selectionBar;
        /** The same bar as selectionBar. */
        public final LinearLayout selectionToolbar;
        public final TextView selectedCountText;
        public final RecyclerView recyclerView;
        public final ProgressBar progressBar;
        /** The same progress bar as progressBar. */
        public final ProgressBar progressBar2;
        public final LinearLayout emptyView;
        /** The same empty view as emptyView. */
        public final LinearLayout emptyLayout2;

        /**
         * Each alias field holds the same view object as its partner, so a visibility change made
         * under either name affects one view.
         */
        public Binding(View view) {
            head = view.findViewById(R.id.head);
            selectionBar = view.findViewById(R.id.selection_toolbar);
            selectionToolbar = selectionBar;
            selectedCountText = view.findViewById(R.id.tv_selected_count);
            recyclerView = view.findViewById(R.id.recycler_view);
            progressBar = view.findViewById(R.id.progress_bar);
            progressBar2 = progressBar;
            emptyView = view.findViewById(R.id.empty_view);
            emptyLayout2 = emptyView;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.screen_blocked, null, false);
        binding = new Binding(view);
        setContentView(view);
        instance = this;

        adapter = new BlockedMessageAdapter();
        adapter.listener = this;
        adapter.activity = this;
        // The adapter reaches back to this screen through listener, activity and screen; all three
        // are this object.
        adapter.screen = this;
        // The adapter shows the very list this screen holds until showBlocked replaces both
        // references.
        adapter.items = blockedList;
        // Starts empty. setSelectionMode clears this set and shows its size as the selected count.
        adapter.selectedIds = new HashSet();
        adapter.highlightColor = 0;
        // Rows take the theme's text color as it was resolved on the count label.
        adapter.textColor = binding.selectedCountText.getCurrentTextColor();
        // Reads the saved "showProfilephoto" preference through AdManager and passes it to the
        // adapter as photoMode.
        adapter.photoMode = AdManager.instance.getPrefInt(this, 1, "showProfilephoto");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        // One listener class serves all three buttons; the number tells it which button it is
        // attached to.
        findViewById(R.id.iv_back).setOnClickListener(new BlockedScreenClickListener(this, 0));
        findViewById(R.id.iv_select).setOnClickListener(new BlockedScreenClickListener(this, 1));
        findViewById(R.id.iv_close_selection).setOnClickListener(new BlockedScreenClickListener(this, 2));

        showNativeBanner(AdManager.blockSmallNativeGoogleBannerShow, AdManager.blockGoogleNativeBanner);
        reloadBlocked();
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        // The flag is cleared before the reload starts, so a flag set again while this load runs
        // causes one more reload on the next resume.
        if (needsReload) {
            needsReload = false;
            reloadBlocked();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /** Leaves selection mode first; back from the list closes the screen. */
    @Override
    public void onBackPressed() {
        // Selection mode has no flag of its own; whether the selection bar is visible decides it.
        if (binding.selectionBar.getVisibility() == View.VISIBLE) {
            setSelectionMode(false);
            // setSelectionMode(false) has already emptied selectedIds, so redrawing the rows
            // removes their selected marks.
            adapter.notifyDataSetChanged();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Reads the blocked conversations off the main thread, then shows them; the spinner runs
     * meanwhile and the empty view shows when there are none.
     */
    public final void reloadBlocked() {
        isLoading = true;
        loading = true;
        // runOnUiThread runs at once when the caller is already on the UI thread, so the spinner
        // shows before the worker thread starts.
        runOnUiThread(new BlockedProgressRunnable(this, 0));
        new Thread(() -> {
            ArrayList loaded;
            try {
                loaded = SmsThreadLoader.loadBlockedThreads(this);
            } catch (Exception e) {
                e.printStackTrace();
                loaded = new ArrayList();
            }
            // The lambda below needs a variable that is effectively final; loaded is assigned
            // twice, so it cannot be used.
            ArrayList result = loaded;
            runOnUiThread(() -> showBlocked(result));
        }).start();
    }

    /**
     * Runs on the UI thread only, because it changes the adapter and notifies it.
     */
    final void showBlocked(ArrayList result) {
        blockedList = result;
        blockedItems = result;
        blockedThreads = result;
        blockedMessages = result;
        blockedConversations = result;
        adapter.items = result;
        adapter.notifyDataSetChanged();
        // Calls run() directly because this method is already on the UI thread. Mode 1 ends the
        // loading state that mode 0 started.
        new BlockedProgressRunnable(this, 1).run();
        isLoading = false;
        loading = false;
    }

    /** Swaps the toolbar for the selection bar, which counts the selected rows. */
    public final void setSelectionMode(boolean on) {
        binding.selectionBar.setVisibility(on ? View.VISIBLE : View.GONE);
        binding.head.setVisibility(on ? View.GONE : View.VISIBLE);
        if (!on) {
            // Clearing only on the way out means selection mode always starts from zero, and the
            // label reads 0 until a row is picked.
            adapter.selectedIds.clear();
        }
        binding.selectedCountText.setText(String.valueOf(adapter.selectedIds.size()));
    }

    @Override
    public View.OnClickListener moreAppsClick(int position, int action) {
        // Gives the adapter a click listener bound to this screen, the row position and the action
        // number.
        return new BlockedAdBannerListener(this, position, action);
    }
}
