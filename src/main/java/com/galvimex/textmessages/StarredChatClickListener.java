/*
 * Handles clicks on the starred chat screen, with one class serving many buttons: the action code
 * given at construction picks a branch in onClick. The branches dismiss or build the two-SIM
 * chooser, store a chosen SIM, go back, copy, delete or pass on the selected messages, and send
 * the typed message. They share the screen's simDialog, simList and adapter fields and the static
 * SimChangedReceiver.lastSimState, which a SIM choice sets and a later send reads. The chooser
 * built here wires its own buttons to new instances with other action codes.
 */
package com.galvimex.textmessages;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.pm.PackageManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.textmessages.model.MessageEach;
import com.galvimex.textmessages.screens.MainScreen;
import com.galvimex.textmessages.screens.StarredChatScreen;
import com.galvimex.textmessages.screens.StarredScreen;
import com.galvimex.textmessages.simCard.SimChangedReceiver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class StarredChatClickListener implements View.OnClickListener {
    /**
     * Values 0 to 8 pick their own case; any other value falls to default, which sends the typed
     * message.
     */
    public final int action;
    public final StarredChatScreen screen;

    public StarredChatClickListener(StarredChatScreen screen, int i) {
        this.action = i;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // Slot index for a single-SIM send; it stays 0 unless an active subscription is read
        // below.
        int i = 0;
        StarredChatScreen starredChatScreen = this.screen;
        switch (this.action) {
            // Close button of the chooser opened by the default branch; it dismisses whichever
            // dialog simDialog holds now.
            case 0:
                starredChatScreen.simDialog.dismiss();
                return;
            // The sim1 button stores state 0, both in the static field and through AppSettings
            // under "FsimIntStatic", so later multi-SIM sends use slot 0 without asking.
            case 1:
                starredChatScreen.getClass();
                SimChangedReceiver.lastSimState = 0;
                AppSettings.instance.putPrefInt(starredChatScreen.getApplicationContext(), 0, "FsimIntStatic");
                starredChatScreen.simDialog.dismiss();
                starredChatScreen.updateSimView();
                return;
            // The sim2 button stores state 1 in the same two places, so action 2 maps to slot 1.
            case 2:
                starredChatScreen.getClass();
                SimChangedReceiver.lastSimState = 1;
                AppSettings.instance.putPrefInt(starredChatScreen.getApplicationContext(), 1, "FsimIntStatic");
                starredChatScreen.simDialog.dismiss();
                starredChatScreen.updateSimView();
                return;
            // Close button of the chooser built in case 4.
            case 3:
                starredChatScreen.simDialog.dismiss();
                return;
            // Opens the SIM chooser; simList must hold at least two entries, because items 0 and 1
            // are read for the labels.
            case 4:
                starredChatScreen.getClass();
                Dialog dialog = new Dialog(starredChatScreen, R.style.CustomDialog);
                // Stored on the screen so that cases 0 to 3 dismiss this dialog.
                starredChatScreen.simDialog = dialog;
                dialog.setContentView(R.layout.dialog_two_sim);
                starredChatScreen.simDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                starredChatScreen.simDialog.setCanceledOnTouchOutside(true);
                starredChatScreen.simDialog.setCancelable(true);
                starredChatScreen.simDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
                starredChatScreen.simDialog.show();
                TextView textView = (TextView) starredChatScreen.simDialog.findViewById(R.id.tv_sim1);
                TextView textView2 = (TextView) starredChatScreen.simDialog.findViewById(R.id.tv_sim2);
                // Each label is the SIM's name and number, separated by three spaces.
                textView.setText(starredChatScreen.simList.get(0).name + "   " + starredChatScreen.simList.get(0).number);
                textView2.setText(starredChatScreen.simList.get(1).name + "   " + starredChatScreen.simList.get(1).number);
                // The buttons map to actions 1, 2 and 3, so sim1 stores state 0 and sim2 stores
                // state 1.
                starredChatScreen.simDialog.findViewById(R.id.sim1).setOnClickListener(new StarredChatClickListener(starredChatScreen, 1));
                starredChatScreen.simDialog.findViewById(R.id.sim2).setOnClickListener(new StarredChatClickListener(starredChatScreen, 2));
                starredChatScreen.simDialog.findViewById(R.id.ic_close).setOnClickListener(new StarredChatClickListener(starredChatScreen, 3));
                return;
            case 5:
                starredChatScreen.onBackPressed();
                return;
            // Copies the bodies at the selected positions, one per line; HashSet iteration order
            // is unspecified, so the lines need not follow list order. Example: bodies "hi" and
            // "ok" build "hi\nok\n", which trims to "hi\nok".
            case 6:
                ChatMessageAdapter chatMessageAdapter = starredChatScreen.adapter;
                if (chatMessageAdapter != null) {
                    StringBuilder sb = new StringBuilder();
                    for (Integer num : (HashSet<Integer>) chatMessageAdapter.selectedPositions) {
                        sb.append(((MessageEach) ((ArrayList) chatMessageAdapter.items).get(num.intValue())).getBody());
                        sb.append("\n");
                    }
                    ((HashSet) chatMessageAdapter.selectedPositions).clear();
                    String trim = sb.toString().trim();
                    // An empty string after trimming means nothing was selected or every selected
                    // body was blank.
                    if (!trim.isEmpty()) {
                        ((ClipboardManager) starredChatScreen.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Copied Text", trim));
                        AppUtils.showToast(starredChatScreen, starredChatScreen.getString(R.string.copy_to_clipboard));
                    } else {
                        AppUtils.showToast(starredChatScreen, starredChatScreen.getString(R.string.no_msg_selected));
                    }
                }
                // Selection mode ends after either outcome.
                starredChatScreen.setSelectionMode(false);
                starredChatScreen.adapter.clearSelection();
                return;
            // Deletes the selected messages after a confirmation dialog; deleting needs the app to
            // be the default SMS app, and otherwise the screen asks to become it.
            case 7:
                starredChatScreen.getClass();
                if (SmsAppChecks.isDefaultSmsApp(starredChatScreen)) {
                    // Both reload flags are set before the user confirms, so they stay set even if
                    // the dialog is closed without deleting.
                    StarredScreen.reloadRequired = true;
                    MainScreen.reloadRequired = true;
                    ChatMessageAdapter chatMessageAdapter2 = starredChatScreen.adapter;
                    if (chatMessageAdapter2 != null) {
                        ArrayList arrayList = chatMessageAdapter2.getSelectedMessageIds();
                        // With nothing selected, a toast is shown and selection mode ends without
                        // a dialog.
                        if (!arrayList.isEmpty()) {
                            Dialog dialog2 = new Dialog(starredChatScreen, R.style.CustomDialog);
                            dialog2.setContentView(R.layout.dialog_delete_chat);
                            dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            dialog2.setCanceledOnTouchOutside(true);
                            dialog2.setCancelable(true);
                            // Showing is skipped while the activity is finishing.
                            if (!starredChatScreen.isFinishing()) {
                                dialog2.show();
                            }
                            dialog2.getWindow().setGravity(Gravity.CENTER_VERTICAL);
                            dialog2.findViewById(R.id.info_close).setOnClickListener(new DialogDismissListener(dialog2, 5));
                            // The allow button receives the dialog and the selected IDs.
                            dialog2.findViewById(R.id.allow).setOnClickListener(new MessageClickListener(starredChatScreen, dialog2, arrayList));
                            if (!starredChatScreen.isFinishing()) {
                                dialog2.show();
                            }
                            // Added after show; closing the dialog, with or without a delete,
                            // leaves selection mode.
                            dialog2.setOnDismissListener(d -> starredChatScreen.setSelectionMode(false));
                        } else {
                            AppUtils.showToast(starredChatScreen, starredChatScreen.getString(R.string.no_msg_selected));
                            starredChatScreen.setSelectionMode(false);
                        }
                    }
                } else {
                    starredChatScreen.requestDefaultSmsApp();
                }
                return;
            // Passes the selected message IDs, as a Long array, to a DialogDismissClickListener
            // task; only StarredScreen is flagged for reload here, not MainScreen.
            case 8:
                starredChatScreen.getClass();
                StarredScreen.reloadRequired = true;
                ChatMessageAdapter chatMessageAdapter3 = starredChatScreen.adapter;
                if (chatMessageAdapter3 != null) {
                    ArrayList arrayList2 = chatMessageAdapter3.getSelectedMessageIds();
                    if (!arrayList2.isEmpty()) {
                        new DialogDismissClickListener(starredChatScreen, 1).execute((Long[]) arrayList2.toArray(new Long[0]));
                    } else {
                        AppUtils.showToast(starredChatScreen, starredChatScreen.getString(R.string.no_msg_selected));
                    }
                }
                // Selection mode ends whether or not anything was selected.
                starredChatScreen.setSelectionMode(false);
                return;
            // Sends the trimmed input. The checks run in order: default SMS app, then an active
            // SIM, then non-empty text; any failure ends with a request or a toast and sends
            // nothing.
            default:
                starredChatScreen.getClass();
                if (SmsAppChecks.isDefaultSmsApp(starredChatScreen)) {
                    if (SmsAppChecks.hasActiveSim(starredChatScreen)) {
                        if (SimChangedReceiver.handlingSimChange) {
                            // A send clears any pending SIM-change flag.
                            SimChangedReceiver.handlingSimChange = false;
                        }
                        String trim2 = starredChatScreen.binding.messageInput.getText().toString().trim();
                        // Input made only of whitespace trims to empty and gets the toast below.
                        if (!trim2.isEmpty()) {
                            // With more than one SIM, a stored choice of 0 or 1 sends at once; any
                            // other stored value opens the chooser.
                            if (starredChatScreen.simList.size() > 1) {
                                int currentSimState = SimChangedReceiver.lastSimState;
                                if (currentSimState == 0 || currentSimState == 1) {
                                    starredChatScreen.sendMessage(currentSimState, trim2);
                                } else {
                                    // The same chooser as in case 4, but its SIM buttons get a
                                    // SimSendClickListener carrying the text instead of storing a
                                    // choice.
                                    Dialog dialog3 = new Dialog(starredChatScreen, R.style.CustomDialog);
                                    starredChatScreen.simDialog = dialog3;
                                    dialog3.setContentView(R.layout.dialog_two_sim);
                                    starredChatScreen.simDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    starredChatScreen.simDialog.setCanceledOnTouchOutside(true);
                                    starredChatScreen.simDialog.setCancelable(true);
                                    starredChatScreen.simDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
                                    if (!starredChatScreen.isFinishing()) {
                                        starredChatScreen.simDialog.show();
                                    }
                                    TextView textView3 = (TextView) starredChatScreen.simDialog.findViewById(R.id.tv_sim1);
                                    TextView textView4 = (TextView) starredChatScreen.simDialog.findViewById(R.id.tv_sim2);
                                    textView3.setText(starredChatScreen.simList.get(0).name + "   " + starredChatScreen.simList.get(0).number);
                                    textView4.setText(starredChatScreen.simList.get(1).name + "   " + starredChatScreen.simList.get(1).number);
                                    // sim1 is given 1 and sim2 is given 0, each together with the
                                    // trimmed text.
                                    starredChatScreen.simDialog.findViewById(R.id.sim1).setOnClickListener(new SimSendClickListener(starredChatScreen, trim2, 1));
                                    starredChatScreen.simDialog.findViewById(R.id.sim2).setOnClickListener(new SimSendClickListener(starredChatScreen, trim2, 0));
                                    starredChatScreen.simDialog.findViewById(R.id.ic_close).setOnClickListener(new StarredChatClickListener(starredChatScreen, 0));
                                }
                            } else {
                                // Single SIM: send through the slot of the active subscription
                                SubscriptionManager subscriptionManager = starredChatScreen.getSystemService(SubscriptionManager.class);
                                // Without READ_PHONE_STATE the list is not read and slot 0 is
                                // used.
                                if (androidx.core.content.ContextCompat.checkSelfPermission(starredChatScreen, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                                    List<SubscriptionInfo> activeSubscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                                    if (activeSubscriptionInfoList != null && !activeSubscriptionInfoList.isEmpty()) {
                                        // If several subscriptions are active, the last one's slot
                                        // wins: for slots 0 then 1, i ends as 1. A null or empty
                                        // list leaves it at 0.
                                        for (SubscriptionInfo subscriptionInfo : activeSubscriptionInfoList) {
                                            i = subscriptionInfo.getSimSlotIndex();
                                        }
                                    }
                                }
                                starredChatScreen.sendMessage(i, trim2);
                            }
                        } else {
                            AppUtils.showToast(starredChatScreen, starredChatScreen.getString(R.string.msg_cannot_empty));
                        }
                    } else {
                        AppUtils.showToast(starredChatScreen, starredChatScreen.getString(R.string.no_sim_available));
                    }
                } else {
                    starredChatScreen.requestDefaultSmsApp();
                }
                return;
        }
    }
}
