/*
 * One click handler class for the settings screen and its theme dialog. The clickId given at
 * construction picks the action in onClick: opening the policy page, flipping three notification
 * preferences, opening the language, after-call, store or share screens, or driving the theme
 * dialog. showThemeDialog builds the dialog, stores its views in SettingScreen fields, marks the
 * current theme, and attaches new listeners with ids 1 to 5. Those listeners write selectedTheme
 * and, on confirm, save it and recreate the screen. All state lives in SettingScreen and
 * PreferenceHelper; a listener holds only its id and screen.
 */
package com.galvimex.textmessages;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.galvimex.textmessages.EndCall.screen.act.AfterCallSettingAct;
import com.galvimex.textmessages.screens.LanguageScreen;
import com.galvimex.textmessages.screens.MainScreen;
import com.galvimex.textmessages.screens.SettingScreen;
import com.galvimex.textmessages.sms_fb.MyApplication;

import java.util.Arrays;
import java.util.List;

public final class SettingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 policy link, 1 to 3 theme choices, 4 confirm theme, 5 close
     * dialog, 6 to 8 preference toggles, 9 back, 10 language, 11 after-call settings, 12 theme
     * dialog, 13 store page. Any other value shares the app.
     */
    public final int clickId;
    public final SettingScreen settingScreen;

    public SettingClickListener(SettingScreen settingScreen, int i) {
        this.clickId = i;
        this.settingScreen = settingScreen;
    }

    /**
     * Passes the system-default view to selectOption as the chosen one and the light and dark
     * views as the rest. It then swaps the three icons and records 3 in selectedTheme, the value
     * case 4 saves. It needs showThemeDialog to have run first, because it uses the view fields
     * that method fills.
     */
    private final void selectSystemTheme() {
        SettingScreen settingScreen = this.settingScreen;
        SettingScreen.selectOption(settingScreen.ivSystem, Arrays.asList(settingScreen.ivLightMode, settingScreen.ivDarkMode));
        settingScreen.ivLightIcon.setImageResource(R.drawable.ic_unseleted_light_mode);
        settingScreen.ivDarkIcon.setImageResource(R.drawable.ic_unseleted_dark_mode);
        settingScreen.ivSystemIcon.setImageResource(R.drawable.ic_seleted_system_default);
        settingScreen.selectedTheme = 3;
    }

    @Override
    public final void onClick(View view) {
        SettingScreen settingScreen = this.settingScreen;
        switch (this.clickId) {
            case 0: {
                Log.d("PolicyClick", "Policy link clicked.");
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://privacy-policy.example/home"));
                // NEW_TASK lets the view intent start its activity as a separate task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Only try to open the policy page when some app can handle the link
                List<ResolveInfo> list = settingScreen.getPackageManager().queryIntentActivities(intent, 0);
                // An empty or null query result and a failed launch both end in the same
                // no-browser toast, so the user sees one message either way. The catch still
                // guards the launch if it fails after a non-empty query.
                if (list != null && !list.isEmpty()) {
                    try {
                        settingScreen.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(settingScreen, settingScreen.getString(R.string.toast_no_browser_found), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(settingScreen, settingScreen.getString(R.string.toast_no_browser_found), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1:
                selectSystemTheme();
                return;
            case 2:
                selectLightTheme();
                return;
            case 3:
                selectDarkTheme();
                return;
            case 4: {
                // Store the chosen theme and recreate the screen to apply it
                settingScreen.themeDialog.dismiss();
                // The screen is stored in activityToRecreate, and the recreate call at the end of
                // this case goes through that field.
                settingScreen.activityToRecreate = settingScreen;
                // themeChanged is static, so it outlives the activity instance that recreate
                // replaces.
                SettingScreen.themeChanged = true;
                // The stored value is 1 for light, 2 for dark or 3 for system, as set by the
                // select helpers. For example, tapping the dark row and then the allow button
                // stores 2.
                PreferenceHelper.INSTANCE.putInt(settingScreen, settingScreen.selectedTheme, "selectedtheme");
                int theme = settingScreen.selectedTheme;
                // Any value other than 1 or 2 shows the system-default label, which matches the 3
                // that selectSystemTheme writes.
                if (theme == 1) {
                    settingScreen.binding.tvTheme.setText(R.string.light_mode);
                } else if (theme == 2) {
                    settingScreen.binding.tvTheme.setText(R.string.dark_mode);
                } else {
                    settingScreen.binding.tvTheme.setText(R.string.system_default);
                }
                // Recreate runs last, after both the save and the label update have finished.
                settingScreen.activityToRecreate.recreate();
                return;
            }
            case 5:
                settingScreen.themeDialog.dismiss();
                return;
            case 6:
                // The row is shown pressed while its preference flips and is released at the end
                // of the case.
                settingScreen.binding.rlProfilePhoto.setPressed(true);
                // All three flags are reloaded with a default of 1, so an unset key counts as on
                // and the first click turns the option off.
                settingScreen.showProfilePhoto = PreferenceHelper.INSTANCE.getInt(settingScreen, 1, "showProfilephoto");
                settingScreen.showNotificationText = PreferenceHelper.INSTANCE.getInt(settingScreen, 1, "showSMSnotiText");
                settingScreen.showGroupNotification = PreferenceHelper.INSTANCE.getInt(settingScreen, 1, "showSMSnotiinGroup");
                // The flip works like this: a stored 1 writes 0 and shows the off switch, and any
                // other value writes 1 and shows the on switch.
                if (settingScreen.showProfilePhoto == 1) {
                    settingScreen.binding.ivProfilePhotoSwitch.setImageResource(R.drawable.ic_switch_off);
                    PreferenceHelper.INSTANCE.putInt(settingScreen, 0, "showProfilephoto");
                } else {
                    settingScreen.binding.ivProfilePhotoSwitch.setImageResource(R.drawable.ic_switch_on);
                    PreferenceHelper.INSTANCE.putInt(settingScreen, 1, "showProfilephoto");
                }
                settingScreen.binding.rlProfilePhoto.setPressed(false);
                // Only this toggle sets MainScreen's static reloadRequired flag; the text and
                // group toggles leave it unchanged.
                MainScreen.reloadRequired = true;
                return;
            case 7:
                settingScreen.binding.rlNotificationText.setPressed(true);
                settingScreen.showProfilePhoto = PreferenceHelper.INSTANCE.getInt(settingScreen, 1, "showProfilephoto");
                settingScreen.showNotificationText = PreferenceHelper.INSTANCE.getInt(settingScreen, 1, "showSMSnotiText");
                settingScreen.showGroupNotification = PreferenceHelper.INSTANCE.getInt(settingScreen, 1, "showSMSnotiinGroup");
                // This is the same flip as the profile photo toggle, applied to the notification
                // text key and without touching reloadRequired.
                if (settingScreen.showNotificationText == 1) {
                    settingScreen.binding.ivNotificationTextSwitch.setImageResource(R.drawable.ic_switch_off);
                    PreferenceHelper.INSTANCE.putInt(settingScreen, 0, "showSMSnotiText");
                } else {
                    settingScreen.binding.ivNotificationTextSwitch.setImageResource(R.drawable.ic_switch_on);
                    PreferenceHelper.INSTANCE.putInt(settingScreen, 1, "showSMSnotiText");
                }
                settingScreen.binding.rlNotificationText.setPressed(false);
                return;
            case 8:
                settingScreen.binding.rlGroupNotification.setPressed(true);
                settingScreen.showProfilePhoto = PreferenceHelper.INSTANCE.getInt(settingScreen, 1, "showProfilephoto");
                settingScreen.showNotificationText = PreferenceHelper.INSTANCE.getInt(settingScreen, 1, "showSMSnotiText");
                // getInt returns an Integer here, and intValue unboxes it explicitly.
                settingScreen.showGroupNotification = PreferenceHelper.INSTANCE.getInt(settingScreen, 1, "showSMSnotiinGroup").intValue();
                // This is the same flip again, applied to the group notification key.
                if (settingScreen.showGroupNotification == 1) {
                    settingScreen.binding.ivGroupNotificationSwitch.setImageResource(R.drawable.ic_switch_off);
                    PreferenceHelper.INSTANCE.putInt(settingScreen, 0, "showSMSnotiinGroup");
                } else {
                    settingScreen.binding.ivGroupNotificationSwitch.setImageResource(R.drawable.ic_switch_on);
                    PreferenceHelper.INSTANCE.putInt(settingScreen, 1, "showSMSnotiinGroup");
                }
                settingScreen.binding.rlGroupNotification.setPressed(false);
                return;
            case 9:
                settingScreen.onBackPressed();
                return;
            case 10:
                settingScreen.startActivity(new Intent(settingScreen, LanguageScreen.class).putExtra("intent", "setting"));
                return;
            case 11: {
                // After-call settings need the phone state permission and the overlay permission
                if (androidx.core.content.ContextCompat.checkSelfPermission(settingScreen, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                    // With the phone permission held, the after-call screen opens directly only
                    // when overlay drawing is already allowed. Otherwise the system overlay page
                    // for this package is launched.
                    if (!Settings.canDrawOverlays(settingScreen)) {
                        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                                Uri.parse("package:" + settingScreen.getPackageName()));
                        // Posting overlayPermissionCheck queues it on the screen's handler, so it
                        // runs after the launch call returns.
                        settingScreen.overlayPermissionLauncher.launch(intent);
                        settingScreen.handler.post(settingScreen.overlayPermissionCheck);
                    } else {
                        settingScreen.startActivity(new Intent(settingScreen, AfterCallSettingAct.class));
                    }
                } else {
                    // SettingScreen goes on from here when the permission result for 1610 allows.
                    androidx.core.app.ActivityCompat.requestPermissions(settingScreen, new String[]{"android.permission.READ_PHONE_STATE"}, 1610);
                }
                return;
            }
            case 12:
                showThemeDialog();
                return;
            case 13:
                openPlayStore();
                return;
            default: {
                // Any id not matched above, including values over 13 or below 0, builds a
                // plain-text share of the app name and its store link and shows a chooser.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.SUBJECT", settingScreen.getResources().getString(R.string.app_name));
                intent.putExtra("android.intent.extra.TEXT",
                        settingScreen.getString(R.string.share_msg1)
                        + "\n\n https://play.google.com/store/apps/details?id=" + settingScreen.getPackageName());
                intent.setType("text/plain");
                settingScreen.startActivity(Intent.createChooser(intent, "Share via"));
                return;
            }
        }
    }

    /**
     * Works like selectSystemTheme but marks the dark row and stores 2.
     */
    private final void selectDarkTheme() {
        SettingScreen settingScreen = this.settingScreen;
        SettingScreen.selectOption(settingScreen.ivDarkMode, Arrays.asList(settingScreen.ivLightMode, settingScreen.ivSystem));
        settingScreen.ivLightIcon.setImageResource(R.drawable.ic_unseleted_light_mode);
        settingScreen.ivDarkIcon.setImageResource(R.drawable.ic_seleted_dark_mode);
        settingScreen.ivSystemIcon.setImageResource(R.drawable.ic_unseleted_system_default);
        settingScreen.selectedTheme = 2;
    }

    /**
     * Works like selectSystemTheme but marks the light row and stores 1.
     */
    private final void selectLightTheme() {
        SettingScreen settingScreen = this.settingScreen;
        SettingScreen.selectOption(settingScreen.ivLightMode, Arrays.asList(settingScreen.ivSystem, settingScreen.ivDarkMode));
        settingScreen.ivLightIcon.setImageResource(R.drawable.ic_seleted_light_mode);
        settingScreen.ivDarkIcon.setImageResource(R.drawable.ic_unseleted_dark_mode);
        settingScreen.ivSystemIcon.setImageResource(R.drawable.ic_unseleted_system_default);
        settingScreen.selectedTheme = 1;
    }

    /**
     * Tries the market scheme first, for a store app. If no activity takes it, the same page opens
     * over https instead. The https launch sits outside the try.
     */
    private final void openPlayStore() {
        SettingScreen settingScreen = this.settingScreen;
        try {
            settingScreen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + settingScreen.getPackageName())));
        } catch (ActivityNotFoundException e) {
            settingScreen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + settingScreen.getPackageName())));
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh theme dialog on each call and replaces themeDialog with it. It then fills the
     * SettingScreen view fields that the select helpers and cases 4 and 5 read.
     */
    private final void showThemeDialog() {
        SettingScreen settingScreen = this.settingScreen;
        String languageSetting = AppUtils.getLanguageSetting(settingScreen);
        // A stored language is applied before the dialog is inflated; an empty setting skips this
        // step.
        if (languageSetting.length() != 0) {
            settingScreen.applyLanguage(languageSetting);
        }
        Dialog dialog = new Dialog(settingScreen, R.style.CustomDialog);
        settingScreen.themeDialog = dialog;
        dialog.setContentView(R.layout.dialog_theme);
        Window window = settingScreen.themeDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        settingScreen.themeDialog.setCanceledOnTouchOutside(true);
        settingScreen.themeDialog.setCancelable(true);
        settingScreen.themeDialog.show();
        settingScreen.themeDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        settingScreen.lnrSystem = (LinearLayout) settingScreen.themeDialog.findViewById(R.id.lnr_system);
        settingScreen.lnrLightMode = (LinearLayout) settingScreen.themeDialog.findViewById(R.id.lnr_lightmode);
        settingScreen.lnrDarkMode = (LinearLayout) settingScreen.themeDialog.findViewById(R.id.lnr_darkmode);
        settingScreen.ivSystem = (ImageView) settingScreen.themeDialog.findViewById(R.id.iv_system);
        settingScreen.ivLightMode = (ImageView) settingScreen.themeDialog.findViewById(R.id.iv_lightmode);
        settingScreen.ivDarkMode = (ImageView) settingScreen.themeDialog.findViewById(R.id.iv_darkmode);
        settingScreen.ivSystemIcon = (ImageView) settingScreen.themeDialog.findViewById(R.id.iv_systemicn);
        settingScreen.ivLightIcon = (ImageView) settingScreen.themeDialog.findViewById(R.id.iv_lighticn);
        settingScreen.ivDarkIcon = (ImageView) settingScreen.themeDialog.findViewById(R.id.iv_darkicn);
        settingScreen.ivClose = (ImageView) settingScreen.themeDialog.findViewById(R.id.ic_close);
        // MyApplication.counter picks the starting choice: 1 light, 2 dark, anything else system
        // default. For example, a counter of 2 gives selectedTheme 2 with the dark icon selected,
        // so confirming without a tap saves 2 again.
        int i = MyApplication.counter;
        if (i == 1) {
            settingScreen.selectedTheme = 1;
            SettingScreen.selectOption(settingScreen.ivLightMode, Arrays.asList(settingScreen.ivSystem, settingScreen.ivDarkMode));
            settingScreen.ivLightIcon.setImageResource(R.drawable.ic_seleted_light_mode);
            settingScreen.ivDarkIcon.setImageResource(R.drawable.ic_unseleted_dark_mode);
            settingScreen.ivSystemIcon.setImageResource(R.drawable.ic_unseleted_system_default);
        } else if (i == 2) {
            settingScreen.selectedTheme = 2;
            SettingScreen.selectOption(settingScreen.ivDarkMode, Arrays.asList(settingScreen.ivLightMode, settingScreen.ivSystem));
            settingScreen.ivLightIcon.setImageResource(R.drawable.ic_unseleted_light_mode);
            settingScreen.ivDarkIcon.setImageResource(R.drawable.ic_seleted_dark_mode);
            settingScreen.ivSystemIcon.setImageResource(R.drawable.ic_unseleted_system_default);
        } else {
            settingScreen.selectedTheme = 3;
            SettingScreen.selectOption(settingScreen.ivSystem, Arrays.asList(settingScreen.ivLightMode, settingScreen.ivDarkMode));
            settingScreen.ivLightIcon.setImageResource(R.drawable.ic_unseleted_light_mode);
            settingScreen.ivDarkIcon.setImageResource(R.drawable.ic_unseleted_dark_mode);
            settingScreen.ivSystemIcon.setImageResource(R.drawable.ic_seleted_system_default);
        }
        // Each row and button gets its own listener bound to the same screen. Ids 1 to 3 only
        // change the selection, 4 saves and recreates, and 5 closes without saving.
        settingScreen.lnrSystem.setOnClickListener(new SettingClickListener(settingScreen, 1));
        settingScreen.lnrLightMode.setOnClickListener(new SettingClickListener(settingScreen, 2));
        settingScreen.lnrDarkMode.setOnClickListener(new SettingClickListener(settingScreen, 3));
        settingScreen.themeDialog.findViewById(R.id.allow).setOnClickListener(new SettingClickListener(settingScreen, 4));
        settingScreen.ivClose.setOnClickListener(new SettingClickListener(settingScreen, 5));
    }
}
