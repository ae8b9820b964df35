/*
 * Fragment that wires one click listener per row of its lazily built binding. Every listener sends
 * an intent through open, which ignores a missing handler app. The intents are built at click
 * time, so each tap gets a fresh one.
 */
package com.galvimex.textmessages;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galvimex.textmessages.EndCall.screen.act.AfterCallSettingAct;
import com.galvimex.textmessages.screens.MainScreen;

/**
 * After-call "more" tab: each row opens one app or screen (new contact, after-call settings,
 * calendar, messages, mail, browser).
 */
public final class MoreFragment extends Fragment {
    /**
     * SwitchSupplier kind 3 builds the binding on the first getBinding call, and the same binding
     * is returned after that.
     */
    public final LazyValue bindingLazy = new LazyValue(new SwitchSupplier(this, 3));

    public final MoreBinding getBinding() {
        // The cast assumes the supplier returns a MoreBinding.
        return (MoreBinding) bindingLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        MoreBinding binding = getBinding();
        // An insert action with the raw-contact type opens a new-contact form with no fields
        // filled in.
        binding.addContactRow.setOnClickListener(v -> open(new Intent(ContactsContract.Intents.Insert.ACTION)
                .setType(ContactsContract.RawContacts.CONTENT_TYPE)));
        // requireContext runs at click time and throws if the fragment is no longer attached.
        binding.afterCallSettingRow.setOnClickListener(v -> open(new Intent(requireContext(), AfterCallSettingAct.class)));
        // Opens the calendar at its time path with no milliseconds appended.
        binding.calendarRow.setOnClickListener(v -> open(new Intent(Intent.ACTION_VIEW,
                CalendarContract.CONTENT_URI.buildUpon().appendPath("time").build())));
        // Opens the app's own main screen.
        binding.messageRow.setOnClickListener(v -> open(new Intent(requireContext(), MainScreen.class)));
        // A mailto with no address opens a mail app's compose screen with no recipient.
        binding.sendMailRow.setOnClickListener(v -> open(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))));
        // Opens a web page in whichever app handles the view intent.
        binding.webRow.setOnClickListener(v -> open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com"))));
        return binding.root;
    }

    // A device without an app for the intent leaves the tab as it is.
    public final void open(Intent intent) {
        try {
            // Only a missing handler is caught; any other exception from startActivity still
            // propagates.
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
