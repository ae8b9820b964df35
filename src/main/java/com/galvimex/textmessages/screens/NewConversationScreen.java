/*
 * Lists contacts and opens a chat from the typed recipient. The layout is bound into a static
 * binding that other classes can reach, and the recipient field is watched by a SearchTextWatcher.
 * Loading runs in a LoadConversationsTask started with mode 3 while the progress bar shows. The
 * contacts and suggestions lists are public fields. The two name methods resolve a number against
 * the contacts provider: one returns "" when nothing is found, the other falls back to the number.
 */
package com.galvimex.textmessages.screens;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvimex.textmessages.AdManager;
import com.galvimex.textmessages.AppSettings;
import com.galvimex.textmessages.BaseThemedActivity;
import com.galvimex.textmessages.ChatOpenParams;
import com.galvimex.textmessages.LoadConversationsTask;
import com.galvimex.textmessages.R;
import com.galvimex.textmessages.ScreenBinding;
import com.galvimex.textmessages.SearchTextWatcher;
import com.galvimex.textmessages.ViewActionClickListener;

import java.util.ArrayList;

/**
 * Starts a conversation: the typed text filters the contacts, a contact or the typed number opens
 * its chat, and up to three suggestions sit above the list. Opened with "isfromScheduled" true
 * from the scheduled list, so the chat that opens schedules its message.
 */
public class NewConversationScreen extends BaseThemedActivity {
    /**
     * Static, so it always holds the views of the most recently created instance; each onCreate
     * replaces it.
     */
    public static ScreenBinding binding;

    public ChatOpenParams contactAdapter;
    /** Every contact with a phone number, sorted by name. */
    public ArrayList contacts = new ArrayList();
    /**
     * Final, so the same list object lasts for the whole screen; it can be refilled but never
     * swapped.
     */
    public final ArrayList suggestions = new ArrayList();
    public boolean isFromScheduled;
    public View adContainer;

    public NewConversationScreen() {
        super(0);
        nativeAdKind = 5;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.screen_new_conversation, null, false);
        binding = new ScreenBinding(view);
        setContentView(view);
        // Read before the adapter is built because ChatOpenParams takes the flag in its
        // constructor.
        isFromScheduled = getIntent().getBooleanExtra("isfromScheduled", false);

        contactAdapter = new ChatOpenParams(this, isFromScheduled);
        binding.contactsList.setLayoutManager(new LinearLayoutManager(this));
        binding.contactsList.setAdapter(contactAdapter);
        binding.suggestionsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.iv_clear).setOnClickListener(new ViewActionClickListener(2));
        binding.recipientInput.addTextChangedListener(new SearchTextWatcher(this, 1));

        adContainer = findViewById(R.id.ad_container);
        showNativeBanner(AdManager.nativeEnabled, AppSettings.videoAdUnitId);

        // Made visible just before the load starts; nothing in this class hides it again.
        binding.progressBar.setVisibility(View.VISIBLE);
        new LoadConversationsTask(this, 3).execute();
    }

    /** The contact name stored for number, or "" when no contact has it. */
    public final String lookupContactName(String number) {
        // Null or empty input returns at once without querying the provider.
        if (number == null || number.isEmpty()) {
            return "";
        }
        // PhoneLookup's filter URI compares numbers the way the contacts provider does, so a
        // differently formatted number can still find its contact.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        // try-with-resources closes the cursor even on the early return, and a null cursor is
        // simply skipped at close.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            // Only the first row counts, so when several contacts share the number the first one
            // returned wins; a null name falls through to "".
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // Without contacts access no name is known.
        }
        return "";
    }

    /** The name to show for number: the contact's name, else the number itself. */
    public final String getContactName(String number) {
        String name = lookupContactName(number);
        // Example: "5550100" with no contact gives "" from the lookup and so returns "5550100"; a
        // null number also gives "" and returns null.
        return name.isEmpty() ? number : name;
    }
}
