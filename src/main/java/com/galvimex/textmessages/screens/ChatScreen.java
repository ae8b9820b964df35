/*
 * Shows one SMS thread and lets the user send, schedule, select, copy, star and delete its
 * messages. onCreate takes the conversation from the static currentConversation or from a
 * notification extra. It then builds the views, the adapter, the listeners, the SIM list and the
 * banner, registers the SMS_SENT and SMS_DELIVERED receivers, and starts ScreenTaskHolder mode 1
 * to load the messages. A send goes from sendWithSim to sendMessage and then to the static
 * sendSms, which picks the subscription, sends the text in parts and writes it to the sent box
 * before the thread reloads. Scheduling fills scheduleCalendar through the dialog and passes a
 * ScheduledMsg to the DAO and to ScheduledSmsReceiver. onResume and onPause keep openThreadId,
 * visibleState and instance up to date so other classes can tell which thread is in front.
 */
package com.galvimex.textmessages.screens;

import android.Manifest;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.galvimex.textmessages.AdManager;
import com.galvimex.textmessages.BaseThemedActivity;
import com.galvimex.textmessages.ChatActionClickListener;
import com.galvimex.textmessages.ChatBannerAdListener;
import com.galvimex.textmessages.ChatInputWatcher;
import com.galvimex.textmessages.ChatMessageAdapter;
import com.galvimex.textmessages.ChatScreenClickListener;
import com.galvimex.textmessages.ChatScreenDismissListener;
import com.galvimex.textmessages.ChatScreenUpdateTask;
import com.galvimex.textmessages.DialogDismissClickListener;
import com.galvimex.textmessages.MessageDao;
import com.galvimex.textmessages.MoreAppBannerClickListener;
import com.galvimex.textmessages.MultiActionClickListener;
import com.galvimex.textmessages.R;
import com.galvimex.textmessages.ScheduledSmsReceiver;
import com.galvimex.textmessages.RunnableTask;
import com.galvimex.textmessages.ScreenTaskHolder;
import com.galvimex.textmessages.SimInfo;
import com.galvimex.textmessages.SimSelectClickListener;
import com.galvimex.textmessages.SmsSendResultReceiver;
import com.galvimex.textmessages.SmsThreadLoader;
import com.galvimex.textmessages.ToastHelper;
import com.galvimex.textmessages.db.MsgDB;
import com.galvimex.textmessages.model.MessageEach;
import com.galvimex.textmessages.model.SMSmsgModel;
import com.galvimex.textmessages.model.ScheduledMsg;
import com.galvimex.textmessages.simCard.SimChangedReceiver;
import com.galvimex.textmessages.sms_fb.FbData.RConfigManag;
import com.galvimex.textmessages.sms_fb.m_data.MappData;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One conversation: its messages, the compose bar, the schedule bar and the selection toolbar.
 * The conversation comes in through currentConversation, which the opener sets before starting
 * the screen, or as the "newMessage" extra when the screen is opened from a notification.
 */
public class ChatScreen extends BaseThemedActivity {
    /**
     * onDestroy clears it only when it still points at this screen, and onResume sets it again
     * whenever a chat comes to the front.
     */
    public static ChatScreen instance;
    /**
     * Must be set before the screen starts. onCreate finishes at once if it is still null after
     * the notification extra has been checked.
     */
    public static SMSmsgModel currentConversation;
    /** The message that posted the last notification. */
    public static SMSmsgModel lastIncomingMessage;
    /** The thread on screen, "0" while no chat is in front. */
    public static String openThreadId = "0";
    /** 1 while a chat is in front, 0 otherwise; visibleState and openFlag hold the same value. */
    public static int visibleState;
    public static int openFlag;
    /** Set when a chat was left, so the main screen may ask for a review. */
    public static Boolean reviewPending = Boolean.FALSE;
    public static int openCount;
    public static String chatState = "0";

    public Binding binding;
    public MessageDao messageDao;
    public ChatMessageAdapter chatAdapter;
    /**
     * Passed to ChatMessageAdapter in onCreate. isDeletable scans it by id, and selectedText reads
     * it by row position.
     */
    public ArrayList<MessageEach> messageList = new ArrayList<>();
    /**
     * updateSelectionMode replaces it with the adapter's selected ids, and clearSelection empties
     * it.
     */
    public ArrayList<Long> selectedMessages = new ArrayList<>();
    public int selectedCount;
    public boolean isSelectionMode;
    /**
     * True when the "blockscreen" extra says so or when the number is on the block list.
     * onActivityResult overwrites it with the detail screen's answer.
     */
    public boolean isBlocked;
    public boolean blockStateChanged;
    /**
     * Set only when a notification opened the screen.
     */
    public boolean markReadOnOpen;
    /**
     * Set before every reload started here: on open, on a message change for this thread, and
     * after a send.
     */
    public boolean scrollPending;

    /** SIMs in slot order, and the subscription id of each. */
    public List<SimInfo> simList = new ArrayList<>();
    /**
     * final and cleared by loadSims, while simList is replaced instead. Both are filled in the
     * same loop, so index i in one matches index i in the other.
     */
    public final List<Integer> subscriptionIds = new ArrayList<>();
    public final SimSelector simSelector = new SimSelector();
    /**
     * Each SIM dialog opened replaces simDialog with a new one.
     */
    public Dialog simDialog;
    public Dialog confirmDialog;
    public Dialog scheduleDialog;
    public Dialog selectionDialog;

    public String inputText = "";
    public String messageText = "";
    /**
     * Cleared at the start of sendMessage and whenever the SIM picker for a message is dismissed.
     */
    public boolean sendInProgress;
    /**
     * These three are reset before each send, so the reports for a new send start from a clean
     * state.
     */
    public boolean messageSent;
    public boolean sendFinished;
    public int sendFailCount;

    public boolean isScheduled;
    /** 0 none, 1 today 17:00, 2 today 21:00, 3 tomorrow 08:00, 4 a date and time picked. */
    public int scheduleOption;
    public int scheduleMode;
    /**
     * The time scheduleMessage saves. showScheduleOptions resets it to now, so unless the user
     * moves it forward it fails the future-time check.
     */
    public Calendar scheduleCalendar = Calendar.getInstance();
    public Calendar pickerCalendar = Calendar.getInstance();
    public Calendar currentCalendar = Calendar.getInstance();

    public View adView;
    public View bannerAdLayout;
    public AdView bannerAdView;
    public LinearLayout bannerContainer;
    public ShimmerFrameLayout bannerShimmer;

    /**
     * Mode 0 handles the sent reports and mode 1 the delivered reports. Both are registered in
     * onCreate and unregistered in onDestroy.
     */
    public final SmsSendResultReceiver sentReceiver = new SmsSendResultReceiver(this, 0);
    public final SmsSendResultReceiver deliveredReceiver = new SmsSendResultReceiver(this, 1);
    /**
     * Bound to the main looper, so the delayed task posted after a send runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ChatScreen() {
        super(0);
    }

    /** The views of screen_chat. Some views are reached under two names by the listeners. */
    public static final class Binding {
        public final RelativeLayout root;
        public final RelativeLayout head;
        public final TextView nameText;
        public final TextView numberText;
        public final LinearLayout selectionToolbar;
        public final LinearLayout selectionLayout;
        public final TextView selectedCountText;
        public final RecyclerView chatRecyclerView;
        public final RecyclerView chatRecycler;
        public final ProgressBar progressBar;
        public final ProgressBar loadingView;
        public final LinearLayout scheduleLayout;
        public final TextView tvScheduleTime;
        public final EditText etScheduledMessage;
        public final ImageView sendSimIcon;
        public final ImageView sendButtonSecondary;
        public final LinearLayout sendLayout;
        public final LinearLayout replyLayout;
        public final LinearLayout attachLayout;
        public final LinearLayout replyOptionsView;
        public final EditText etMessage;
        public final EditText messageInput;
        public final ImageView simIcon;
        public final ImageView sendButton;
        public final LinearLayout blockedLayout;
        public final LinearLayout noReplyLayout;

        /**
         * The cast needs the root of screen_chat to be a RelativeLayout; any other root throws
         * ClassCastException here.
         */
        public Binding(View view) {
            root = (RelativeLayout) view;
            head = view.findViewById(R.id.head);
            nameText = view.findViewById(R.id.tv_name);
            numberText = view.findViewById(R.id.tv_number);
            selectionToolbar = view.findViewById(R.id.selection_toolbar);
            selectionLayout = selectionToolbar;
            selectedCountText = view.findViewById(R.id.tv_selected_count);
            chatRecyclerView = view.findViewById(R.id.chat_recycler);
            chatRecycler = chatRecyclerView;
            progressBar = view.findViewById(R.id.progress_bar);
            loadingView = progressBar;
            scheduleLayout = view.findViewById(R.id.schedule_layout);
            tvScheduleTime = view.findViewById(R.id.tv_schedule_time);
            etScheduledMessage = view.findViewById(R.id.et_scheduled_message);
            sendSimIcon = view.findViewById(R.id.send_sim_icon);
            sendButtonSecondary = view.findViewById(R.id.btn_send_scheduled);
            sendLayout = view.findViewById(R.id.send_layout);
            replyLayout = sendLayout;
            attachLayout = view.findViewById(R.id.attach_layout);
            replyOptionsView = attachLayout;
            etMessage = view.findViewById(R.id.et_message);
            messageInput = etMessage;
            simIcon = view.findViewById(R.id.sim_icon);
            sendButton = view.findViewById(R.id.btn_send);
            blockedLayout = view.findViewById(R.id.blocked_layout);
            noReplyLayout = blockedLayout;
        }
    }

    /** Reloads the SIM list when a SIM is added or removed. */
    public final class SimSelector {
        public void refresh() {
            // The SIM list is loaded first because updateSimIndicator decides what to show from
            // simList.size().
            loadSimList();
            updateSimIndicator();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A notification opens the thread of the message it shows.
        if (getIntent().getBooleanExtra("notification", false) && getIntent().hasExtra("newMessage")) {
            currentConversation = (SMSmsgModel) getIntent().getSerializableExtra("newMessage");
            markReadOnOpen = true;
        }
        // Returning here leaves binding null. onDestroy checks binding before unregistering
        // receivers, because none were registered.
        if (currentConversation == null) {
            finish();
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.screen_chat, null, false);
        binding = new Binding(view);
        setContentView(view);
        instance = this;
        messageDao = MsgDB.getInstance(this).getMessageDao();
        // The extra short-circuits the block-list lookup, and a null number skips the lookup
        // entirely.
        isBlocked = getIntent().getBooleanExtra("blockscreen", false)
                || (currentConversation.getPhonenumber() != null
                && SmsThreadLoader.isNumberBlocked(this, currentConversation.getPhonenumber()));

        String name = currentConversation.getPersonname();
        String number = currentConversation.getPhonenumber();
        // With no name, the number becomes the title and the second line is hidden. The second
        // line is also hidden when the name equals the number, so the same text never shows twice.
        binding.nameText.setText(name == null || name.isEmpty() ? number : name);
        binding.numberText.setText(number);
        binding.numberText.setVisibility(name == null || name.isEmpty() || name.equals(number) ? View.GONE : View.VISIBLE);

        // adView must be found before updateReplyBar runs, since updateReplyBar sets its
        // visibility.
        adView = findViewById(R.id.banner_ad_layout);
        bannerAdLayout = adView;
        bannerContainer = findViewById(R.id.ll_banner);
        bannerShimmer = findViewById(R.id.banner_shimmer);

        binding.chatRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new ChatMessageAdapter(messageList, this);
        binding.chatRecyclerView.setAdapter(chatAdapter);

        // ChatActionClickListener serves many buttons; the number passed tells it which action
        // this button triggers.
        findViewById(R.id.iv_back).setOnClickListener(new ChatActionClickListener(this, 8));
        findViewById(R.id.iv_call).setOnClickListener(new ChatActionClickListener(this, 7));
        findViewById(R.id.iv_info).setOnClickListener(new ChatActionClickListener(this, 3));
        binding.nameText.setOnClickListener(new ChatScreenClickListener(this, 0));
        binding.numberText.setOnClickListener(new ChatScreenClickListener(this, 1));
        findViewById(R.id.iv_close_selection).setOnClickListener(new ChatActionClickListener(this, 0));
        findViewById(R.id.iv_delete).setOnClickListener(new ChatActionClickListener(this, 1));
        findViewById(R.id.iv_copy).setOnClickListener(new ChatActionClickListener(this, 2));
        findViewById(R.id.iv_star).setOnClickListener(v -> starSelectedMessages());
        binding.sendButton.setOnClickListener(new ChatActionClickListener(this, 4));
        findViewById(R.id.iv_schedule).setOnClickListener(new ChatActionClickListener(this, 5));
        findViewById(R.id.iv_cancel_schedule).setOnClickListener(new ChatActionClickListener(this, 9));
        binding.sendButtonSecondary.setOnClickListener(new ChatActionClickListener(this, 10));
        binding.simIcon.setOnClickListener(v -> showSimChoice());
        binding.etMessage.addTextChangedListener(new ChatInputWatcher(this, 0));
        binding.etScheduledMessage.addTextChangedListener(new ChatInputWatcher(this, 1));

        updateReplyBar();
        loadSimList();
        updateSimIndicator();
        loadBanner();

        // The receivers are registered before any send can happen. They are not exported, so they
        // receive only broadcasts sent to this package, which is why sendSms sets the package on
        // its intents.
        IntentFilter sentFilter = new IntentFilter("SMS_SENT");
        ContextCompat.registerReceiver(this, sentReceiver, sentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, deliveredReceiver, new IntentFilter("SMS_DELIVERED"), ContextCompat.RECEIVER_NOT_EXPORTED);

        // The spinner shows while ScreenTaskHolder mode 1 loads the thread, and scrollPending is
        // set for that load.
        binding.progressBar.setVisibility(View.VISIBLE);
        scrollPending = true;
        new ScreenTaskHolder(this, 1).execute();
        // Opened from the scheduled list: the message written here is scheduled.
        if (getIntent().getBooleanExtra("isfromScheduled", false)) {
            showScheduleOptions();
        }
    }

    /** Numbers that cannot take a reply, such as short sender names, get the no-reply bar. */
    public final void updateReplyBar() {
        String number = currentConversation.getPhonenumber();
        // To be replyable, a number must match Patterns.PHONE and be 10 to 16 characters long.
        // "+15551234567" has 12 characters and passes. A 5-digit short code fails the length test,
        // and a sender name such as "BANK" fails the pattern.
        boolean replyable = number != null && android.util.Patterns.PHONE.matcher(number).matches()
                && number.length() > 9 && number.length() <= 16;
        binding.sendLayout.setVisibility(replyable ? View.VISIBLE : View.GONE);
        binding.attachLayout.setVisibility(replyable ? View.VISIBLE : View.GONE);
        binding.blockedLayout.setVisibility(replyable ? View.GONE : View.VISIBLE);
        // The banner slot shows only together with the no-reply bar, and only while the banner
        // flag is "yes".
        adView.setVisibility(!replyable && AdManager.bannerEnabled.equals("yes") ? View.VISIBLE : View.GONE);
        // The schedule bar is hidden every time, which is how scheduleMessage returns to the
        // normal compose bar.
        binding.scheduleLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        instance = this;
        visibleState = 1;
        openFlag = 1;
        if (currentConversation != null) {
            // Other classes compare incoming threads against this id. onPause resets it to "0".
            openThreadId = currentConversation.getThreadId();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleState = 0;
        openFlag = 0;
        openThreadId = "0";
    }

    @Override
    public void onStop() {
        super.onStop();
        // Brings the conversation's preview on the main list up to date.
        new Thread(new RunnableTask(this, 2)).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
        // binding is null only when onCreate returned early, before the receivers were registered.
        if (binding != null) {
            unregisterReceiver(sentReceiver);
            unregisterReceiver(deliveredReceiver);
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // In selection mode, back only leaves that mode and clears the selection.
        if (isSelectionMode) {
            clearSelection();
            setSelectionMode(false);
            return;
        }
        reviewPending = Boolean.TRUE;
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen reports a block or unblock of this number.
        if (requestCode == 123 && resultCode == RESULT_OK && data != null) {
            boolean blocked = data.getBooleanExtra("blocked", isBlocked);
            blockStateChanged = blocked != isBlocked;
            isBlocked = blocked;
            new ScreenTaskHolder(this, 3).execute();
        }
    }

    /* ================= Messages ================= */

    /** A message may be deleted when it belongs to the thread on screen. */
    public static boolean isDeletable(ChatScreen screen, Long messageId) {
        // A linear scan of the loaded messages; an empty list or an id from another thread gives
        // false.
        for (MessageEach message : screen.messageList) {
            if (message.getMessageId() == messageId) {
                return true;
            }
        }
        return false;
    }

    /** A message arrived or changed somewhere; the list reloads when it is this thread's. */
    public final void onMessageChanged(SMSmsgModel model) {
        // A null model or a null thread id is ignored. Only this screen's thread triggers the mode
        // 5 reload.
        if (model != null && currentConversation != null
                && model.getThreadId() != null && model.getThreadId().equals(currentConversation.getThreadId())) {
            scrollPending = true;
            new ScreenTaskHolder(this, 5).execute();
        }
    }

    public final void onMessageReceived(SMSmsgModel model) {
        // Callers may be on any thread. onMessageChanged starts a task and writes fields, so it is
        // moved onto the UI thread.
        runOnUiThread(() -> onMessageChanged(model));
    }

    /* ================= Selection ================= */

    public final void clearSelection() {
        // chatAdapter is still null if onCreate returned before building it.
        if (chatAdapter != null) {
            chatAdapter.clearSelection();
        }
        selectedMessages.clear();
        selectedCount = 0;
    }

    public final void setSelectionMode(boolean on) {
        isSelectionMode = on;
        binding.selectionToolbar.setVisibility(on ? View.VISIBLE : View.GONE);
        binding.head.setVisibility(on ? View.GONE : View.VISIBLE);
        // Turning it on comes before the first row is selected, so the count is not checked here.
        if (!on) {
            // Turning selection mode off always empties both the adapter's selection and the local
            // copy.
            clearSelection();
        }
    }

    /** Takes the count from the adapter; with nothing left selected the toolbar closes. */
    public final void updateSelectionMode(boolean active) {
        // Replaces the list rather than editing it, so the count always matches the adapter.
        selectedMessages = chatAdapter.getSelectedMessageIds();
        selectedCount = selectedMessages.size();
        binding.selectedCountText.setText(String.valueOf(selectedCount));
        // The toolbar closes here but the adapter's selection is not cleared.
        if (!active || selectedCount == 0) {
            isSelectionMode = false;
            binding.selectionToolbar.setVisibility(View.GONE);
            binding.head.setVisibility(View.VISIBLE);
        }
    }

    /** Asks before deleting the selected messages; the delete runs in ScreenTaskHolder mode 0. */
    public final void startPermittedAction() {
        // The ids are captured when the dialog opens. MultiActionClickListener mode 0 deletes
        // exactly this set, even if the selection changes later.
        ArrayList ids = chatAdapter.getSelectedMessageIds();
        // With nothing selected, no dialog opens and selection mode ends.
        if (ids.isEmpty()) {
            ToastHelper.showCustomToast(this, getString(R.string.no_msg_selected));
            setSelectionMode(false);
            return;
        }
        confirmDialog = new Dialog(this, R.style.CustomDialog);
        confirmDialog.setContentView(R.layout.dialog_delete_chat);
        confirmDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.findViewById(R.id.info_close).setOnClickListener(v -> confirmDialog.dismiss());
        confirmDialog.findViewById(R.id.allow).setOnClickListener(new MultiActionClickListener(0, this, ids));
        confirmDialog.setOnDismissListener(new ChatScreenDismissListener(this, 1));
        confirmDialog.show();
    }

    /** Copies the bodies of the selected messages, one per line. */
    public final void handleSelectedMessages() {
        String text = selectedText();
        if (text.isEmpty()) {
            ToastHelper.showCustomToast(this, getString(R.string.no_msg_selected));
        } else {
            ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copied Text", text));
            ToastHelper.showCustomToast(this, getString(R.string.copy_to_clipboard));
        }
        // The selection is cleared whether or not anything was copied.
        clearSelection();
    }

    /** Stars the selected messages that are not starred and unstars the others. */
    public final void starSelectedMessages() {
        ArrayList<Long> ids = chatAdapter.getSelectedMessageIds();
        if (ids.isEmpty()) {
            ToastHelper.showCustomToast(this, getString(R.string.no_msg_selected));
            return;
        }
        // The spinner shows while the star task works through the ids.
        binding.progressBar.setVisibility(View.VISIBLE);
        // The cast to Object[] passes each id as its own varargs element instead of the whole
        // array as one argument.
        new DialogDismissClickListener(this, 0).execute((Object[]) ids.toArray(new Long[0]));
        setSelectionMode(false);
    }

    private String selectedText() {
        StringBuilder sb = new StringBuilder();
        // These are row positions, not message ids. Any position at or past the end of messageList
        // is skipped.
        for (Object position : chatAdapter.selectedPositions) {
            int index = (Integer) position;
            if (index < messageList.size()) {
                sb.append(messageList.get(index).getBody()).append("\n");
            }
        }
        // Trimming removes the final newline. For example, rows 0 and 2 with bodies "hi" and "ok"
        // give "hi\nok". Bodies that are all blank give "", which leads to the no-selection toast.
        return sb.toString().trim();
    }

    /* ================= Contact ================= */

    public final void onContactHeaderClick() {
        // The current block state goes with the request, and the answer comes back to
        // onActivityResult under request code 123.
        Intent intent = new Intent(this, DetailScreen.class);
        intent.putExtra("from", "chat");
        intent.putExtra("blockscreen", isBlocked);
        startActivityForResult(intent, 123);
    }

    public final void callNumber(String number) {
        // ACTION_DIAL opens the dialer with the number filled in; it places no call and needs no
        // call permission.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public final void callPhoneNumber(String number) {
        callNumber(number);
    }

    public final void requestRequiredPermissions() {
        // All five permissions are asked for together under request code 101.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE}, 101);
    }

    public final void requestSmsAccess() {
        requestRequiredPermissions();
    }

    /* ================= SIMs ================= */

    public final void loadSimList() {
        // A new list is made each time, while loadSims clears and refills subscriptionIds in
        // place.
        simList = new ArrayList<>();
        loadSims(this, simList, subscriptionIds);
    }

    /** Fills sims with the active SIMs in slot order and ids with their subscription ids. */
    public static void loadSims(Context context, List<SimInfo> sims, List<Integer> ids) {
        ids.clear();
        // Without READ_PHONE_STATE, both lists stay empty. sendSms then falls back to the default
        // SMS subscription.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        SubscriptionManager manager = context.getSystemService(SubscriptionManager.class);
        // getActiveSubscriptionInfoList may return null, for example when no SIM is active.
        List<SubscriptionInfo> infos = manager != null ? manager.getActiveSubscriptionInfoList() : null;
        if (infos == null) {
            return;
        }
        for (SubscriptionInfo info : infos) {
            // A SIM whose number is unknown shows an empty number instead of "null".
            String number = info.getNumber() == null ? "" : info.getNumber();
            sims.add(new SimInfo(String.valueOf(info.getDisplayName()), number));
            ids.add(info.getSubscriptionId());
        }
    }

    /** The SIM chosen last: the live choice of this session, else the saved one, else the first. */
    public final int getSelectedSim() {
        // A negative value means no SIM has been picked in this session, so the choice saved under
        // "FsimIntStatic" is used instead.
        int sim = SimChangedReceiver.lastSimState;
        if (sim < 0) {
            sim = AdManager.instance.getPrefInt(this, 0, "FsimIntStatic");
        }
        // The upper bound is at least 1, so with zero SIMs or one SIM only index 0 passes. For
        // example, a saved 1 on a phone with one SIM gives 0.
        return sim >= 0 && sim < Math.max(simList.size(), 1) ? sim : 0;
    }

    /** The SIM icons show only with two or more SIMs, and show the chosen one. */
    public final void updateSimIndicator() {
        boolean dual = simList.size() > 1;
        // Any choice other than 1 shows the icon of the first SIM.
        int icon = getSelectedSim() == 1 ? R.drawable.ic_sim_2 : R.drawable.ic_sim_1;
        binding.simIcon.setVisibility(dual ? View.VISIBLE : View.GONE);
        binding.sendSimIcon.setVisibility(dual ? View.VISIBLE : View.GONE);
        binding.simIcon.setImageResource(icon);
        binding.sendSimIcon.setImageResource(icon);
    }

    public final void refreshSimState() {
        updateSimIndicator();
    }

    private Dialog openSimDialog() {
        simDialog = new Dialog(this, R.style.CustomDialog);
        simDialog.setContentView(R.layout.dialog_two_sim);
        simDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        simDialog.setCanceledOnTouchOutside(true);
        ((TextView) simDialog.findViewById(R.id.tv_sim1)).setText(simList.get(0).name + "   " + simList.get(0).number);
        ((TextView) simDialog.findViewById(R.id.tv_sim2)).setText(simList.get(1).name + "   " + simList.get(1).number);
        return simDialog;
    }

    /** Picks the SIM for the pending send: the typed message, or the scheduled one. */
    public final void showSimPicker() {
        Dialog dialog = openSimDialog();
        // Modes 14 and 15 are bound to the two SIM rows, and mode 16 to the close button.
        dialog.findViewById(R.id.sim1).setOnClickListener(new ChatActionClickListener(this, 14));
        dialog.findViewById(R.id.sim2).setOnClickListener(new ChatActionClickListener(this, 15));
        dialog.findViewById(R.id.ic_close).setOnClickListener(new ChatActionClickListener(this, 16));
        dialog.show();
    }

    /** Picks the SIM that sends text. */
    public final void showSimPickerForMessage(String text) {
        Dialog dialog = openSimDialog();
        dialog.findViewById(R.id.sim1).setOnClickListener(new SimSelectClickListener(this, text, 0));
        dialog.findViewById(R.id.sim2).setOnClickListener(new SimSelectClickListener(this, text, 1));
        dialog.findViewById(R.id.ic_close).setOnClickListener(new ChatActionClickListener(this, 24));
        // Dismissing the picker, whether by a pick, close or an outside tap, clears sendInProgress
        // so another send can begin.
        dialog.setOnDismissListener(d -> sendInProgress = false);
        dialog.show();
    }

    /** Chooses the SIM used from now on, without sending. */
    public final void showSimChoice() {
        // With fewer than two SIMs there is nothing to choose.
        if (simList.size() < 2) {
            return;
        }
        Dialog dialog = openSimDialog();
        dialog.findViewById(R.id.sim1).setOnClickListener(new ChatActionClickListener(this, 27));
        dialog.findViewById(R.id.sim2).setOnClickListener(new ChatActionClickListener(this, 28));
        dialog.findViewById(R.id.ic_close).setOnClickListener(new ChatActionClickListener(this, 24));
        dialog.show();
    }

    /** A SIM was picked for text: it becomes the current SIM and the text goes out on it. */
    public final void selectSim(int sim, String text) {
        // The choice holds for the rest of this session through lastSimState, but it is not
        // written to preferences here, unlike in scheduleMessage.
        SimChangedReceiver.lastSimState = sim;
        sendMessage(sim, text);
    }

    /* ================= Sending ================= */

    /** The pending send on sim: the scheduled message while scheduling, else the typed one. */
    public final void sendWithSim(int sim) {
        // While isScheduled is set, the pick applies to the schedule bar's text and the compose
        // box is ignored.
        if (isScheduled) {
            scheduleMessage(sim);
        } else {
            sendMessage(sim, binding.messageInput.getText().toString().trim());
        }
    }

    public final void sendMessage(int sim) {
        sendWithSim(sim);
    }

    /**
     * Sends text to the conversation's number on sim, stores it in the sent box (the default SMS
     * app writes its own sent messages) and reloads the thread. The sent and delivered reports
     * come back to SmsSendResultReceiver.
     */
    public final void sendMessage(int sim, String text) {
        // Cleared before any check, so the early returns below also leave sendInProgress false.
        sendInProgress = false;
        if (text == null || text.isEmpty()) {
            ToastHelper.showCustomToast(this, getString(R.string.msg_cannot_empty));
            return;
        }
        messageSent = false;
        sendFinished = false;
        sendFailCount = 0;
        // The SIM index is passed as it is; sendSms maps it to a subscription id.
        if (!sendSms(this, subscriptionIds, sim, currentConversation.getPhonenumber(), text)) {
            ToastHelper.showCustomToast(this, getString(R.string.fail_to_send_msg));
            return;
        }
        // The input is cleared only after a successful send, so a failed send keeps the typed
        // text.
        binding.messageInput.setText("");
        // Tells the main screen that its list must be reloaded.
        MainScreen.reloadRequired = true;
        scrollPending = true;
        // The send button stops taking clicks until a report arrives or the delayed task below
        // runs.
        binding.sendButton.setClickable(false);
        new ScreenTaskHolder(this, 3).execute();
        // Marks the send finished if no report has come within five seconds.
        handler.postDelayed(new ChatScreenUpdateTask(this, 2), 5000L);
    }

    /**
     * Sends text to number on the SIM at index sim and stores it in the sent box, as the default
     * SMS app writes its own sent messages. The reports come back as SMS_SENT and SMS_DELIVERED
     * broadcasts. False when the radio refused the message.
     */
    public static boolean sendSms(Context context, List<Integer> subscriptionIds, int sim, String number, String text) {
        // An index past the end, such as when no SIM list could be read, falls back to the default
        // SMS subscription. That may be the invalid id -1, which leads to the default SmsManager
        // below.
        int subscriptionId = sim < subscriptionIds.size() ? subscriptionIds.get(sim) : SubscriptionManager.getDefaultSmsSubscriptionId();
        try {
            SmsManager smsManager;
            // From API 31 the SmsManager is taken from the system service and narrowed to the
            // subscription; older versions use the static factories.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                smsManager = context.getSystemService(SmsManager.class);
                if (subscriptionId >= 0) {
                    smsManager = smsManager.createForSubscriptionId(subscriptionId);
                }
            } else {
                smsManager = subscriptionId >= 0 ? SmsManager.getSmsManagerForSubscriptionId(subscriptionId) : SmsManager.getDefault();
            }
            // divideMessage splits the text into carrier-sized parts. Each part gets its own sent
            // and delivered intent, so a text in 3 parts uses request codes 0, 1 and 2.
            ArrayList<String> parts = smsManager.divideMessage(text);
            ArrayList<PendingIntent> sent = new ArrayList<>();
            ArrayList<PendingIntent> delivered = new ArrayList<>();
            for (int i = 0; i < parts.size(); i++) {
                // setPackage makes the broadcast explicit to this app, which the not-exported
                // receivers need. FLAG_IMMUTABLE is required for PendingIntents from API 31.
                sent.add(PendingIntent.getBroadcast(context, i, new Intent("SMS_SENT").setPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE));
                delivered.add(PendingIntent.getBroadcast(context, i, new Intent("SMS_DELIVERED").setPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE));
            }
            smsManager.sendMultipartTextMessage(number, null, parts, sent, delivered);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(Telephony.Sms.ADDRESS, number);
        values.put(Telephony.Sms.BODY, text);
        values.put(Telephony.Sms.DATE, System.currentTimeMillis());
        // A message sent from here is stored as read and seen, so it never counts as unread.
        values.put(Telephony.Sms.READ, 1);
        values.put(Telephony.Sms.SEEN, 1);
        values.put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_SENT);
        // The subscription column is written only when a real subscription id was found.
        if (subscriptionId >= 0) {
            values.put(Telephony.Sms.SUBSCRIPTION_ID, subscriptionId);
        }
        try {
            context.getContentResolver().insert(Telephony.Sms.Sent.CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /* ================= Scheduling ================= */

    /** The schedule dialog: three preset times, a picked date and time, set and cancel. */
    public final void showScheduleOptions() {
        // Each opening starts from now, with no option marked.
        scheduleCalendar = Calendar.getInstance();
        currentCalendar = Calendar.getInstance();
        scheduleOption = 0;
        scheduleDialog = new Dialog(this, R.style.CustomDialog);
        scheduleDialog.setContentView(R.layout.dialog_schedule);
        scheduleDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scheduleDialog.setCanceledOnTouchOutside(true);
        scheduleDialog.findViewById(R.id.opt_today_evening).setOnClickListener(new ChatActionClickListener(this, 18));
        scheduleDialog.findViewById(R.id.opt_tonight).setOnClickListener(new ChatActionClickListener(this, 19));
        scheduleDialog.findViewById(R.id.opt_tomorrow).setOnClickListener(new ChatActionClickListener(this, 20));
        scheduleDialog.findViewById(R.id.opt_custom).setOnClickListener(new ChatActionClickListener(this, 21));
        scheduleDialog.findViewById(R.id.tv_set).setOnClickListener(new ChatActionClickListener(this, 22));
        scheduleDialog.findViewById(R.id.tv_cancel).setOnClickListener(new ChatActionClickListener(this, 23));
        selectScheduleOption(0);
        scheduleDialog.show();
    }

    /** Marks option 1 to 4 as chosen in the schedule dialog; 0 marks none. */
    public final void selectScheduleOption(int option) {
        if (scheduleDialog == null) {
            return;
        }
        // Entry i of this array belongs to option i + 1, so option 0 leaves every radio
        // unselected.
        int[] radios = {R.id.iv_opt_today_evening, R.id.iv_opt_tonight, R.id.iv_opt_tomorrow, R.id.iv_opt_custom};
        for (int i = 0; i < radios.length; i++) {
            ((ImageView) scheduleDialog.findViewById(radios[i])).setImageResource(
                    i + 1 == option ? R.drawable.l_ic_select_radio : R.drawable.l_ic_unseleted_radio);
        }
    }

    public final void showScheduleState(int option) {
        scheduleOption = option;
        selectScheduleOption(option);
    }

    /** Swaps the compose bar for the schedule bar, carrying over the typed text. */
    public final void showScheduleView() {
        binding.scheduleLayout.setVisibility(View.VISIBLE);
        binding.sendLayout.setVisibility(View.GONE);
        binding.attachLayout.setVisibility(View.GONE);
        // The typed text moves to the schedule bar, the cursor goes to its end, and only then is
        // the compose box cleared.
        binding.etScheduledMessage.setText(binding.messageInput.getText());
        binding.etScheduledMessage.setSelection(binding.etScheduledMessage.length());
        binding.messageInput.setText("");
    }

    /**
     * Saves the scheduled message for the chosen time; ScheduledScreen lists it and
     * ScheduledSmsReceiver sends it then. The SIM is kept in the saved choice so the message goes
     * out on it.
     */
    public final void scheduleMessage(int sim) {
        String text = binding.etScheduledMessage.getText().toString().trim();
        if (text.isEmpty()) {
            ToastHelper.showCustomToast(this, getString(R.string.msg_cannot_empty));
            return;
        }
        // A time not later than now is refused. This includes the untouched value that
        // showScheduleOptions set to now.
        if (scheduleCalendar.getTimeInMillis() <= System.currentTimeMillis()) {
            ToastHelper.showError(this, getString(R.string.select_future_time));
            return;
        }
        SimChangedReceiver.lastSimState = sim;
        // The SIM is saved to preferences, so the choice outlasts this session.
        AdManager.instance.putPrefInt(this, sim, "FsimIntStatic");
        // The remainder lies between 0 and Integer.MAX_VALUE - 1, so the cast to int never turns
        // negative.
        int customId = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
        ScheduledMsg scheduled = new ScheduledMsg(currentConversation.getPhonenumber(), text, scheduleCalendar.getTimeInMillis(), customId);
        // The DAO write runs on a worker thread instead of the UI thread.
        new Thread(() -> messageDao.updateScheduled(scheduled)).start();
        ScheduledSmsReceiver.schedule(this, scheduled);
        binding.etScheduledMessage.setText("");
        isScheduled = false;
        scheduleOption = 0;
        // updateReplyBar hides the schedule bar and brings back the compose bar or the no-reply
        // bar.
        updateReplyBar();
        ToastHelper.showSuccess(this, getString(R.string.message_scheduled));
    }

    /* ================= Ads ================= */

    /** The banner slot itself shows only under the no-reply bar (updateReplyBar). */
    private void loadBanner() {
        if (AdManager.bannerEnabled.equals("yes")) {
            loadBannerAd(this, AdManager.chatScreenGoogleBanner, bannerContainer, bannerShimmer);
        }
    }

    public final void loadBannerAd(Context context, String adUnitId, LinearLayout container, ShimmerFrameLayout shimmer) {
        // The view is kept in a field so onDestroy can destroy it.
        bannerAdView = new AdView(context);
        bannerAdView.setAdUnitId(adUnitId);
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", AdManager.packagePrefix);
        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Before layout the container's width is 0, so the screen width is used instead. The
        // pixels are then turned into dp: for example, 1080 px at density 2.75 gives 392 dp for
        // the adaptive size.
        float width = container.getWidth() == 0 ? metrics.widthPixels : container.getWidth();
        bannerAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (width / metrics.density)));
        // Listener mode 0 gets the shimmer and the container so it can update the slot once the
        // load ends.
        bannerAdView.setAdListener(new ChatBannerAdListener(this, shimmer, container, context, 0));
        bannerAdView.loadAd(request);
    }

    /** Shows the next "more apps" entry in the banner slot in place of an ad. */
    public final void showMoreAppBanner(ShimmerFrameLayout shimmer) {
        shimmer.setVisibility(View.GONE);
        View view = getLayoutInflater().inflate(R.layout.banner_clone, null);
        // Any earlier content of the slot is removed, so only the one entry shows.
        bannerContainer.removeAllViews();
        bannerContainer.addView(view);
        // The returned index must be valid for RConfigManag.moreappList.
        int position = nextMoreApp();
        MappData app = RConfigManag.moreappList.get(position);
        // A failed icon load is ignored, so the title and description still show.
        try {
            Glide.with(this).load(app.getAppIcon()).into((ImageView) view.findViewById(R.id.app_icon));
        } catch (Exception ignored) {
        }
        ((TextView) view.findViewById(R.id.app_title)).setText(app.getAppName());
        ((TextView) view.findViewById(R.id.app_des)).setText(app.getAppDescription());
        // Mode 0 handles a tap on the whole entry, and mode 1 a tap on its action button; both
        // carry the same position.
        view.setOnClickListener(new MoreAppBannerClickListener(this, position, 0));
        ((Button) view.findViewById(R.id.button_action)).setOnClickListener(new MoreAppBannerClickListener(this, position, 1));
    }
}
