/*
 * Drives a RecyclerView in one of two modes fixed at construction: a list of selectable languages
 * with radio icons and dividers, or a list of scheduled text messages with contact name, formatted
 * time and photo. The mode field picks both the layout in onCreateViewHolder and the binding
 * branch in onBindViewHolder, so the holder created always matches the cast made when binding. The
 * language constructor fills what mode 0 needs. The no-argument constructor sets only mode 1, so
 * items, current and listener must be assigned through the public fields before the list binds.
 */
package com.galvimex.textmessages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvimex.textmessages.model.ScheduledMsg;
import com.galvimex.textmessages.screens.LanguageScreen;
import com.galvimex.textmessages.screens.ScheduledScreen;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public final class LanguageScheduleAdapter extends BaseRecyclerAdapter {
    // 0: language list, 1: scheduled messages
    public final int mode;
    /**
     * Set only by the language constructor, to the LanguageScreen.
     */
    public Object screen;
    // mode 0: name of the selected language, mode 1: the scheduled screen
    public Object current;
    /**
     * The element type follows the mode: LanguageItem in mode 0 and ScheduledMsg in mode 1.
     * Binding casts each element to that type, and the list size is the item count in both modes.
     */
    public List items;
    /**
     * Starts at -1 in mode 0 and at the int default 0 in mode 1. In mode 1 only the value 1 makes
     * rows look up the contact's photo; any other value shows the placeholder drawable.
     */
    public int selectedPosition;
    /**
     * Holds the LanguageSelectListener in mode 0. In mode 1 it is cast to ScheduledScreen and used
     * as the Glide context for contact photos.
     */
    public Object listener;

    public LanguageScheduleAdapter() {
        super();
        // Only the mode is set here; the caller fills the public fields afterwards.
        this.mode = 1;
    }

    public LanguageScheduleAdapter(LanguageScreen languageScreen, ArrayList<LanguageItem> arrayList, LanguageSelectListener languageSelectListener) {
        super();
        this.mode = 0;
        this.screen = languageScreen;
        // -1 is outside any list index.
        this.selectedPosition = -1;
        this.items = arrayList;
        this.listener = languageSelectListener;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder scrollItemHolder, int i) {
        switch (this.mode) {
            case 0: {
                LanguageViewHolder languageViewHolder = (LanguageViewHolder) scrollItemHolder;
                List list = this.items;
                // Positions past the end of the list bind nothing, so the recycled views keep
                // their old content.
                if (i < list.size()) {
                    LanguageItem languageItem = (LanguageItem) list.get(i);
                    languageViewHolder.languageName.setText(((LanguageItem) list.get(i)).name);
                    int iconRes = languageItem.iconRes;
                    languageViewHolder.languageIcon.setImageResource(iconRes);
                    boolean selected = languageItem.selected;
                    ImageView imageView = languageViewHolder.selectedImage;
                    if (selected) {
                        imageView.setImageResource(R.drawable.l_ic_select_radio);
                        // Written during binding, so current ends up as the name of the last bound
                        // row marked selected, counting only rows that have been bound.
                        this.current = ((LanguageItem) list.get(i)).name;
                    } else {
                        imageView.setImageResource(R.drawable.l_ic_unseleted_radio);
                    }
                    int lastIndex = list.size() - 1;
                    View lineView = languageViewHolder.viewLine;
                    // no divider after the last language
                    if (i == lastIndex) {
                        lineView.setVisibility(View.GONE);
                    } else {
                        lineView.setVisibility(View.VISIBLE);
                    }
                    // A new listener is built on every bind with the current position, so a
                    // recycled row never keeps the position of the item it showed before.
                    PositionClickListener positionClickListener = new PositionClickListener(this, i, 0);
                    languageViewHolder.mainLayout.setOnClickListener(positionClickListener);
                }
                return;
            }
            default: {
                ScheduledViewHolder scheduledViewHolder = (ScheduledViewHolder) scrollItemHolder;
                if (i < this.items.size()) {
                    ScheduledMsg scheduledMsg = (ScheduledMsg) this.items.get(i);
                    scheduledViewHolder.messageText.setText(scheduledMsg.getMessage());
                    String phonenumber = scheduledMsg.getPhonenumber();
                    // In this mode current must hold the ScheduledScreen. It supplies the contact
                    // lookups and the selection bar whose visibility decides the row layout below.
                    ScheduledScreen scheduledScreen = (ScheduledScreen) this.current;
                    String contactName = ChatScreenChecks.getContactName(scheduledScreen, phonenumber);
                    int visibility = scheduledScreen.binding.selectionLayout.getVisibility();
                    View dotTimeView = scheduledViewHolder.dotTimeLayout;
                    View selectionView = scheduledViewHolder.selectionLayout;
                    // selection controls are shown only while the selection bar is visible
                    if (visibility != View.VISIBLE) {
                        selectionView.setVisibility(View.GONE);
                        dotTimeView.setVisibility(View.VISIBLE);
                    } else {
                        selectionView.setVisibility(View.VISIBLE);
                        dotTimeView.setVisibility(View.GONE);
                    }
                    String dateTime = TimeUtils.formatDateTime(scheduledMsg.getTime());
                    scheduledViewHolder.dateTimeText.setText(dateTime);
                    scheduledViewHolder.nameText.setText(contactName);
                    // Like the language rows, the listener is rebuilt on each bind and captures
                    // both the message and its position.
                    selectionView.setOnClickListener(new MultiActionClickListener(this, scheduledMsg, i));
                    ScheduledScreen scheduledScreen2 = (ScheduledScreen) this.listener;
                    int position = this.selectedPosition;
                    CircleImageView imageView = scheduledViewHolder.contactPhoto;
                    // With selectedPosition 1 and a number that has no stored photo,
                    // getContactPhotoUri returns null and the placeholder is loaded. With
                    // selectedPosition 0 the lookup is skipped entirely.
                    if (position == 1) {
                        String photoUri = ChatScreenChecks.getContactPhotoUri(scheduledScreen, scheduledMsg.getPhonenumber());
                        if (photoUri == null) {
                            Glide.with(scheduledScreen2).load(R.drawable.ic_contacts_profile).into(imageView);
                        } else {
                            Glide.with(scheduledScreen2).load(photoUri).into(imageView);
                        }
                    } else {
                        // The placeholder also goes through Glide rather than being set directly,
                        // so it replaces any earlier Glide request on this recycled view.
                        Glide.with(scheduledScreen2).load(R.drawable.ic_contacts_profile).into(imageView);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view-type argument i is ignored; the adapter's mode alone chooses the layout.
        switch (this.mode) {
            case 0: {
                // Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_language, viewGroup, false);
                LanguageViewHolder languageViewHolder = new LanguageViewHolder(view);
                // The holder's view references are looked up once here, so binding only updates
                // their content.
                languageViewHolder.selectedImage = (ImageView) view.findViewById(R.id.selectedImage);
                languageViewHolder.languageName = (TextView) view.findViewById(R.id.languageName);
                languageViewHolder.mainLayout = (RelativeLayout) view.findViewById(R.id.lnr_lang_main);
                languageViewHolder.languageIcon = (ImageView) view.findViewById(R.id.languageIcon);
                languageViewHolder.viewLine = view.findViewById(R.id.view_line);
                return languageViewHolder;
            }
            default: {
                View view2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_scheduled_front, viewGroup, false);
                ScheduledViewHolder scheduledViewHolder = new ScheduledViewHolder(view2);
                scheduledViewHolder.messageText = (TextView) view2.findViewById(R.id.tvMsgText);
                RelativeLayout relativeLayout4 = (RelativeLayout) view2.findViewById(R.id.rltClickMsg);
                scheduledViewHolder.nameText = (TextView) view2.findViewById(R.id.tv_name);
                scheduledViewHolder.dateTimeText = (TextView) view2.findViewById(R.id.tv_dateTime);
                RelativeLayout relativeLayout5 = (RelativeLayout) view2.findViewById(R.id.rlt_profileimg);
                scheduledViewHolder.contactPhoto = (CircleImageView) view2.findViewById(R.id.contactPhoto);
                scheduledViewHolder.dotTimeLayout = (RelativeLayout) view2.findViewById(R.id.rlt_dot_time);
                scheduledViewHolder.selectionLayout = (RelativeLayout) view2.findViewById(R.id.rlt_selection);
                return scheduledViewHolder;
            }
        }
    }

}
