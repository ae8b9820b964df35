/*
 * Holds sixteen final references to the child views of one item layout, filled by either of two
 * constructors that take differently typed argument lists. Several fields use broad types such as
 * View and ViewGroup so that both argument lists fit them. Any field added must be assigned in
 * both constructors, because a final field left unset fails compilation.
 */
package com.galvimex.textmessages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatItemBinding {
    public final ImageView avatarImage;
    public final View divider;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView imageView;
    public final RelativeLayout layoutPrimary;
    public final RelativeLayout layoutSecondary;
    public final RelativeLayout layoutTertiary;

    /**
     * Maps typed views directly: the CircleImageView goes to avatarImage, the EditText to divider,
     * the RecyclerView to recyclerView and the trailing View to footerView.
     */
    public ChatItemBinding(RelativeLayout relativeLayout, CircleImageView avatarImage, RelativeLayout layoutPrimary, EditText divider, ImageView imageView, ImageView iconFirst, LinearLayout containerFirst, LinearLayout containerSecond, LinearLayout containerThird, LinearLayout containerFourth, TextView titleText, RecyclerView recyclerView, RelativeLayout layoutSecondary, RelativeLayout layoutTertiary, TextView subtitleText, ImageView iconSecond, View footerView) {
        this.avatarImage = avatarImage;
        this.layoutPrimary = layoutPrimary;
        this.divider = divider;
        this.imageView = imageView;
        this.iconFirst = iconFirst;
        this.containerFirst = containerFirst;
        this.containerSecond = containerSecond;
        this.containerThird = containerThird;
        this.containerFourth = containerFourth;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.layoutSecondary = layoutSecondary;
        this.layoutTertiary = layoutTertiary;
        this.subtitleText = subtitleText;
        this.iconSecond = iconSecond;
        this.footerView = footerView;
    }

    /**
     * Typed as ViewGroup so they accept the LinearLayout arguments of the first constructor and
     * the RelativeLayout arguments of the second.
     */
    public final ViewGroup containerFirst;
    public final ViewGroup containerSecond;
    public final ViewGroup containerThird;
    public final ViewGroup containerFourth;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Holds a RecyclerView after the first constructor but a RelativeLayout after the second, so
     * check the type before casting.
     */
    public final ViewGroup recyclerView;
    public final View footerView;

    /**
     * Assigns by position: the second argument fills imageView, the nine RelativeLayouts after it
     * fill the three layouts, divider, the four containers and recyclerView, then three ImageViews
     * fill iconFirst, iconSecond and avatarImage, and three TextViews fill titleText, subtitleText
     * and footerView.
     */
    public ChatItemBinding(RelativeLayout relativeLayout, ImageView imageView, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, RelativeLayout relativeLayout8, RelativeLayout relativeLayout9, RelativeLayout relativeLayout10, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView, TextView textView2, TextView textView3) {
        this.imageView = imageView;
        this.layoutPrimary = relativeLayout2;
        this.layoutSecondary = relativeLayout3;
        this.layoutTertiary = relativeLayout4;
        this.divider = relativeLayout5;
        this.containerFirst = relativeLayout6;
        this.containerSecond = relativeLayout7;
        this.containerThird = relativeLayout8;
        this.containerFourth = relativeLayout9;
        this.recyclerView = relativeLayout10;
        this.iconFirst = imageView2;
        this.iconSecond = imageView3;
        this.avatarImage = imageView4;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.footerView = textView3;
    }
}
