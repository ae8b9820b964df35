/*
 * Lists messages scheduled for later sending. LoadConversationsTask in mode 5 refills
 * scheduledMessages on every resume, and the adapter holds that same list by reference. The static
 * instance points other code at the live screen: onResume sets it again, and onDestroy clears it
 * only if it still points here. Selection mode is nothing but the visibility of selectionLayout.
 * The edit icon toggles it, while done and back turn it off.
 */
package com.galvimex.textmessages.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvimex.textmessages.AdManager;
import com.galvimex.textmessages.BaseThemedActivity;
import com.galvimex.textmessages.LanguageScheduleAdapter;
import com.galvimex.textmessages.LoadConversationsTask;
import com.galvimex.textmessages.MessageDao;
import com.galvimex.textmessages.R;
import com.galvimex.textmessages.db.MsgDB;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages waiting to be sent at a set time. Edit shows a mark on each row that removes it;
 * the button at the bottom starts a new scheduled message.
 */
public class ScheduledScreen extends BaseThemedActivity {
    /**
     * The last created or resumed screen; a finishing older screen never clears a newer one thanks
     * to the check in onDestroy.
     */
    public static ScheduledScreen instance;

    public Binding binding;
    public MessageDao messageDao;
    public LanguageScheduleAdapter adapter;
    /**
     * The adapter gets this exact object, so changes must be made inside this list; assigning a
     * new list here would leave the adapter showing the old one.
     */
    public List scheduledMessages = new ArrayList();

    public ScheduledScreen() {
        super(0);
    }

    /** The views of screen_scheduled. */
    public static final class Binding {
        public final RecyclerView recyclerView;
        public final LinearLayout emptyLayout;
        /** The bar shown while rows can be removed. */
        public final LinearLayout selectionLayout;

        public Binding(View view) {
            recyclerView = view.findViewById(R.id.recycler_view);
            emptyLayout = view.findViewById(R.id.empty_view);
            selectionLayout = view.findViewById(R.id.selection_layout);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.screen_scheduled, null, false);
        binding = new Binding(view);
        setContentView(view);
        instance = this;
        // The DAO of the MsgDB database is held for the screen's lifetime.
        messageDao = MsgDB.getInstance(this).getMessageDao();

        // In scheduled mode the adapter reads the screen from current and listener, and takes
        // selectedPosition 1 as "show contact photos".
        adapter = new LanguageScheduleAdapter();
        adapter.items = scheduledMessages;
        adapter.current = this;
        adapter.listener = this;
        // The saved photo preference defaults to 1 when nothing was stored.
        adapter.selectedPosition = AdManager.instance.getPrefInt(this, 1, "showProfilephoto");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.iv_edit).setOnClickListener(v -> setSelectionMode(binding.selectionLayout.getVisibility() != View.VISIBLE));
        findViewById(R.id.iv_done_selection).setOnClickListener(v -> setSelectionMode(false));
        findViewById(R.id.new_scheduled).setOnClickListener(v ->
                startActivity(new Intent(this, NewConversationScreen.class).putExtra("isfromScheduled", true)));
        // The ad container is always hidden here, so this screen shows no native ad.
        findViewById(R.id.ad_container).setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        instance = this;
        // Reloaded on every resume, so a message scheduled from NewConversationScreen shows on
        // return.
        new LoadConversationsTask(this, 5).execute();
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
        // While selection is on, the first back only leaves selection mode and a second back
        // leaves the screen.
        if (binding.selectionLayout.getVisibility() == View.VISIBLE) {
            setSelectionMode(false);
            return;
        }
        super.onBackPressed();
    }

    /** Shows or hides the remove marks; every row is bound again to follow the bar. */
    public final void setSelectionMode(boolean on) {
        // Visibility is changed before the notify so that every rebound row sees the new state.
        binding.selectionLayout.setVisibility(on ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
