/*
 * A Fragment for picking a message: three preset rows plus a custom-message input, and a static
 * helper that hands text to an SMS app. onCreateView first applies the saved language to the
 * resources. It then draws the first preset as selected, attaches click and focus listeners to the
 * rows, indicators, edit icon and input, logs its creation, and returns the binding's root view.
 * The binding comes from one LazyValue field, so every read in onCreateView must yield the same
 * binding for the styling and listeners to land on the returned view.
 */
package com.galvimex.textmessages;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.galvimex.textmessages.screens.SplashScreen;
import com.galvimex.textmessages.sms_fb.MyApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

public final class CallMsgFragment extends Fragment {
    /**
     * Built through the supplier when first requested; onCreateView reads it three times, for
     * styling, wiring and the root.
     */
    public final LazyValue bindingLazy;

    public CallMsgFragment() {
        SwitchSupplier provider = new SwitchSupplier(this, 2);
        this.bindingLazy = new LazyValue(provider);
    }

    // Prefers Google Messages, then the generic SMS composer, then any messaging app
    public static void shareViaSms(Context context, String shareText) {
        // Tries three launches in turn, each with FLAG_ACTIVITY_NEW_TASK so a non-Activity context
        // can start them.
        PackageManager packageManager = context.getPackageManager();
        try {
            // Used only as a presence check: a missing package throws NameNotFoundException, which
            // sends control to the fallbacks.
            packageManager.getPackageInfo("com.google.android.apps.messaging", 1);
            Intent msgIntent4 = new Intent("android.intent.action.SENDTO");
            msgIntent4.setData(Uri.parse("smsto:"));
            msgIntent4.putExtra("sms_body", shareText);
            msgIntent4.setPackage("com.google.android.apps.messaging");
            // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity.
            msgIntent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Only a missing package reaches the fallbacks; an exception thrown by this
            // startActivity call propagates to the caller.
            context.startActivity(msgIntent4);
        } catch (PackageManager.NameNotFoundException unused) {
            try {
                // Second attempt: a VIEW intent with the mms-sms MIME type, carrying the text in
                // the same sms_body extra.
                Intent msgIntent3 = new Intent("android.intent.action.VIEW");
                msgIntent3.setType("vnd.android-dir/mms-sms");
                msgIntent3.putExtra("sms_body", shareText);
                msgIntent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(msgIntent3);
            } catch (Exception e) {
                e.printStackTrace();
                // Last resort opens the main screen of a messaging app without the text; an
                // exception here propagates.
                Intent msgIntent2 = new Intent("android.intent.action.MAIN");
                msgIntent2.addCategory("android.intent.category.APP_MESSAGING");
                msgIntent2.addCategory("android.intent.category.DEFAULT");
                msgIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(msgIntent2);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        try {
            // An empty setting keeps the system locale, and any exception while applying it is
            // swallowed so the view is still built.
            String languagesetting = AppUtils.getLanguageSetting(getContext());
            if (languagesetting.length() != 0) {
                Locale locale = new Locale(languagesetting);
                // Both the process default and these resources' configuration change, so strings
                // resolved afterwards use the chosen language.
                Locale.setDefault(locale);
                Resources resources = getResources();
                Configuration configuration = resources.getConfiguration();
                configuration.setLocale(locale);
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        } catch (Exception unused) {
        }
        LazyValue lazy = bindingLazy;
        MessageBinding bindingLazy2 = (MessageBinding) lazy.getValue();
        // Initial state: the first option is selected (black text, visible indicator, selected
        // icon), the other tabs are dimmed, and the edit icon shows its unselected drawable.
        bindingLazy2.tabOne.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
        bindingLazy2.tabTwo.setTextColor(ContextCompat.getColor(requireContext(), R.color.defaultunselectedColorLight));
        bindingLazy2.tabThree.setTextColor(ContextCompat.getColor(requireContext(), R.color.defaultunselectedColorLight));
        bindingLazy2.indicatorOne.setVisibility(View.VISIBLE);
        bindingLazy2.indicatorTwo.setVisibility(View.INVISIBLE);
        bindingLazy2.indicatorThree.setVisibility(View.INVISIBLE);
        bindingLazy2.indicatorFour.setVisibility(View.INVISIBLE);
        bindingLazy2.iconOne.setImageResource(R.drawable.ic_selected);
        bindingLazy2.iconTwo.setImageResource(R.drawable.ic_unselected);
        bindingLazy2.iconThree.setImageResource(R.drawable.ic_unselected);
        bindingLazy2.iconEdit.setImageResource(R.drawable.ic_edit_unselected);
        MessageBinding binding = (MessageBinding) lazy.getValue();
        // Each listener gets a case index that picks its action; two constructor overloads are
        // used, with the fragment passed first for 0, 3 and 4 and the binding passed first for the
        // rest.
        binding.rowOne.setOnClickListener(new TabClickListener(this, binding, 0));
        binding.rowTwo.setOnClickListener(new TabClickListener(this, binding, 3));
        binding.rowThree.setOnClickListener(new TabClickListener(this, binding, 4));
        binding.rowFour.setOnClickListener(new TabClickListener(binding, this, 5));
        binding.iconEdit.setOnClickListener(new TabClickListener(binding, this, 6));
        binding.messageInput.setOnClickListener(new TabClickListener(binding, this, 7));
        // Gaining focus on the input moves the selection display to the custom option.
        binding.messageInput.setOnFocusChangeListener(new TabFocusListener(binding, this));
        binding.indicatorOne.setOnClickListener(new TabClickListener(binding, this, 8));
        binding.indicatorTwo.setOnClickListener(new TabClickListener(binding, this, 9));
        binding.indicatorThree.setOnClickListener(new TabClickListener(binding, this, 1));
        binding.indicatorFour.setOnClickListener(new TabClickListener(binding, this, 2));
        boolean debugFlag = SplashScreen.debugFlag;
        Log.e("AppMsgTxtTag___", "CallMsgFragOnCreateView");
        FirebaseAnalytics firebaseAnalytics = MyApplication.analytics;
        // The event is sent only when the shared analytics instance exists; the Log call above
        // runs regardless.
        if (firebaseAnalytics != null) {
            AnalyticsLogger.logEvent(firebaseAnalytics, "CallMsgFragOnCreateView");
        }
        ConstraintLayout root = ((MessageBinding) lazy.getValue()).root;
        return root;
    }
}
