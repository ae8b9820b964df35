/*
 * onCreateView gets the binding through bindingLazy and gives each row a HomeButtonListener whose
 * index selects its action: 0 for start chat, 1 for messages, 2 for scheduled messages.
 */
package com.galvimex.textmessages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * After-call tab with shortcuts into the app: start a chat, open the messages, open the scheduled
 * messages.
 */
public final class HomeFragment extends Fragment {
    public final LazyValue bindingLazy = new LazyValue(new SwitchSupplier(this, 1));

    public final HomeBinding getBinding() {
        return (HomeBinding) bindingLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        HomeBinding binding = getBinding();
        binding.startChatRow.setOnClickListener(new HomeButtonListener(this, 0));
        binding.messagesRow.setOnClickListener(new HomeButtonListener(this, 1));
        binding.scheduledRow.setOnClickListener(new HomeButtonListener(this, 2));
        // The inflater and parent are not used; the view returned is the binding's root.
        return binding.root;
    }
}
