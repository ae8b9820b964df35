/*
 * Turns a tap on a chat screen control into one of many actions on a ChatScreen, chosen by the
 * integer fixed at construction. onClick reads and writes the screen's public fields (binding,
 * simList, scheduleCalendar, scheduleOption and its dialogs) and calls its methods, so the screen
 * must have built those views and dialogs before the matching case can run. Sending passes through
 * nested ChatScreenChecks tests before it reaches sendMessage or a SIM picker. Scheduling spans
 * several taps: cases 18 to 21 fill scheduleOption and scheduleCalendar, and case 22 confirms
 * them. SIM choices go both to SimChangedReceiver.lastSimState and to the "FsimIntStatic"
 * preference.
 */
package com.galvimex.textmessages;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.screens.DetailScreen;
import com.galvimex.textmessages.simCard.SimChangedReceiver;
import com.galvimex.textmessages.sms_fb.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One class serves every control, so what a click does depends only on actionId; several ids share
 * the same body.
 */
public final class ChatActionClickListener implements View.OnClickListener {
    // Selects which chat screen action this listener performs.
    public final int actionId;
    /**
     * Every case reads or changes this screen, and it also serves as the Context for intents,
     * dialogs and toasts.
     */
    public final ChatScreen chatScreen;

    public ChatActionClickListener(ChatScreen chatScreen, int actionId) {
        this.actionId = actionId;
        this.chatScreen = chatScreen;
    }

    @Override
    public final void onClick(View view) {
        ChatScreen screen = this.chatScreen;
        switch (actionId) {
            // Cases 0 and 11 leave selection mode by clearing both the screen's selection and the
            // adapter's.
            case 0:
                screen.clearSelection();
                screen.setSelectionMode(false);
                screen.chatAdapter.clearSelection();
                return;
            // Cases 1 and 12 start the action only when permissions are granted; otherwise this
            // tap just makes the runtime request.
            case 1:
                if (ChatScreenChecks.hasRequiredPermissions(screen)) {
                    screen.startPermittedAction();
                    return;
                } else {
                    screen.requestRequiredPermissions();
                    return;
                }
            // Cases 2 and 13 act on the selection before leaving selection mode, so the selected
            // messages still exist when handleSelectedMessages runs.
            case 2:
                screen.handleSelectedMessages();
                screen.setSelectionMode(false);
                return;
            // Cases 3 and 17 open DetailScreen for a result under request code 123, and
            // "blockscreen" carries whether this conversation is blocked.
            case 3:
                Intent intent = new Intent(screen, DetailScreen.class);
                intent.putExtra("from", "chat");
                intent.putExtra("blockscreen", screen.isBlocked);
                screen.startActivityForResult(intent, 123);
                return;
            // The checks run in a fixed order: default SMS app, then permissions, then SIM
            // availability. The first failure stops the send with a dialog, a permission request
            // or a toast.
            case 4:
                if (ChatScreenChecks.isDefaultSmsApp(screen)) {
                    if (ChatScreenChecks.hasRequiredPermissions(screen)) {
                        if (ChatScreenChecks.isSimAvailable(screen)) {
                            // A send always leaves handlingSimChange false.
                            if (SimChangedReceiver.handlingSimChange) {
                                SimChangedReceiver.handlingSimChange = false;
                            }
                            // The trimmed text is kept on the screen for the SIM picker or
                            // sendMessage; input of only spaces trims to empty and gets the empty
                            // message toast.
                            String message = screen.binding.etMessage.getText().toString().trim();
                            screen.messageText = message;
                            if (!message.isEmpty()) {
                                screen.sendInProgress = true;
                                List sims = screen.simList;
                                // A null list or a single SIM sends at once on the selected SIM;
                                // two or more SIMs open the picker first.
                                if (sims != null && sims.size() > 1) {
                                    screen.showSimPickerForMessage(screen.messageText);
                                } else {
                                    screen.sendMessage(screen.getSelectedSim(), screen.messageText);
                                }
                            } else {
                                ToastHelper.showCustomToast(screen, screen.getString(R.string.msg_cannot_empty));
                            }
                        } else {
                            ToastHelper.showCustomToast(screen, screen.getString(R.string.no_sim_available));
                        }
                    } else {
                        screen.requestRequiredPermissions();
                    }
                } else {
                    // Ask the user to make this app the default SMS app.
                    Dialog dialog = new Dialog(screen, R.style.CustomDialog);
                    dialog.setContentView(R.layout.setdefault_maintopdialog1);
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setGravity(Gravity.BOTTOM);
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    }
                    // The dialog can only be closed through its own controls, not by back or an
                    // outside tap.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    ImageView bannerImage = (ImageView) dialog.findViewById(R.id.img_gotosetting);
                    ImageView closeImage = (ImageView) dialog.findViewById(R.id.img_close_defilut);
                    // The night bit of the current configuration picks the banner image.
                    if ((screen.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                        bannerImage.setImageResource(R.drawable.ic_banner_b);
                    } else {
                        bannerImage.setImageResource(2131165437);
                    }
                    ((TextView) dialog.findViewById(R.id.topmaind1_tvKeepIt)).setOnClickListener(new MenuClickHandler(0, screen, dialog));
                    closeImage.setOnClickListener(new DialogCloseButtonListener(dialog, 0));
                }
                return;
            // Cases 5 and 6 both open the schedule options.
            case 5:
                screen.showScheduleOptions();
                return;
            case 6:
                screen.showScheduleOptions();
                return;
            // The number comes from the static currentConversation, which must be set before this
            // tap.
            case 7:
                screen.callNumber(ChatScreen.currentConversation.getPhonenumber());
                return;
            case 8:
                screen.onBackPressed();
                return;
            // Cancels scheduling and rebuilds the bottom bar. A number is sendable only if it
            // matches Patterns.PHONE and has 10 to 16 characters; a 5-digit short code fails the
            // length test, so the send and attach areas hide and the blocked area shows.
            case 9:
                if (!Patterns.PHONE.matcher(ChatScreen.currentConversation.getPhonenumber()).matches() || ChatScreen.currentConversation.getPhonenumber().length() <= 9 || ChatScreen.currentConversation.getPhonenumber().length() > 16) {
                    screen.binding.sendLayout.setVisibility(View.GONE);
                    screen.binding.blockedLayout.setVisibility(View.VISIBLE);
                    screen.binding.attachLayout.setVisibility(View.GONE);
                    // In the blocked case the banner shows only when bannerEnabled is exactly
                    // "yes".
                    if (AppSettings.bannerEnabled.equals("yes")) {
                        screen.adView.setVisibility(View.VISIBLE);
                    } else {
                        screen.adView.setVisibility(View.GONE);
                    }
                } else {
                    screen.binding.sendLayout.setVisibility(View.VISIBLE);
                    screen.binding.blockedLayout.setVisibility(View.GONE);
                    screen.binding.attachLayout.setVisibility(View.VISIBLE);
                    screen.adView.setVisibility(View.GONE);
                }
                // In both branches the schedule bar hides and isScheduled drops, so the next send
                // is immediate.
                screen.binding.scheduleLayout.setVisibility(View.GONE);
                screen.isScheduled = false;
                return;
            // Sends the scheduled text. The checks are permissions then SIM, with no default app
            // test, and the text is not trimmed, so input of only spaces counts as non-empty.
            case 10:
                if (ChatScreenChecks.hasRequiredPermissions(screen)) {
                    if (ChatScreenChecks.isSimAvailable(screen)) {
                        if (!screen.binding.etScheduledMessage.getText().toString().isEmpty()) {
                            if (SimChangedReceiver.handlingSimChange) {
                                SimChangedReceiver.handlingSimChange = false;
                            }
                            // Two or more SIMs open the picker; otherwise SIM index 0 is used.
                            if (screen.simList.size() > 1) {
                                screen.showSimPicker();
                                return;
                            } else {
                                screen.sendWithSim(0);
                                return;
                            }
                        } else {
                            ToastHelper.showCustomToast(screen, screen.getString(R.string.msg_cannot_empty));
                            return;
                        }
                    } else {
                        ToastHelper.showCustomToast(screen, screen.getString(R.string.no_sim_available));
                        return;
                    }
                } else {
                    screen.requestRequiredPermissions();
                    return;
                }
            case 11:
                screen.clearSelection();
                screen.setSelectionMode(false);
                screen.chatAdapter.clearSelection();
                return;
            case 12:
                if (ChatScreenChecks.hasRequiredPermissions(screen)) {
                    screen.startPermittedAction();
                    return;
                } else {
                    screen.requestRequiredPermissions();
                    return;
                }
            case 13:
                screen.handleSelectedMessages();
                screen.setSelectionMode(false);
                return;
            // Cases 14 and 15 pick SIM 0 or 1: the index is saved statically and as a preference,
            // the message goes out on it, then the dialog closes and the indicator refreshes.
            case 14:
                SimChangedReceiver.lastSimState = 0;
                AppSettings.instance.putPrefInt(screen.getApplicationContext(), 0, "FsimIntStatic");
                screen.sendWithSim(0);
                screen.simDialog.dismiss();
                screen.updateSimIndicator();
                return;
            case 15:
                SimChangedReceiver.lastSimState = 1;
                AppSettings.instance.putPrefInt(screen.getApplicationContext(), 1, "FsimIntStatic");
                screen.sendWithSim(1);
                screen.simDialog.dismiss();
                screen.updateSimIndicator();
                return;
            // Cases 16, 24 and the default only close the SIM dialog.
            case 16:
                screen.simDialog.dismiss();
                return;
            case 17:
                Intent detailIntent = new Intent(screen, DetailScreen.class);
                detailIntent.putExtra("from", "chat");
                detailIntent.putExtra("blockscreen", screen.isBlocked);
                screen.startActivityForResult(detailIntent, 123);
                return;
            case 18:
                // Cases 18 to 20 restart scheduleCalendar from the current time, so no date set
                // earlier stays.
                screen.scheduleOption = 1;
                screen.scheduleCalendar = Calendar.getInstance();
                screen.scheduleCalendar.set(Calendar.HOUR_OF_DAY, 17);
                screen.scheduleCalendar.set(Calendar.MINUTE, 0);
                screen.selectScheduleOption(1);
                return;
            case 19:
                // Option 2 is today at 21:00, with the same rules as option 1.
                screen.scheduleOption = 2;
                screen.scheduleCalendar = Calendar.getInstance();
                screen.scheduleCalendar.set(Calendar.HOUR_OF_DAY, 21);
                screen.scheduleCalendar.set(Calendar.MINUTE, 0);
                screen.selectScheduleOption(2);
                return;
            case 20:
                screen.scheduleOption = 3;
                // The day rolls forward before 08:00 is set: today at 22:30 becomes tomorrow,
                // 08:00, however often it is tapped.
                screen.scheduleCalendar = Calendar.getInstance();
                screen.scheduleCalendar.add(Calendar.DAY_OF_YEAR, 1);
                screen.scheduleCalendar.set(Calendar.HOUR_OF_DAY, 8);
                screen.scheduleCalendar.set(Calendar.MINUTE, 0);
                screen.selectScheduleOption(3);
                return;
            case 21:
                // Option 4 is a custom date: both calendars restart at now, and the picker opens
                // on today's date.
                screen.scheduleOption = 4;
                screen.selectScheduleOption(4);
                screen.pickerCalendar = Calendar.getInstance();
                screen.scheduleCalendar = Calendar.getInstance();
                // Light or dark device default dialog theme, following the app or system night mode.
                int themeResId;
                // A counter of 1 forces light and 2 forces dark; any other value follows the
                // system night mode.
                int themeMode = MyApplication.counter;
                if (themeMode == 1) {
                    themeResId = AlertDialog.THEME_DEVICE_DEFAULT_LIGHT;
                } else if (themeMode == 2) {
                    themeResId = AlertDialog.THEME_DEVICE_DEFAULT_DARK;
                } else {
                    int nightMode = screen.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                    if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                        themeResId = AlertDialog.THEME_DEVICE_DEFAULT_DARK;
                    } else {
                        themeResId = AlertDialog.THEME_DEVICE_DEFAULT_LIGHT;
                    }
                }
                // ChatDatePickerListener receives the date the user picks.
                DatePickerDialog datePickerDialog = new DatePickerDialog(screen, themeResId, new ChatDatePickerListener(screen), screen.pickerCalendar.get(Calendar.YEAR), screen.pickerCalendar.get(Calendar.MONTH), screen.pickerCalendar.get(Calendar.DAY_OF_MONTH));
                // The minimum is one second before now, so today stays selectable and earlier days
                // do not.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000L);
                // The negative button is replaced so that cancelling goes through
                // ChatDialogClickListener.
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new ChatDialogClickListener(screen, 0));
                datePickerDialog.show();
                return;
            case 22:
                // A scheduleOption of 0 or less means no preset or custom date was chosen, so a
                // toast asks for one and isScheduled stays false.
                if (screen.scheduleOption <= 0) {
                    screen.isScheduled = false;
                    ToastHelper.showCustomToast(screen, screen.getString(R.string.select_option));
                    return;
                }
                screen.isScheduled = true;
                screen.showScheduleView();
                TextView scheduleTimeView = screen.binding.tvScheduleTime;
                Calendar calendar = screen.scheduleCalendar;
                Long timeMillis = calendar != null ? calendar.getTimeInMillis() : null;
                // Shows abbreviated weekday, two-digit day, short month, year and 12-hour time
                // with an AM/PM marker, in the default locale.
                scheduleTimeView.setText(new SimpleDateFormat("EEE, dd MMM yyyy, hh:mm aa").format(new Date(timeMillis.longValue())));
                // The dialog closes only after the schedule bar and its time text are set.
                screen.scheduleDialog.dismiss();
                return;
            case 23:
                // Cancelling only closes the dialog and leaves isScheduled and the calendar as
                // they were.
                screen.scheduleDialog.dismiss();
                return;
            case 24:
                screen.simDialog.dismiss();
                return;
            // Closing the selection dialog also leaves selection mode.
            case 25:
                screen.selectionDialog.dismiss();
                screen.setSelectionMode(false);
                return;
            // The same send flow as case 4 but without the default SMS app check, and simList is
            // sized directly.
            case 26:
                if (ChatScreenChecks.hasRequiredPermissions(screen)) {
                    if (ChatScreenChecks.isSimAvailable(screen)) {
                        if (SimChangedReceiver.handlingSimChange) {
                            SimChangedReceiver.handlingSimChange = false;
                        }
                        String messageBody = screen.binding.etMessage.getText().toString().trim();
                        screen.messageText = messageBody;
                        if (!messageBody.isEmpty()) {
                            screen.sendInProgress = true;
                            if (screen.simList.size() > 1) {
                                screen.showSimPickerForMessage(screen.messageText);
                            } else {
                                screen.sendMessage(screen.getSelectedSim(), screen.messageText);
                            }
                        } else {
                            ToastHelper.showCustomToast(screen, screen.getString(R.string.msg_cannot_empty));
                        }
                    } else {
                        ToastHelper.showCustomToast(screen, screen.getString(R.string.no_sim_available));
                    }
                } else {
                    screen.requestRequiredPermissions();
                }
                return;
            // Cases 27 and 28 save SIM 0 or 1 like cases 14 and 15 but send nothing; they only
            // close the dialog and refresh the indicator.
            case 27:
                SimChangedReceiver.lastSimState = 0;
                AppSettings.instance.putPrefInt(screen.getApplicationContext(), 0, "FsimIntStatic");
                screen.simDialog.dismiss();
                screen.updateSimIndicator();
                return;
            case 28:
                SimChangedReceiver.lastSimState = 1;
                AppSettings.instance.putPrefInt(screen.getApplicationContext(), 1, "FsimIntStatic");
                screen.simDialog.dismiss();
                screen.updateSimIndicator();
                return;
            default:
                screen.simDialog.dismiss();
                return;
        }
    }
}
