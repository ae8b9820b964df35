/*
 * One click handler whose caseId picks one of ten actions, each casting primaryArg and
 * secondaryArg to the types it expects: running a ScreenTaskHolder on chosen ids, opening a chat
 * from the conversation list, a typed number or a contact, saving a reminder, opening default-app
 * settings, removing a scheduled message, running a popup item, opening a starred message, or
 * saving a swipe action. Cases that open a chat hand the conversation over in the static
 * ChatScreen.currentConversation, not as an intent extra. Arguments that do not match caseId make
 * the casts throw ClassCastException.
 */
package com.galvimex.textmessages;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galvimex.textmessages.model.SMSmsgModel;
import com.galvimex.textmessages.model.ScheduledMsg;
import com.galvimex.textmessages.model.StarredMsg;
import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.screens.MainScreen;
import com.galvimex.textmessages.screens.NewConversationScreen;
import com.galvimex.textmessages.screens.PermissionSetDefaultScreen;
import com.galvimex.textmessages.screens.ScheduledScreen;
import com.galvimex.textmessages.screens.StarredChatScreen;
import com.galvimex.textmessages.screens.SwipeActionScreen;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * The object the action works on; its type is fixed by caseId, for example ChatScreen for 0
     * and SwipeActionScreen for the default branch.
     */
    public final Object primaryArg;
    /**
     * Second argument whose type also depends on caseId: a List of Long, a conversation model, a
     * phone number String, a Calendar, the permission screen, a scheduled message, a nested click
     * listener, a starred message or a Dialog.
     */
    public final Object secondaryArg;
    /**
     * Values 0 to 8 select a case; any other value falls to the default swipe-action branch.
     */
    public final int caseId;

    public MultiActionClickListener(int type, Object target, Object secondary) {
        this.caseId = type;
        this.primaryArg = target;
        this.secondaryArg = secondary;
    }

    /**
     * Shortcut for case 6, with the adapter as primaryArg and the scheduled message as
     * secondaryArg.
     */
    public MultiActionClickListener(LanguageScheduleAdapter host, ScheduledMsg msg, int pos) {
        this(6, host, msg);
    }

    @Override
    public final void onClick(View v) {
        switch (this.caseId) {
            case 0: {
                // The confirmation dialog is dismissed first, then the ids go to ScreenTaskHolder
                // in mode 0; every list element must be a Long or toArray throws
                // ArrayStoreException.
                ChatScreen screen = (ChatScreen) this.primaryArg;
                screen.confirmDialog.dismiss();
                ScreenTaskHolder task = new ScreenTaskHolder(screen, 0);
                List list = (List) this.secondaryArg;
                task.execute((Long[]) list.toArray(new Long[0]));
                break;
            }
            case 1: {
                ConversationListAdapter adapter = (ConversationListAdapter) this.primaryArg;
                SMSmsgModel sNewOne = (SMSmsgModel) this.secondaryArg;
                // msgread "0" means unread; the thread is marked read through CursorUtil and the
                // list redraws before the chat opens.
                if (sNewOne.getMsgread().equals("0")) {
                    CursorUtil.markThreadRead(Long.parseLong(sNewOne.getThreadId()), adapter.screen);
                    adapter.notifyDataSetChanged();
                }
                ChatScreenChecks.closeKeyboard(adapter.screen.getWindow().getDecorView());
                // An open search bar is hidden and the toolbar shown again; if the search field
                // has text it is also cleared.
                if (MainScreen.binding.searchLayout.getVisibility() == View.VISIBLE) {
                    if (MainScreen.binding.etSearch.getText().toString().isEmpty()) {
                        MainScreen.binding.searchLayout.setVisibility(View.GONE);
                        MainScreen.binding.toolbarLayout.setVisibility(View.VISIBLE);
                    } else {
                        MainScreen.binding.etSearch.setText("");
                        MainScreen.binding.searchLayout.setVisibility(View.GONE);
                        MainScreen.binding.toolbarLayout.setVisibility(View.VISIBLE);
                    }
                }
                Intent intent = new Intent(adapter.screen, ChatScreen.class);
                // The conversation is passed through the static field before startActivity, and
                // "notification" false tells ChatScreen it was not opened from a notification.
                ChatScreen.currentConversation = sNewOne;
                intent.putExtra("notification", false);
                adapter.screen.startActivity(intent);
                new MainScreenTask(adapter.screen, 2).execute(new Void[0]);
                break;
            }
            case 2: {
                NewConversationScreen conversationScreen = (NewConversationScreen) this.primaryArg;
                String phone = (String) this.secondaryArg;
                try {
                    // Both stay null until a stored thread matches; null after the loop means the
                    // thread id and contact id are looked up instead.
                    String threadid = null;
                    String id = null;
                    // Reuses an existing thread when one matches; the first thread whose number
                    // equals the typed number wins. For example "+919876543210" is 13
                    // bytes, so it is compared as "9876543210".
                    Iterator<SMSmsgModel> it = SmsThreadLoader.allThreads.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        // A number of 10 bytes or fewer is compared as is: typed "9876543210"
                        // matches stored "+919876543210", because the 13-byte stored value loses
                        // "+91" and becomes "9876543210".
                        SMSmsgModel allLPN = it.next();
                        // Numbers longer than 10 bytes are compared without the +91 prefix.
                        if ((phone.getBytes().length > 10 ? phone.replace("+91", "") : phone)
                                .equals(allLPN.getPhonenumber().getBytes().length > 10
                                        ? allLPN.getPhonenumber().replace("+91", "") : allLPN.getPhonenumber())) {
                            threadid = allLPN.getThreadId();
                            id = allLPN.getId();
                            break;
                        }
                    }
                    // No match: CursorUtil.getThreadId supplies the thread and getContactId the
                    // id; the contact id must be non-null or toString throws, landing in the
                    // catch.
                    if (threadid == null) {
                        threadid = String.valueOf(CursorUtil.getThreadId(conversationScreen, phone));
                        id = ChatScreenChecks.getContactId(conversationScreen, phone).toString();
                    }
                    // The contact name is looked up fresh each time, while thread id and id come
                    // from the match or the fallback.
                    SMSmsgModel sNewOne2 = new SMSmsgModel(0, "", phone, phone, "", "", threadid, "", id, 0, ChatScreenChecks.getContactName(conversationScreen, phone));
                    Intent intent2 = new Intent(conversationScreen, ChatScreen.class);
                    intent2.putExtra("isfromScheduled", conversationScreen.isFromScheduled);
                    intent2.putExtra("notification", false);
                    ChatScreen.currentConversation = sNewOne2;
                    conversationScreen.startActivity(intent2);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
            case 3: {
                // Same number matching as case 2, but the tapped model itself is updated with the
                // matched or looked-up thread id and id and then opened, so the caller's object
                // carries the new values.
                ChatOpenParams adapter = (ChatOpenParams) this.primaryArg;
                SMSmsgModel sNewOne = (SMSmsgModel) this.secondaryArg;
                try {
                    String threadid2 = null;
                    String id2 = null;
                    Iterator<SMSmsgModel> it2 = SmsThreadLoader.allThreads.iterator();
                    while (it2.hasNext()) {
                        SMSmsgModel allLPN2 = it2.next();
                        // Numbers longer than 10 bytes are compared without the +91 prefix.
                        if ((sNewOne.getPhonenumber().getBytes().length > 10
                                ? sNewOne.getPhonenumber().replace("+91", "") : sNewOne.getPhonenumber())
                                .equals(allLPN2.getPhonenumber().getBytes().length > 10
                                        ? allLPN2.getPhonenumber().replace("+91", "") : allLPN2.getPhonenumber())) {
                            threadid2 = allLPN2.getThreadId();
                            id2 = allLPN2.getId();
                            break;
                        }
                    }
                    Context ctx = adapter.context;
                    if (threadid2 == null) {
                        sNewOne.setThreadId(String.valueOf(CursorUtil.getThreadId(ctx, sNewOne.getPhonenumber())));
                        sNewOne.setId(ChatScreenChecks.getContactId(ctx, sNewOne.getPhonenumber()).toString());
                    } else {
                        sNewOne.setThreadId(threadid2);
                        sNewOne.setId(id2);
                    }
                    Intent intent3 = new Intent(ctx, ChatScreen.class);
                    // fromScheduled from the params is forwarded as "isfromScheduled" so
                    // ChatScreen can tell where it was opened from.
                    intent3.putExtra("isfromScheduled", adapter.fromScheduled);
                    intent3.putExtra("notification", false);
                    ChatScreen.currentConversation = sNewOne;
                    ctx.startActivity(intent3);
                    break;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    break;
                }
            }
            case 4: {
                ReminderFragment fragment = (ReminderFragment) this.primaryArg;
                ViewUtils.hideKeyboard(fragment.requireActivity());
                String timeString = fragment.hour + ":" + fragment.minute;
                String calendarString = fragment.dateLabel;
                if ((timeString + ", " + calendarString).length() != 0) {
                    // An empty message field stops here with a toast; nothing is saved and the
                    // input stays open.
                    if (ViewUtils.textOf(fragment.getBinding().etMsg).length() == 0) {
                        FragmentActivity requireActivity = fragment.requireActivity();
                        String string = fragment.getString(R.string.Please_add_reminder_title);
                        ToastHelper.showToast(requireActivity, string);
                        return;
                    }
                    // Starts from the current time, then overwrites hour and minute and zeroes
                    // seconds and millis; hour "14" and minute "30" give 14:30:00.000.
                    Calendar alarmCalendar = Calendar.getInstance(Locale.getDefault());
                    alarmCalendar.setTimeInMillis(System.currentTimeMillis());
                    // hour and minute must be numeric strings or parseInt throws.
                    alarmCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(fragment.hour));
                    alarmCalendar.set(Calendar.MINUTE, Integer.parseInt(fragment.minute));
                    alarmCalendar.set(Calendar.SECOND, 0);
                    alarmCalendar.set(Calendar.MILLISECOND, 0);
                    // A "Today" label takes day and month from the Calendar in secondaryArg; any
                    // other label is parsed as "EEE, MMM dd" in the default locale, so "Tue, Mar
                    // 05" gives day 5 of March, and only day and month are copied.
                    if ("Today".equals(fragment.dateLabel)) {
                        alarmCalendar.set(Calendar.DAY_OF_MONTH, ((Calendar) this.secondaryArg).get(Calendar.DAY_OF_MONTH));
                        alarmCalendar.set(Calendar.MONTH, ((Calendar) this.secondaryArg).get(Calendar.MONTH));
                    } else {
                        SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM dd", Locale.getDefault());
                        Date date;
                        try {
                            // A null label gives a null date, leaving cal at the current time so
                            // today's day and month are used; a label that does not parse rethrows
                            // the ParseException unchecked.
                            date = fragment.dateLabel != null ? sdf.parse(calendarString) : null;
                        } catch (ParseException e) {
                            throw sneakyThrow(e);
                        }
                        Calendar cal = Calendar.getInstance();
                        if (date != null) {
                            cal.setTimeInMillis(date.getTime());
                        }
                        alarmCalendar.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
                        alarmCalendar.set(Calendar.MONTH, cal.get(Calendar.MONTH));
                    }
                    // The year always comes from secondaryArg, whichever way day and month were
                    // found.
                    alarmCalendar.set(Calendar.YEAR, ((Calendar) this.secondaryArg).get(Calendar.YEAR));
                    Log.e("ReminderInit", "Alarm set for: " + alarmCalendar.getTime());
                    String titleText = ViewUtils.textOf(fragment.getBinding().etMsg);
                    if (titleText.length() == 0) {
                        titleText = "No Title";
                    }
                    // Editing keeps the old reminder's id (null when editingReminder is null) and
                    // runs StartCollectorLambda on the IO dispatcher; the edit state is cleared
                    // right after the launch, without waiting for the coroutine.
                    if (fragment.isEditing) {
                        ChatSettings editing = fragment.editingReminder;
                        Long l = editing != null ? editing.id : null;
                        ChatSettings oldData = new ChatSettings(titleText, fragment.dateLabel, fragment.hour, fragment.minute, l);
                        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, (scope, continuation) -> new StartCollectorLambda(fragment, oldData).invoke((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation), 3);
                        fragment.isEditing = false;
                        fragment.editingReminder = null;
                    } else {
                        // A new reminder needs a fresh id: SAVED_REMINDER_IDS is a comma-separated
                        // list, so "1234, 5678," splits into "1234", " 5678" and "", the blank
                        // part is dropped, and the rest are trimmed and parsed into [1234, 5678];
                        // a non-numeric part throws NumberFormatException.
                        Context contextreq = fragment.requireContext();
                        PreferencesHolder prefs = new PreferencesHolder(contextreq);
                        Object savedPrefs = ((LazyValue) prefs.helper).getValue();
                        String savedIds = String.valueOf(((SharedPreferences) savedPrefs).getString("SAVED_REMINDER_IDS", ""));
                        String[] splitArr = new String[]{","};
                        Iterable parts = (Iterable) StringSearch.split(savedIds, splitArr);
                        ArrayList nonBlankParts = new ArrayList();
                        for (Object part : parts) {
                            if (StringSearch.trim((String) part).toString().length() > 0) {
                                nonBlankParts.add(part);
                            }
                        }
                        ArrayList parsedIds = new ArrayList(CollectionUtils.sizeOrDefault(nonBlankParts));
                        for (Object item : nonBlankParts) {
                            parsedIds.add(Integer.valueOf(Integer.parseInt(StringSearch.trim((String) item).toString())));
                        }
                        ArrayList list = ListUtils.toMutableList(parsedIds);
                        int newId;
                        // Pick a random reminder id that is not already stored.
                        do {
                            // Each attempt draws from IntRangeValue(1000, 9999, 1) with the
                            // default random source and repeats while the draw is already in the
                            // list.
                            IntRangeValue range = new IntRangeValue(1000, 9999, 1);
                            RandomSource random = RandomHolder.defaultRandom;
                            try {
                                newId = RandomUtils.nextInt(random, range);
                            } catch (IllegalArgumentException e3) {
                                // An IllegalArgumentException from the draw is rethrown as
                                // NoSuchElementException with the same message.
                                throw new NoSuchElementException(e3.getMessage());
                            }
                        } while (list.contains(Integer.valueOf(newId)));
                        // The new id is saved before the reminder is launched: [1234, 5678, 4321]
                        // is joined as "1234,5678,4321", and apply() writes the preference
                        // asynchronously.
                        list.add(Integer.valueOf(newId));
                        Context contextRuntime = fragment.requireContext();
                        PreferencesHolder prefs2 = new PreferencesHolder(contextRuntime);
                        String idString = TextUtils.join(",", list);
                        Object prefsValue = ((LazyValue) prefs2.helper).getValue();
                        ((SharedPreferences) prefsValue).edit().putString("SAVED_REMINDER_IDS", idString).apply();
                        ChatSettings reminder = new ChatSettings(titleText, fragment.dateLabel, fragment.hour, fragment.minute, newId);
                        // ReminderInitCoroutine gets the fragment's state holder value and the new
                        // reminder on the IO dispatcher; the success toast shows without waiting
                        // for it.
                        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, (scope, continuation) -> new ReminderInitCoroutine(fragment.stateHolder.getValue(), reminder).invoke((kotlin.coroutines.Continuation) continuation), 3);
                        FragmentActivity requireActivity2 = fragment.requireActivity();
                        String string2 = fragment.getString(R.string.reminser_set);
                        ToastHelper.showToast(requireActivity2, string2);
                    }
                    // Both paths end by toggling isAddMode and going back to the add button, with
                    // the input hidden and its text cleared.
                    fragment.isAddMode = !fragment.isAddMode;
                    fragment.getBinding().btnAdd.setVisibility(View.VISIBLE);
                    fragment.getBinding().layoutInput.setVisibility(View.INVISIBLE);
                    fragment.getBinding().etMsg.getText().clear();
                    return;
                }
                break;
            }
            case 5: {
                Dialog dialog = (Dialog) this.primaryArg;
                PermissionSetDefaultScreen permissionScreen = (PermissionSetDefaultScreen) this.secondaryArg;
                dialog.dismiss();
                try {
                    // Opens default-app settings for a result with request code 2132; if starting
                    // it throws, for example when no activity handles that action, general
                    // settings open without a result.
                    Intent intent2 = new Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS");
                    permissionScreen.startActivityForResult(intent2, 2132);
                    return;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    Intent intent3 = new Intent("android.settings.SETTINGS");
                    permissionScreen.startActivity(intent3);
                    return;
                }
            }
            case 6: {
                LanguageScheduleAdapter scheduledAdapter = (LanguageScheduleAdapter) this.primaryArg;
                // listener must be a ScheduledScreen when set; a null listener makes the click do
                // nothing.
                Object obj = scheduledAdapter.listener;
                if (obj != null) {
                    ScheduledScreen scheduledScreen = (ScheduledScreen) obj;
                    // The message is looked up again by its custom id and removed only when found:
                    // deleted through the dao, cancelled through ScheduledSmsReceiver.cancel with
                    // the same id, then a success toast is shown.
                    ScheduledMsg sNews = scheduledScreen.messageDao.findScheduledByCustomId(((ScheduledMsg) this.secondaryArg).getGeneratecustomid());
                    if (sNews != null) {
                        scheduledScreen.messageDao.deleteScheduled(sNews);
                        ScheduledSmsReceiver.cancel(scheduledScreen, sNews.getGeneratecustomid());
                        ToastHelper.showSuccess(scheduledScreen, scheduledScreen.getString(R.string.sheduled_remove));
                        // The reload uses the static ScheduledScreen.instance, not the listener
                        // screen; when it is null, nothing is reloaded.
                        ScheduledScreen current = ScheduledScreen.instance;
                        if (current != null) {
                            new LoadConversationsTask(current, 5).execute(new Void[0]);
                            new MainScreenTask(current, 2).execute(new Void[0]);
                            break;
                        }
                    }
                }
                break;
            }
            case 7: {
                MenuPopup popup = (MenuPopup) this.primaryArg;
                ((View.OnClickListener) this.secondaryArg).onClick(v);
                popup.close(1);
                break;
            }
            case 8: {
                ChatMessageAdapter messageAdapter = (ChatMessageAdapter) this.primaryArg;
                StarredMsg message = (StarredMsg) this.secondaryArg;
                // A null starred message does nothing; otherwise it reaches StarredChatScreen
                // through the static smsInfo, not the intent.
                if (message != null) {
                    Context context = messageAdapter.activity;
                    Intent intent4 = new Intent(context, StarredChatScreen.class);
                    intent4.putExtra("notification", false);
                    StarredChatScreen.smsInfo = message;
                    context.startActivity(intent4);
                    break;
                }
                break;
            }
            default: {
                Dialog dialog2 = (Dialog) this.secondaryArg;
                SwipeActionScreen swipeScreen = (SwipeActionScreen) this.primaryArg;
                dialog2.dismiss();
                // swipeSide 1 saves leftAction under "SwipeActionLeftSide", and any other side
                // saves rightAction under "SwipeActionRightSide"; either way the swipe views
                // refresh afterwards.
                if (swipeScreen.swipeSide == 1) {
                    int strLaunchTypeLeft = swipeScreen.leftAction;
                    AppSettings.instance.putPrefInt(swipeScreen, strLaunchTypeLeft, "SwipeActionLeftSide");
                } else {
                    int strLaunchTypeRight = swipeScreen.rightAction;
                    AppSettings.instance.putPrefInt(swipeScreen, strLaunchTypeRight, "SwipeActionRightSide");
                }
                swipeScreen.refreshSwipeViews();
                break;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the checked exception is thrown
        // unchanged without a throws clause; the return type only lets callers write "throw
        // sneakyThrow(e)".
        throw (T) thrown;
    }
}
