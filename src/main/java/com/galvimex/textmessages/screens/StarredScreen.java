package com.galvimex.textmessages.screens;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvimex.textmessages.AdManager;
import com.galvimex.textmessages.BaseThemedActivity;
import com.galvimex.textmessages.ChatMessageAdapter;
import com.galvimex.textmessages.LoadConversationsTask;
import com.galvimex.textmessages.MessageDao;
import com.galvimex.textmessages.R;
import com.galvimex.textmessages.db.MsgDB;

import java.util.ArrayList;

/**
 * The starred messages of every thread, newest first. A row opens its thread; the star unstars
 * the message.
 */
public class StarredScreen extends BaseThemedActivity {
    /** Set while a load runs; LoadConversationsTask clears it. */
    public static boolean isLoading;
    /** True while the screen is in front. */
    public static boolean isActive;
    /** Set elsewhere when a star changed, so the list reloads on return. */
    public static boolean reloadRequired;
    public static boolean starChanged;

    public Binding binding;
    public MessageDao messageDao;
    public ChatMessageAdapter adapter;
    public ArrayList starredEntries = new ArrayList();
    public ArrayList starredMessages = new ArrayList();

    public StarredScreen() {
        super(0);
    }

    /** The views of screen_starred. */
    public static final class Binding {
        public final RecyclerView recyclerView;
        public final LinearLayout emptyLayout;

        public Binding(View view) {
            recyclerView = view.findViewById(R.id.recycler_view);
            emptyLayout = view.findViewById(R.id.empty_view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.screen_starred, null, false);
        binding = new Binding(view);
        setContentView(view);
        messageDao = MsgDB.getInstance(this).getMessageDao();

        // The starred-list mode of the adapter reads its rows from selectedPositions and loads
        // photos with items as the Glide context; textColor 1 turns contact photos on.
        adapter = new ChatMessageAdapter();
        adapter.selectedPositions = starredMessages;
        adapter.items = this;
        adapter.screen = this;
        adapter.activity = this;
        adapter.starredMsgDao = messageDao;
        adapter.textColor = AdManager.instance.getPrefInt(this, 1, "showProfilephoto");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.ad_container).setVisibility(View.GONE);
        load();
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        if (reloadRequired || starChanged) {
            reloadRequired = false;
            starChanged = false;
            load();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }

    private void load() {
        isLoading = true;
        new LoadConversationsTask(this, 6).execute();
    }
}
