/*
 * Builds the settings list and sends almost every row to a SettingClickListener whose number
 * chooses the action; the swipe row opens SwipeActionScreen directly. onResume rereads the theme,
 * the language and three on/off preferences each time, so changes made in dialogs or other screens
 * show on return. A main-thread handler can run overlayPermissionCheck, and onDestroy removes it.
 * The theme dialog views and their chosen values are public fields; this class only declares them.
 */
package com.galvimex.textmessages.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.galvimex.textmessages.BaseThemedActivity;
import com.galvimex.textmessages.DispatchRunnable;
import com.galvimex.textmessages.PreferenceHelper;
import com.galvimex.textmessages.R;
import com.galvimex.textmessages.SettingClickListener;

import java.util.List;

/**
 * The app settings: theme, swipe actions, language, after-call screens, contact photos and
 * notification content, plus the policy, rate and share links.
 */
public class SettingScreen extends BaseThemedActivity {
    /** Set when the theme was changed here, so the other screens pick it up. */
    public static boolean themeChanged;

    public Binding binding;
    /**
     * Bound to the main looper, so posted checks run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Polls for the overlay permission after the settings page was opened. */
    public final Runnable overlayPermissionCheck = new DispatchRunnable(this, 0);
    /**
     * Registered while the field initialises, before the activity starts, as the activity-result
     * API requires; the callback does nothing with the result.
     */
    public final ActivityResultLauncher overlayPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            });

    /**
     * Each of these three holds 1 for on, and any other value shows the switch as off; they are
     * refreshed in onResume.
     */
    public int showProfilePhoto;
    public int showNotificationText;
    public int showGroupNotification;
    /** The theme chosen in the dialog: 1 light, 2 dark, 3 system. */
    public int selectedTheme;
    public Activity activityToRecreate;

    public Dialog themeDialog;
    public LinearLayout lnrSystem;
    public LinearLayout lnrLightMode;
    public LinearLayout lnrDarkMode;
    public ImageView ivSystem;
    public ImageView ivLightMode;
    public ImageView ivDarkMode;
    public ImageView ivSystemIcon;
    public ImageView ivLightIcon;
    public ImageView ivDarkIcon;
    public ImageView ivClose;

    public SettingScreen() {
        super(0);
    }

    /** The views of screen_setting. */
    public static final class Binding {
        public final TextView tvTheme;
        public final TextView tvLanguage;
        public final RelativeLayout rlProfilePhoto;
        public final ImageView ivProfilePhotoSwitch;
        public final RelativeLayout rlNotificationText;
        public final ImageView ivNotificationTextSwitch;
        public final RelativeLayout rlGroupNotification;
        public final ImageView ivGroupNotificationSwitch;

        public Binding(View view) {
            tvTheme = view.findViewById(R.id.tv_theme);
            tvLanguage = view.findViewById(R.id.tv_language);
            rlProfilePhoto = view.findViewById(R.id.rl_profile_photo);
            ivProfilePhotoSwitch = view.findViewById(R.id.iv_profile_photo_switch);
            rlNotificationText = view.findViewById(R.id.rl_notification_text);
            ivNotificationTextSwitch = view.findViewById(R.id.iv_notification_text_switch);
            rlGroupNotification = view.findViewById(R.id.rl_group_notification);
            ivGroupNotificationSwitch = view.findViewById(R.id.iv_group_notification_switch);
        }
    }

    /** Marks selected as the chosen radio and clears the others. */
    public static void selectOption(ImageView selected, List<ImageView> others) {
        // The selected radio is set before the others are cleared, so others must not contain it
        // or it ends up unselected.
        selected.setImageResource(R.drawable.l_ic_select_radio);
        for (ImageView other : others) {
            other.setImageResource(R.drawable.l_ic_unseleted_radio);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.screen_setting, null, false);
        binding = new Binding(view);
        setContentView(view);

        // The number given to SettingClickListener chooses what the row does; 11, the after-call
        // row, is used again in onRequestPermissionsResult.
        findViewById(R.id.iv_back).setOnClickListener(new SettingClickListener(this, 9));
        findViewById(R.id.rl_theme).setOnClickListener(new SettingClickListener(this, 12));
        findViewById(R.id.rl_swipe_action).setOnClickListener(v -> startActivity(new Intent(this, SwipeActionScreen.class)));
        findViewById(R.id.rl_language).setOnClickListener(new SettingClickListener(this, 10));
        findViewById(R.id.rl_after_call).setOnClickListener(new SettingClickListener(this, 11));
        binding.rlProfilePhoto.setOnClickListener(new SettingClickListener(this, 6));
        binding.rlNotificationText.setOnClickListener(new SettingClickListener(this, 7));
        binding.rlGroupNotification.setOnClickListener(new SettingClickListener(this, 8));
        findViewById(R.id.rl_privacy).setOnClickListener(new SettingClickListener(this, 0));
        findViewById(R.id.rl_rate).setOnClickListener(new SettingClickListener(this, 13));
        findViewById(R.id.rl_share).setOnClickListener(new SettingClickListener(this, 14));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Defaults to 3 when no theme is saved; the label maps 1 to light, 2 to dark and every
        // other value to system default.
        int theme = PreferenceHelper.INSTANCE.getInt(this, 3, "selectedtheme");
        binding.tvTheme.setText(theme == 1 ? R.string.light_mode : theme == 2 ? R.string.dark_mode : R.string.system_default);
        // The language name comes straight from the default SharedPreferences with "English" when
        // unset, unlike the other values, which go through PreferenceHelper.
        binding.tvLanguage.setText(PreferenceManager.getDefaultSharedPreferences(this).getString("LANGUAGES_Name", "English"));
        // A missing preference reads as 1, so each switch shows on until a value is saved.
        showProfilePhoto = PreferenceHelper.INSTANCE.getInt(this, 1, "showProfilephoto");
        showNotificationText = PreferenceHelper.INSTANCE.getInt(this, 1, "showSMSnotiText");
        showGroupNotification = PreferenceHelper.INSTANCE.getInt(this, 1, "showSMSnotiinGroup");
        binding.ivProfilePhotoSwitch.setImageResource(showProfilePhoto == 1 ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
        binding.ivNotificationTextSwitch.setImageResource(showNotificationText == 1 ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
        binding.ivGroupNotificationSwitch.setImageResource(showGroupNotification == 1 ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending overlay check so it cannot run after the screen is gone; this is
        // harmless when nothing was posted.
        handler.removeCallbacks(overlayPermissionCheck);
    }

    /** Phone state allowed from the after-call item (request 1610): goes on as a second tap does. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, and a denial or any other request code does
        // nothing; on a grant, a fresh listener with number 11 repeats the after-call action on
        // that row.
        if (requestCode == 1610 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new SettingClickListener(this, 11).onClick(findViewById(R.id.rl_after_call));
        }
    }

    /** Switches this screen's resources to the saved language before the theme dialog opens. */
    public final void applyLanguage(String languageCode) {
        // Delegates to setLocale from the base activity.
        setLocale(languageCode);
    }
}
