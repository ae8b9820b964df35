/*
 * Feeds a RecyclerView with SMS rows in one of three modes fixed at construction: a conversation's
 * messages, a starred conversation's messages, or a list of starred messages. The item count, view
 * type, holder creation and bind all switch on viewType. In the two chat modes each row is drawn
 * either as a received bubble on the start side or as a sent bubble on the end side, with a date
 * header, time, link handling, OTP copy chip, star icon and selection checkmarks. Selection lives
 * in selectedPositions as row positions. Each bind redraws the checkmarks from it,
 * getSelectedMessageIds maps it back to message ids, and clearSelection and setItems empty it.
 */
package com.galvimex.textmessages;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.graphics.Color;
import android.provider.Telephony;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvimex.textmessages.db.MsgDB;
import com.galvimex.textmessages.model.MessageEach;
import com.galvimex.textmessages.model.StarredMsg;
import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.screens.StarredChatScreen;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Every method branches on the viewType field rather than on the RecyclerView view type argument,
 * so one instance never mixes row kinds.
 */
public final class ChatMessageAdapter extends BaseRecyclerAdapter {
    /**
     * In modes 0 and 1 this is a HashSet of boxed Integer row positions. In mode 2 the count and
     * bind read it instead as a List of MessageEach rows to display.
     */
    public Collection selectedPositions;
    /**
     * In modes 0 and 1 this is the ArrayList of MessageEach shown as rows. The mode 2 bind casts
     * it to an Activity and hands it to Glide.
     */
    public Object items;
    /**
     * Holds the same object as activity in both chat constructors; the bind casts it to the
     * concrete screen to read whether its selection bar is visible.
     */
    public Object screen;
    public Activity activity;
    /**
     * In the chat modes onCreateViewHolder fills this with the theme's textDefaultColor for
     * received text. The mode 2 bind compares it to 1 to decide whether to load contact photos.
     */
    public int textColor;
    /**
     * Queried on every chat bind for the star state, and in mode 2 for the starred record behind
     * each row.
     */
    public MessageDao starredMsgDao;
    // 0 = chat screen, 1 = starred chat screen, 2 = starred list
    public final int viewType;

    /**
     * Starred-conversation mode (1). The screen serves as both screen and activity, the selection
     * starts empty, and the star DAO comes from the shared MsgDB instance.
     */
    public ChatMessageAdapter(ArrayList<MessageEach> messages, StarredChatScreen screen) {
        this.viewType = 1;
        this.selectedPositions = new HashSet();
        this.items = messages;
        this.screen = screen;
        this.activity = screen;
        this.starredMsgDao = MsgDB.getInstance(screen).getMessageDao();
    }

    /**
     * Chat mode (0). It uses the same wiring as the starred constructor, with the ChatScreen as
     * both screen and activity.
     */
    public ChatMessageAdapter(ArrayList<MessageEach> normalMessages, ChatScreen screen) {
        this.viewType = 0;
        this.selectedPositions = new HashSet();
        this.items = normalMessages;
        this.screen = screen;
        this.activity = screen;
        this.starredMsgDao = MsgDB.getInstance(screen).getMessageDao();
    }

    /**
     * Starred-list mode (2) sets only viewType. The count and bind read selectedPositions, items,
     * activity, textColor and starredMsgDao, so a caller must assign these public fields before
     * the list is laid out, or those reads hit null.
     */
    public ChatMessageAdapter() {
        this.viewType = 2;
    }

    @Override
    public final int getItemCount() {
        // Modes 0 and 1 count the message list. Mode 2 counts selectedPositions, which in that
        // mode holds the messages themselves.
        switch (viewType) {
            case 0:
                return ((ArrayList<MessageEach>) this.items).size();
            case 1:
                return ((ArrayList<MessageEach>) this.items).size();
            default:
                return ((List<MessageEach>) this.selectedPositions).size();
        }
    }

    @Override
    public long getItemId(int position) {
        // In chat mode the id is the row index, not the message id, so inserting a message above a
        // row changes that row's id.
        switch (viewType) {
            case 0:
                return position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The fall-through from case 0 gives both chat modes the position itself as the view type.
        // Every row therefore has its own type, and RecyclerView only reuses a holder for the same
        // position. onCreateViewHolder ignores this value.
        switch (viewType) {
            case 0:

            case 1:
                return position;
        }
        return super.getItemViewType(position);
    }

    @Override
    public final void onBindViewHolder(final BaseViewHolder baseViewHolder, int i) {
        Calendar targetCal;
        DateFormat eachTimeFormat;
        final ChatItemViewHolder chatItemViewHolder;
        switch (viewType) {
            case 0:

                chatItemViewHolder = (ChatItemViewHolder) baseViewHolder;
                MessageEach msgObj;
                try {
                    // A position beyond the list, or a failure reading it, leaves the holder
                    // untouched instead of throwing.
                    if (i < ((ArrayList<MessageEach>) this.items).size()) {
                        msgObj = ((ArrayList<MessageEach>) this.items).get(i);
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    return;
                }
                ChatScreen chtScrn;
                String eachMessage;
                try {
                    chtScrn = (ChatScreen) this.activity;
                    // Type 1 is Telephony's inbox type. Received messages get the app theme colour
                    // for links, and every other type gets white to show on the sent background.
                    if (msgObj.getMessageType() == 1) {
                        chatItemViewHolder.countText.setLinkTextColor(ContextCompat.getColor(chtScrn, R.color.app_theme_color));
                    } else {
                        chatItemViewHolder.countText.setLinkTextColor(Color.WHITE);
                    }
                    eachMessage = msgObj.getBody();
                } catch (Exception e) {
                    return;
                }
                View localItemLayout = chatItemViewHolder.itemView;
                try {
                    // A null body collapses the row to zero height instead of removing it, so
                    // positions still match the list. A later bind with a body gives the height
                    // back.
                    if (eachMessage == null) {
                        ViewGroup.LayoutParams params = localItemLayout.getLayoutParams();
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        params.height = 0;
                        localItemLayout.setLayoutParams(params);
                        return;
                    }
                    // Needed because holders are reused. A row that an earlier bind collapsed for
                    // a null body or a draft must regain its height before it shows a real
                    // message.
                    restoreCollapsedRow(localItemLayout);
                    // hh:mm gives a 12-hour clock with an AM/PM marker in the device locale, so a
                    // message at 14:05 shows as 02:05 plus the locale's PM marker.
                    eachTimeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                    Calendar systemCal = Calendar.getInstance();
                    systemCal.setTimeInMillis(System.currentTimeMillis());
                    targetCal = Calendar.getInstance();
                    targetCal.setTimeInMillis(msgObj.getDate());
                    // The header text is computed for every row; whether it is visible is decided
                    // further down from the gap to the neighbouring message.
                    String todaydateFormat = MessageDateUtils.formatTimeHead(msgObj.getDate());
                    if (systemCal.get(Calendar.YEAR) == targetCal.get(Calendar.YEAR)) {
                        systemCal.get(Calendar.DAY_OF_YEAR);
                        targetCal.get(Calendar.DAY_OF_YEAR);
                    }
                    // Type 3 is Telephony's draft type. Drafts do not get their text set here
                    // because they are collapsed to zero height at the end of this bind.
                    if (msgObj.getMessageType() != Telephony.TextBasedSmsColumns.MESSAGE_TYPE_DRAFT) {
                        chatItemViewHolder.countText.setText(msgObj.getBody());
                    }
                    String smsPhoneNo2 = msgObj.getAddress();
                    String smsBody2 = msgObj.getBody();
                    boolean highlightNumber = false;

                    // Highlight inbox messages from non-numeric senders that contain a 10-digit number
                    if (msgObj.getMessageType() == Telephony.TextBasedSmsColumns.MESSAGE_TYPE_INBOX && smsPhoneNo2 != null && !smsPhoneNo2.matches("[0-9]+")) {
                        // String.matches needs the whole body to match, and . does not cross line
                        // breaks, so a body with a newline never matches. The \b boundaries reject
                        // longer digit runs: 9876543210 matches, but 98765432101 does not.
                        if (smsBody2 != null && smsBody2.matches(".*\\b\\d{10}\\b.*")) {
                            // highlightNumber carries this blue into the inbox branch below, which
                            // would otherwise reset the text colour to textColor.
                            chatItemViewHolder.countText.setTextColor(Color.BLUE);
                            highlightNumber = true;
                        }
                    }
                    TextView textheader = chatItemViewHolder.subjectText;
                    View lnrMain = chatItemViewHolder.contentLayout;
                    TextView chtTim = chatItemViewHolder.dateText;
                    ImageView imgFav = chatItemViewHolder.avatarImage;


                    textheader.setText(todaydateFormat);
                    chtTim.setText(eachTimeFormat.format(targetCal.getTime()));
                    try {
                        // The header and divider show when this message is more than an hour after
                        // the previous one, or, for the first row, more than an hour before now.
                        // Because the 6-hour, 30-day and 1-year limits all exceed one hour, the
                        // hour test alone decides. Example: previous at 10:00 and this at 10:45
                        // gives 2,700,000 ms, so hidden; at 11:30 it gives 5,400,000 ms, so shown.
                        MessageEach sms = ((ArrayList<MessageEach>) this.items).get(i);

                        if (i > 0) {
                            MessageEach preSms = ((ArrayList<MessageEach>) this.items).get(i - 1);

                            long timeDifference = sms.getDate() - preSms.getDate();
                            boolean isHourDifference = timeDifference > 3600000;
                            boolean isSixHourDifference = timeDifference > 21600000; // 6 hours in milliseconds
                            boolean isYearDifference = timeDifference > 31536000000L; // 1 year in milliseconds
                            boolean isMonthDifference = timeDifference > 2592000000L; // 30 days in milliseconds
                            if (isHourDifference || isSixHourDifference || isYearDifference || isMonthDifference) {
                                chatItemViewHolder.subjectText.setVisibility(View.VISIBLE);
                                chatItemViewHolder.swipeLayout.setVisibility(View.VISIBLE);
                            } else {
                                chatItemViewHolder.subjectText.setVisibility(View.GONE);
                                chatItemViewHolder.swipeLayout.setVisibility(View.GONE);
                            }
                        } else {
                            long currentTime = System.currentTimeMillis();
                            long timeDifference = currentTime - sms.getDate();
                            boolean isHourDifference = timeDifference > 3600000;
                            boolean isSixHourDifference = timeDifference > 21600000; // 6 hours in milliseconds
                            boolean isYearDifference = timeDifference > 31536000000L; // 1 year in milliseconds
                            boolean isMonthDifference = timeDifference > 2592000000L; // 30 days in milliseconds
                            if (isHourDifference || isSixHourDifference || isYearDifference || isMonthDifference) {
                                chatItemViewHolder.subjectText.setVisibility(View.VISIBLE);
                                chatItemViewHolder.swipeLayout.setVisibility(View.VISIBLE);
                            } else {
                                chatItemViewHolder.subjectText.setVisibility(View.GONE);
                                chatItemViewHolder.swipeLayout.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {

                    }
                    // These casts require the three views to sit in a LinearLayout; any other
                    // parent throws and the outer catch ends the bind.
                    LinearLayout.LayoutParams lnrlp = (LinearLayout.LayoutParams) lnrMain.getLayoutParams();
                    LinearLayout.LayoutParams lnrTime = (LinearLayout.LayoutParams) chtTim.getLayoutParams();
                    LinearLayout.LayoutParams lnrImage = (LinearLayout.LayoutParams) imgFav.getLayoutParams();


                    String smsBody = msgObj.getBody();


                    ChatScreen chatScreen = (ChatScreen) this.screen;
                    View localItemLL = chatItemViewHolder.itemLayout;
                    TextView mesTxt = chatItemViewHolder.countText;
                    int msgType = 0;

                    if (smsBody == null && msgObj.getBody().isEmpty() && msgObj.getBody() != "") {
                        msgType = 0;
                    } else {
                        // Only the inbox type is styled as received. Every other type, including
                        // outbox and failed, takes the sent style on the end side.
                        if (msgObj.getMessageType() == Telephony.TextBasedSmsColumns.MESSAGE_TYPE_INBOX) {
                            lnrlp.gravity = Gravity.START;
                            lnrTime.gravity = Gravity.START;
                            lnrImage.gravity = Gravity.END;
                            localItemLL.setBackgroundResource(R.drawable.bg_received_msg);
                            // Received text uses the theme colour resolved at holder creation
                            // unless the ten-digit highlight applied.
                            mesTxt.setTextColor(highlightNumber ? Color.BLUE : textColor);
                            msgType = 1;
                            Linkify.addLinks(mesTxt, Linkify.ALL);
                        } else {
                            lnrlp.gravity = Gravity.END;
                            lnrTime.gravity = Gravity.END;
                            lnrImage.gravity = Gravity.START;
                            localItemLL.setBackgroundResource(R.drawable.bg_send_msg);
                            mesTxt.setTextColor(chtScrn.getResources().getColor(R.color.white));

                            // A status of -1, Telephony's STATUS_NONE, hides the TvSend indicator;
                            // any other status shows it.
                            int status = msgObj.getStatus();

                            View checkTxt = chatItemViewHolder.bodyText;
                            if (status == -1) {
                                checkTxt.setVisibility(View.GONE);
                            } else {
                                checkTxt.setVisibility(View.VISIBLE);
                            }
                            mesTxt.setLinkTextColor(Color.WHITE);
                            // Linkify runs on every bind because setText above replaces the text
                            // and drops spans from the earlier bind.
                            Linkify.addLinks(mesTxt, Linkify.ALL);
                            msgType = 2;
                        }
                        lnrMain.setLayoutParams(lnrlp);

                        // While the selection bar is visible, the text gets no movement method, so
                        // tapping a link does not open it during selection.
                        if (chatScreen.binding.selectionLayout.getVisibility() == View.VISIBLE) {
                            mesTxt.setMovementMethod(null);
                        } else {
                            mesTxt.setMovementMethod(LinkMovementMethod.getInstance());
                        }

                    }

                    // The chip is made visible only when CursorUtil extracted a non-empty code;
                    // for an empty code its visibility stays as the holder last had it. The click
                    // handler receives the extracted code.
                    boolean isOtp = CursorUtil.isOtpMessage(msgObj.getBody());
                    TextView textView = chatItemViewHolder.timeText;
                    if (isOtp) {
                        String otpDate = CursorUtil.extractOtp(msgObj.getBody());
                        if (!otpDate.isEmpty()) {
                            textView.setVisibility(View.VISIBLE);
                        }
                        textView.setText(otpDate);
                        textView.setOnClickListener(new MenuClickHandler(1, this, otpDate));
                    } else {
                        textView.setVisibility(View.GONE);
                    }

                    // contains(i) autoboxes the row index to match the Integer positions stored in
                    // the set. Both checkmarks get the same drawable, and only one side is shown
                    // below.
                    boolean isSelected = this.selectedPositions.contains(i);

                    ImageView imageViewHolderRightArrow = chatItemViewHolder.checkIconSecond;
                    ImageView imageViewHolderLeftArrow = chatItemViewHolder.checkIconFirst;

                    if (isSelected) {
                        imageViewHolderLeftArrow.setImageResource(R.drawable.ic_chat_item_select);
                        imageViewHolderRightArrow.setImageResource(R.drawable.ic_chat_item_select);
                    } else {
                        imageViewHolderLeftArrow.setImageResource(R.drawable.ic_chat_item_un_select);
                        imageViewHolderRightArrow.setImageResource(R.drawable.ic_chat_item_un_select);
                    }

                    // Checkmarks appear only in selection mode: on the start side for received
                    // rows and on the end side for sent rows. With msgType 0 their visibility is
                    // left unchanged.
                    if (chatScreen.binding.selectionLayout.getVisibility() == View.VISIBLE) {
                        if (msgType == 1) {
                            imageViewHolderLeftArrow.setVisibility(View.VISIBLE);
                            imageViewHolderRightArrow.setVisibility(View.GONE);
                        } else if (msgType == 2) {
                            imageViewHolderLeftArrow.setVisibility(View.GONE);
                            imageViewHolderRightArrow.setVisibility(View.VISIBLE);
                        }
                    } else {
                        imageViewHolderLeftArrow.setVisibility(View.GONE);
                        imageViewHolderRightArrow.setVisibility(View.GONE);
                    }

                    // Set OnClickListeners for view elements
                    imageViewHolderLeftArrow.setOnClickListener(new ClickForwarder(chatItemViewHolder, 0));
                    // Each bind installs new listeners that carry this holder, so stale ones from
                    // a previous bind are replaced.
                    imageViewHolderRightArrow.setOnClickListener(new ClickForwarder(chatItemViewHolder, 1));
                    mesTxt.setOnClickListener(new ClickForwarder(chatItemViewHolder, 2));
                    mesTxt.setOnLongClickListener(new LongClickForwarder(chatItemViewHolder, 0));

                    // The row click receives the bound position and bubble type, so toggling
                    // selection acts on this exact row.
                    localItemLL.setOnClickListener(new SelectionToggleListener(this, i, chatItemViewHolder, msgType, 0));
                    localItemLL.setOnLongClickListener(new ChatItemLongClickListener(this, msgType, chatItemViewHolder, 1));
                    // A null DAO result counts as not starred. INVISIBLE rather than GONE keeps
                    // the star's space, so the row layout does not shift when a message is
                    // starred.
                    Boolean isMsgStarred = starredMsgDao.isMessageStarred(msgObj.getMessageId());
                    if (isMsgStarred != null && isMsgStarred) {
                        imgFav.setVisibility(View.VISIBLE);
                        if (msgType == 1) {
                            imgFav.setImageResource(R.drawable.star_l);
                        } else {
                            imgFav.setImageResource(R.drawable.star_b);
                        }
                    } else {
                        imgFav.setVisibility(View.INVISIBLE);
                    }
                    imgFav.setOnClickListener(new MessageClickListener(this, msgObj, chatItemViewHolder, 1));
                    // Drafts stay in the list so positions keep matching the data, but they are
                    // collapsed after all other binding.
                    if (msgObj.getMessageType() == Telephony.TextBasedSmsColumns.MESSAGE_TYPE_DRAFT) {
                        ViewGroup.LayoutParams params = localItemLayout.getLayoutParams();
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        params.height = 0;
                        localItemLayout.setLayoutParams(params);
                    }
                    // The count is rewritten on every chat bind, so the selection bar is refreshed
                    // whenever any row is redrawn, including after clearSelection's full refresh.
                    int size = this.selectedPositions.size();
                    chatScreen.binding.selectedCountText.setText(String.valueOf(size));

                    break;
                } catch (Exception e) {

                }
                break;

            case 1:
                // This mirrors chat mode with the MessageStarCallback holder. It differs in four
                // ways: draft bodies are still set before collapsing, there is no ten-digit
                // highlight, the selected count is not updated, and the star icon is refreshed
                // only inside the styled branch.
                final MessageStarCallback starItemView = (MessageStarCallback) baseViewHolder;
                ArrayList<MessageEach> eachMessage2 = (ArrayList<MessageEach>) this.items;
                MessageEach msgObj2;
                String eachMessage3;
                try {
                    // As in chat mode, an out-of-range position or a failed read returns without
                    // binding.
                    if (i < eachMessage2.size()) {
                        msgObj2 = eachMessage2.get(i);
                    } else {
                        return;
                    }
                    eachMessage3 = msgObj2.getBody();
                } catch (Exception e) {
                    return;
                }
                View localItemLayout2 = starItemView.itemView;
                try {
                    // A null body collapses the row exactly as in chat mode.
                    if (eachMessage3 == null) {
                        ViewGroup.LayoutParams params = localItemLayout2.getLayoutParams();
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        params.height = 0;
                        localItemLayout2.setLayoutParams(params);
                        return;
                    }
                    // Restores a height that an earlier null body or draft took away from this
                    // reused holder.
                    restoreCollapsedRow(localItemLayout2);
                    eachTimeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                    Calendar systemCal = Calendar.getInstance();
                    systemCal.setTimeInMillis(System.currentTimeMillis());
                    targetCal = Calendar.getInstance();
                    targetCal.setTimeInMillis(msgObj2.getDate());
                    String todaydateFormat = MessageDateUtils.formatTimeHead(msgObj2.getDate());
                    if (systemCal.get(Calendar.YEAR) == targetCal.get(Calendar.YEAR)) {
                        systemCal.get(Calendar.DAY_OF_YEAR);
                        targetCal.get(Calendar.DAY_OF_YEAR);
                    }
                    TextView textView = starItemView.chatText;
                    View lnrMain = starItemView.chatMainLayout;
                    TextView chtTim = starItemView.eachTimeText;
                    ImageView imgFav = starItemView.favIcon;

                    // The body is set unconditionally here, drafts included, before any collapse
                    // at the end.
                    textView.setText(msgObj2.getBody());
                    starItemView.timeHeadText.setText(todaydateFormat);
                    chtTim.setText(eachTimeFormat.format(targetCal.getTime()));
                    try {
                        MessageEach sms = eachMessage2.get(i);
                        if (i > 0) {
                            MessageEach preSms = eachMessage2.get(i - 1);

                            long timeDifference = sms.getDate() - preSms.getDate();
                            boolean isHourDifference = timeDifference > 3600000;
                            boolean isSixHourDifference = timeDifference > 21600000; // 6 hours in milliseconds
                            boolean isYearDifference = timeDifference > 31536000000L; // 1 year in milliseconds
                            boolean isMonthDifference = timeDifference > 2592000000L; // 30 days in milliseconds
                            if (isHourDifference || isSixHourDifference || isYearDifference || isMonthDifference) {
                                starItemView.timeHeadText.setVisibility(View.VISIBLE);
                                starItemView.lineLayout.setVisibility(View.VISIBLE);
                            } else {
                                starItemView.timeHeadText.setVisibility(View.GONE);
                                starItemView.lineLayout.setVisibility(View.GONE);
                            }
                        } else {
                            long currentTime = System.currentTimeMillis();
                            long timeDifference = currentTime - sms.getDate();
                            boolean isHourDifference = timeDifference > 3600000;
                            boolean isSixHourDifference = timeDifference > 21600000; // 6 hours in milliseconds
                            boolean isYearDifference = timeDifference > 31536000000L; // 1 year in milliseconds
                            boolean isMonthDifference = timeDifference > 2592000000L; // 30 days in milliseconds
                            if (isHourDifference || isSixHourDifference || isYearDifference || isMonthDifference) {
                                starItemView.timeHeadText.setVisibility(View.VISIBLE);
                                starItemView.lineLayout.setVisibility(View.VISIBLE);
                            } else {
                                starItemView.timeHeadText.setVisibility(View.GONE);
                                starItemView.lineLayout.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {

                    }

                    LinearLayout.LayoutParams lnrlp2 = (LinearLayout.LayoutParams) lnrMain.getLayoutParams();
                    LinearLayout.LayoutParams lnrTime2 = (LinearLayout.LayoutParams) chtTim.getLayoutParams();
                    LinearLayout.LayoutParams lnrImage2 = (LinearLayout.LayoutParams) imgFav.getLayoutParams();


                    StarredChatScreen starredScreen = (StarredChatScreen) this.screen;
                    View homeViewGroup = starItemView.smsLayout;
                    int msgType = 0;

                    if (msgObj2.getBody().isEmpty() && msgObj2.getBody() != "") {
                        msgType = 0;
                    } else {
                        if (msgObj2.getMessageType() == Telephony.TextBasedSmsColumns.MESSAGE_TYPE_INBOX) {
                            lnrlp2.gravity = Gravity.START;
                            lnrTime2.gravity = Gravity.START;
                            lnrImage2.gravity = Gravity.END;
                            homeViewGroup.setBackgroundResource(R.drawable.bg_received_msg);
                            // The local copy shadows the field; it holds the theme colour resolved
                            // when this holder was created.
                            int textColor = this.textColor;
                            textView.setTextColor(textColor);
                            msgType = 1;
                            Linkify.addLinks(textView, Linkify.ALL);
                        } else {
                            lnrlp2.gravity = Gravity.END;
                            lnrTime2.gravity = Gravity.END;
                            lnrImage2.gravity = Gravity.START;
                            homeViewGroup.setBackgroundResource(R.drawable.bg_send_msg);
                            textView.setTextColor(((StarredChatScreen) this.activity).getResources().getColor(R.color.white));

                            int status = msgObj2.getStatus();
                            View textViewCheck = starItemView.sendStatusText;
                            if (status == -1) {
                                textViewCheck.setVisibility(View.GONE);
                            } else {
                                textViewCheck.setVisibility(View.VISIBLE);
                            }
                            textView.setLinkTextColor(Color.WHITE);
                            Linkify.addLinks(textView, Linkify.ALL);
                            msgType = 2;
                        }

                        // Links are disabled during selection for the same reason as in chat mode.
                        if (starredScreen.binding.selectionLayout.getVisibility() == View.VISIBLE) {
                            textView.setMovementMethod(null);
                        } else {
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                        // Star state comes from the same DAO as in chat mode: the start-side star
                        // drawable for received rows, the other for sent rows.
                        if (starredMsgDao.isMessageStarred(msgObj2.getMessageId())) {
                            imgFav.setVisibility(View.VISIBLE);
                            if (msgType == 1) {
                                imgFav.setImageResource(R.drawable.star_l);
                            } else {
                                imgFav.setImageResource(R.drawable.star_b);
                            }
                        } else {
                            imgFav.setVisibility(View.INVISIBLE);
                        }
                        lnrMain.setLayoutParams(lnrlp2);
                    }

                    // Same OTP chip logic as chat mode, with handler code 2 instead of 1.
                    boolean isOtp = CursorUtil.isOtpMessage(msgObj2.getBody());
                    TextView textView2 = starItemView.copyOtpText;
                    if (isOtp) {
                        String otpDate = CursorUtil.extractOtp(msgObj2.getBody());
                        if (!otpDate.isEmpty()) {
                            textView2.setVisibility(View.VISIBLE);
                        }
                        textView2.setText(otpDate);
                        textView2.setOnClickListener(new MenuClickHandler(2, this, otpDate));
                    } else {
                        textView2.setVisibility(View.GONE);
                    }
                    boolean isSelected = this.selectedPositions.contains(i);

                    ImageView IsSelect = starItemView.rightSelectIcon;
                    ImageView isUnselect = starItemView.leftSelectIcon;

                    if (isSelected) {
                        isUnselect.setImageResource(R.drawable.ic_chat_item_select);
                        IsSelect.setImageResource(R.drawable.ic_chat_item_select);
                    } else {
                        isUnselect.setImageResource(R.drawable.ic_chat_item_un_select);
                        IsSelect.setImageResource(R.drawable.ic_chat_item_un_select);
                    }

                    // Checkmark placement follows the same received/sent rule as chat mode.
                    if (starredScreen.binding.selectionLayout.getVisibility() == View.VISIBLE) {
                        if (msgType == 1) {
                            isUnselect.setVisibility(View.VISIBLE);
                            IsSelect.setVisibility(View.GONE);
                        } else if (msgType == 2) {
                            isUnselect.setVisibility(View.GONE);
                            IsSelect.setVisibility(View.VISIBLE);
                        }
                    } else {
                        isUnselect.setVisibility(View.GONE);
                        IsSelect.setVisibility(View.GONE);
                    }


                    isUnselect.setOnClickListener(new StarredClickForwarder(starItemView, 0));
                    IsSelect.setOnClickListener(new StarredClickForwarder(starItemView, 1));
                    textView.setOnClickListener(new StarredClickForwarder(starItemView, 2));
                    textView.setOnLongClickListener(new LongClickForwarder(starItemView, 1));
                    // The row click gets the position and bubble type, like chat mode, with the
                    // trailing code 1 instead of 0.
                    homeViewGroup.setOnClickListener(new SelectionToggleListener(this, i, starItemView, msgType, 1));
                    homeViewGroup.setOnLongClickListener(new ChatItemLongClickListener(this, msgType, starItemView, 2));
                    imgFav.setOnClickListener(new MessageClickListener(this, msgObj2, starItemView, 3));
                    if (msgObj2.getMessageType() == Telephony.TextBasedSmsColumns.MESSAGE_TYPE_DRAFT) {
                        ViewGroup.LayoutParams params = localItemLayout2.getLayoutParams();
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        params.height = 0;
                        localItemLayout2.setLayoutParams(params);
                    }
                    break;
                } catch (Exception e) {

                }
                break;
            default:
                // Starred-list mode reads selectedPositions as a List of MessageEach. Each row
                // fetches its StarredMsg record to get the sender number, and resolves the contact
                // name and optional photo from that number.
                ConversationViewHolder conversationViewHolder = (ConversationViewHolder) baseViewHolder;
                if (i < ((List<MessageEach>) this.selectedPositions).size()) {
                    MessageEach item = ((List<MessageEach>) this.selectedPositions).get(i);
                    conversationViewHolder.subtitle.setText(item.getBody());
                    String msgId = String.valueOf(item.getMessageId());
                    // The starred record is looked up by the message id converted to a string.
                    StarredMsg grpFav = starredMsgDao.findStarredByMessageId(msgId);
                    String phNumber = grpFav.getSmsPhonenumber();
                    String name = SmsAccessUtils.getContactName(this.activity, phNumber);
                    String dateFormat = MessageDateUtils.formatDateTime(item.getDate());
                    conversationViewHolder.date.setText(dateFormat);
                    conversationViewHolder.title.setText(name);
                    // The container click gets the starred record, and the star icon click gets
                    // both the message and the record plus the row position.
                    MultiActionClickListener multiAction = new MultiActionClickListener(8, this, grpFav);
                    conversationViewHolder.container.setOnClickListener(multiAction);

                    MessageClickListener msgClickAction = new MessageClickListener(this, item, grpFav, i);
                    conversationViewHolder.icon.setOnClickListener(msgClickAction);
                    // Here items is read as the Activity that Glide uses, and textColor works as a
                    // switch: 1 loads the sender's contact photo, and any other value loads the
                    // default avatar.
                    Activity activityObj = (Activity) this.items;
                    int isImgEnabled = this.textColor;
                    CircleImageView profileImg = conversationViewHolder.avatar;
                    if (isImgEnabled == 1) {
                        String phone2 = grpFav.getSmsPhonenumber();
                        Activity activity = this.activity;
                        String pathUri = SmsAccessUtils.getContactPhotoUri(activity, phone2);
                        // When the number has no contact photo URI, the placeholder drawable is
                        // loaded instead.
                        if (pathUri == null) {
                            Glide.with(activityObj).load(R.drawable.ic_contacts_profile).into(profileImg);
                        } else {
                            Glide.with(activityObj).load(pathUri).into(profileImg);
                        }
                    } else {
                        Glide.with(activityObj).load(R.drawable.ic_contacts_profile).into(profileImg);
                    }

                    break;
                }
                break;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders are built according to this.viewType. Both chat modes inflate the same row
        // layout and fill the same views into their own holder classes.
        switch (this.viewType) {
            case 0:

                View chatItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_screen_adptr_item, parent, false);
                // The theme's textDefaultColor is resolved on each holder creation and stored in
                // textColor for received text. In chat modes a new holder is created for each
                // position.
                TypedValue typedValue = new TypedValue();
                ((ChatScreen) this.activity).getTheme().resolveAttribute(R.attr.textDefaultColor, typedValue, true);
                this.textColor = typedValue.data;
                final ChatItemViewHolder chtitemviewholder = new ChatItemViewHolder(chatItemView);
                chtitemviewholder.contentLayout = chatItemView.findViewById(R.id.lnr_chatmain);
                chtitemviewholder.itemLayout = chatItemView.findViewById(R.id.lnrSmslayout);
                chtitemviewholder.subjectText = chatItemView.findViewById(R.id.tvTimeHead);
                chtitemviewholder.countText = chatItemView.findViewById(R.id.tvchat);
                chtitemviewholder.bodyText = chatItemView.findViewById(R.id.TvSend);
                chtitemviewholder.dateText = chatItemView.findViewById(R.id.tvEachtime);
                chtitemviewholder.avatarImage = chatItemView.findViewById(R.id.iv_fav);
                chtitemviewholder.checkIconFirst = chatItemView.findViewById(R.id.ivLeftSelect);
                chtitemviewholder.checkIconSecond = chatItemView.findViewById(R.id.ivRightSelect);
                chtitemviewholder.swipeLayout = chatItemView.findViewById(R.id.rltLineLay);
                chtitemviewholder.timeText = chatItemView.findViewById(R.id.tvCopyOtp);
                return chtitemviewholder;

            case 1:

                // The view ids match the chat branch, so one layout serves both holder classes.
                View starChatItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_screen_adptr_item, parent, false);
                TypedValue typedValue2 = new TypedValue();
                ((StarredChatScreen) this.activity).getTheme().resolveAttribute(R.attr.textDefaultColor, typedValue2, true);
                this.textColor = typedValue2.data;
                final MessageStarCallback chtitemviewholder2 = new MessageStarCallback(starChatItemView);
                chtitemviewholder2.chatMainLayout = starChatItemView.findViewById(R.id.lnr_chatmain);
                chtitemviewholder2.smsLayout = starChatItemView.findViewById(R.id.lnrSmslayout);
                chtitemviewholder2.timeHeadText = starChatItemView.findViewById(R.id.tvTimeHead);
                chtitemviewholder2.chatText = starChatItemView.findViewById(R.id.tvchat);
                chtitemviewholder2.sendStatusText = starChatItemView.findViewById(R.id.TvSend);
                chtitemviewholder2.eachTimeText = starChatItemView.findViewById(R.id.tvEachtime);
                chtitemviewholder2.favIcon = starChatItemView.findViewById(R.id.iv_fav);
                chtitemviewholder2.leftSelectIcon = starChatItemView.findViewById(R.id.ivLeftSelect);
                chtitemviewholder2.rightSelectIcon = starChatItemView.findViewById(R.id.ivRightSelect);
                chtitemviewholder2.lineLayout = starChatItemView.findViewById(R.id.rltLineLay);
                chtitemviewholder2.copyOtpText = starChatItemView.findViewById(R.id.tvCopyOtp);
                return chtitemviewholder2;
            default:
                // Starred list rows inflate item_starred_front into a ConversationViewHolder.
                View chatStarredItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_starred_front, parent, false);
                final ConversationViewHolder conversationViewHolder = new ConversationViewHolder(chatStarredItemView);
                conversationViewHolder.subtitle = (TextView) chatStarredItemView.findViewById(R.id.tvMsgText);
                conversationViewHolder.container = (RelativeLayout) chatStarredItemView.findViewById(R.id.rltClickMsg);
                conversationViewHolder.title = (TextView) chatStarredItemView.findViewById(R.id.tv_name);
                conversationViewHolder.icon = (ImageView) chatStarredItemView.findViewById(R.id.iv_star);
                conversationViewHolder.date = (TextView) chatStarredItemView.findViewById(R.id.tv_dateTime);
                conversationViewHolder.avatar = chatStarredItemView.findViewById(R.id.contactPhoto);
                return conversationViewHolder;
        }
    }


    /** Gives a row that an earlier bind collapsed to zero height its height back. */
    private static void restoreCollapsedRow(View row) {
        ViewGroup.LayoutParams params = row.getLayoutParams();
        // Only a zero height counts as collapsed. The row returns to WRAP_CONTENT, not to any
        // fixed height its layout may declare.
        if (params.height == 0) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            row.setLayoutParams(params);
        }
    }

    /**
     * Maps each selected position to its message id. HashSet iteration order is unspecified, so
     * the ids do not come back in list order. Each position must index the current list; setItems
     * keeps this true by clearing the selection when the list changes.
     */
    public ArrayList getSelectedMessageIds() {
        switch (viewType) {
            case 0:

                ArrayList<Long> selectedIds = new ArrayList<>();
                for (Integer position : (HashSet<Integer>) selectedPositions) {
                    MessageEach message = ((ArrayList<MessageEach>) items).get(position);
                    selectedIds.add(message.getMessageId());
                }
                return selectedIds;

            default:
                ArrayList<Long> selectedIds2 = new ArrayList<>();
                for (Integer position : (HashSet<Integer>) selectedPositions) {
                    MessageEach message = ((ArrayList<MessageEach>) items).get(position);
                    selectedIds2.add(message.getMessageId());
                }
                return selectedIds2;
        }
    }

    public void clearSelection() {
        // Clearing and then refreshing every row makes each bind redraw unselected checkmarks, and
        // in chat mode reset the count text to 0. Any exception from the cast or the refresh is
        // ignored.
        try {
            ((HashSet<Integer>) selectedPositions).clear();
            notifyDataSetChanged();
        } catch (Exception ignored)
        {

        }
    }

    public void setItems(ArrayList<MessageEach> data) {
        ((HashSet<Integer>) this.selectedPositions).clear();
        this.items = data;
        notifyDataSetChanged();
    }
}
