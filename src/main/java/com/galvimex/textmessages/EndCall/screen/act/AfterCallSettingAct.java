package com.galvimex.textmessages.EndCall.screen.act;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.galvimex.textmessages.AfterCallSettingBinding;
import com.galvimex.textmessages.AfterCallToggleListener;
import com.galvimex.textmessages.AnalyticsLogger;
import com.galvimex.textmessages.AppUtils;
import com.galvimex.textmessages.BaseThemedActivity;
import com.galvimex.textmessages.SwitchSupplier;
import com.galvimex.textmessages.ClickDispatcher;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import com.galvimex.textmessages.DialogButtonListener;
import com.galvimex.textmessages.LazyValue;
import com.galvimex.textmessages.R;
import com.galvimex.textmessages.ValueSupplier;
import com.galvimex.textmessages.sms_fb.MyApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AfterCallSettingAct extends BaseThemedActivity {

    public static final int DEFAULT_FLAG = 0x00000000;
    public final LazyValue bindingLazy =
            new LazyValue(new SwitchSupplier(this, DEFAULT_FLAG));

    public AfterCallSettingAct() {
        super(0);
    }

    public static void showConfirmationDialog(
            final Context context,
            final ValueSupplier onConfirm,
            final ValueSupplier onCancel
    ) {

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_confirmation);


        final Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        final Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        final TextView titleView = dialog.findViewById(R.id.tvTitle);
        final TextView textView = dialog.findViewById(R.id.tvDescription);
        final TextView yesBtn = dialog.findViewById(R.id.tvProcessed);
        final TextView noBtn = dialog.findViewById(R.id.tvKeepIt);
        titleView.setText(R.string.confirm_dialog_title);
        textView.setText(R.string.confirm_dialog_description);
        yesBtn.setOnClickListener(new DialogButtonListener(dialog, onConfirm, (int) '\u0002'));
        noBtn.setOnClickListener(new DialogButtonListener(dialog, onCancel, (int) '\u0003'));
    }

    public static void showProceedDialog(
            final Activity activity,
            final int titleResId,
            final ValueSupplier onConfirm,
            final ValueSupplier onCancel
    ) {

        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_confirmation);


        final Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        final Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        final TextView titleView = dialog.findViewById(R.id.tvTitle);
        final TextView textView = dialog.findViewById(R.id.tvDescription);
        final TextView yesBtn = dialog.findViewById(R.id.tvProcessed);
        final TextView noBtn = dialog.findViewById(R.id.tvKeepIt);
        titleView.setText(titleResId);
        textView.setText(R.string.proceed_dialog_description);
        yesBtn.setOnClickListener(new DialogButtonListener(dialog, onConfirm, (int) '\u0000'));
        noBtn.setOnClickListener(new DialogButtonListener(dialog, onCancel, (int) '\u0001'));
    }

    public final AfterCallSettingBinding getBinding() {
        return (AfterCallSettingBinding) this.bindingLazy.getValue();
    }

    public final void applySwitchTints() {

        if (getBinding().missedCallSwitch != null && getBinding().missedCallSwitch.isChecked()) {


            final int p3 = R.color.switch_thumb_color ;


            final int v2 = ContextCompat.getColor(this,p3);
            getBinding().missedCallSwitch.setThumbTintList(ColorStateList.valueOf(v2));

            final int trackColor = ColorUtils.setAlphaComponent(v2,(int) '\u0080');
            getBinding().missedCallSwitch.setTrackTintList(ColorStateList.valueOf(trackColor));
        } else {

            final int p3 = R.color.switch_track_color ;

            final int v2 = ContextCompat.getColor(this,p3);
            getBinding().missedCallSwitch.setThumbTintList(ColorStateList.valueOf(v2));

            final int trackColor = ColorUtils.setAlphaComponent(v2,(int) '\u0080');
            getBinding().missedCallSwitch.setTrackTintList(ColorStateList.valueOf(trackColor));
        }

        if (getBinding().completeCallSwitch != null && getBinding().completeCallSwitch.isChecked()) {



            final int v2 = ContextCompat.getColor(this,R.color.switch_thumb_color);
            getBinding().completeCallSwitch.setThumbTintList(ColorStateList.valueOf(v2));

            final int trackColor = ColorUtils.setAlphaComponent(v2,(int) '\u0080');
            getBinding().completeCallSwitch.setTrackTintList(ColorStateList.valueOf(trackColor));
        } else {

            final int p3 = R.color.switch_track_color ;

            final int v2 = ContextCompat.getColor(this,p3);
            getBinding().completeCallSwitch.setThumbTintList(ColorStateList.valueOf(v2));

            final int trackColor = ColorUtils.setAlphaComponent(v2,(int) '\u0080');
            getBinding().completeCallSwitch.setTrackTintList(ColorStateList.valueOf(trackColor));
        }

        if (getBinding().noAnswerSwitch != null && getBinding().noAnswerSwitch.isChecked()) {


            final int p3 = R.color.switch_thumb_color ;

            final int v2 = ContextCompat.getColor(this,p3);
            getBinding().noAnswerSwitch.setThumbTintList(ColorStateList.valueOf(v2));

            final int trackColor = ColorUtils.setAlphaComponent(v2,(int) '\u0080');
            getBinding().noAnswerSwitch.setTrackTintList(ColorStateList.valueOf(trackColor));
        } else {


            final int p3 = R.color.switch_track_color ;
            final int v2 = ContextCompat.getColor(this,p3);
            getBinding().noAnswerSwitch.setThumbTintList(ColorStateList.valueOf(v2));

            final int trackColor = ColorUtils.setAlphaComponent(v2,(int) '\u0080');
            getBinding().noAnswerSwitch.setTrackTintList(ColorStateList.valueOf(trackColor));
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(AppUtils.applySavedLocale(context));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(getBinding().root);

        final SharedPreferences sharedPref =
                this.getSharedPreferences("CALL_FEATURE", 0);

        final boolean missedCall =
                sharedPref.getBoolean("IS_MISSED_CALL_FEATURE_ENABLE", true);

        final boolean completeCall =
                sharedPref.getBoolean("IS_COMPLETE_CALL_FEATURE_ENABLE", true);

        final boolean noAnswer =
                sharedPref.getBoolean("IS_NO_ANSWER_FEATURE_ENABLE", true);

        getBinding().missedCallSwitch.setChecked(missedCall);
        getBinding().completeCallSwitch.setChecked(completeCall);
        getBinding().noAnswerSwitch.setChecked(noAnswer);
        this.applySwitchTints();

        getBinding().missedCallSwitch.setOnCheckedChangeListener(
                new AfterCallToggleListener(this, sharedPref, (int) 0L));

        getBinding().completeCallSwitch.setOnCheckedChangeListener(
                new AfterCallToggleListener(this, sharedPref, (int) '\u0001'));

        getBinding().noAnswerSwitch.setOnCheckedChangeListener(
                new AfterCallToggleListener(this, sharedPref, (int) '\u0002'));

        getBinding().backButton.setOnClickListener(new ClickDispatcher(this, (int) '\u0000'));

        Log.e("AppMsgTxtTag___", "CallSettingOnCreate");
        FirebaseAnalytics firebaseAnalytics = MyApplication.analytics;
        if (firebaseAnalytics != null) {
            String eventName = "CallSettingOnCreate";


            AnalyticsLogger.logEvent(firebaseAnalytics, eventName);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        {
            Log.e("AppMsgTxtTag___",  "CallSettingOnResume");
            FirebaseAnalytics firebaseAnalytics = MyApplication.analytics;
            if (firebaseAnalytics != null) {
                String eventName =  "CallSettingOnResume";


                AnalyticsLogger.logEvent(firebaseAnalytics, eventName);
            }
        }
    }
}
