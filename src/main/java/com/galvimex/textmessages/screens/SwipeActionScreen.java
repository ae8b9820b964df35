package com.galvimex.textmessages.screens;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.textmessages.AdManager;
import com.galvimex.textmessages.BaseThemedActivity;
import com.galvimex.textmessages.DialogDismissListener;
import com.galvimex.textmessages.MultiActionClickListener;
import com.galvimex.textmessages.R;

/**
 * Chooses what a swipe on a conversation of the main list does, for each direction: archive (1),
 * delete (2), mark read (3), mark unread (4), block (5) or nothing (6).
 */
public class SwipeActionScreen extends BaseThemedActivity {
    /** The option marked in the open choice dialog. */
    public static int selectedOption;

    public int leftAction;
    public int rightAction;
    /** The side the open dialog chooses for: 1 left, 2 right. */
    public int swipeSide;

    private static final int[] OPTION_ROWS = {R.id.opt_archive, R.id.opt_delete, R.id.opt_mark_read, R.id.opt_mark_unread, R.id.opt_block, R.id.opt_none};
    private static final int[] OPTION_RADIOS = {R.id.iv_opt_archive, R.id.iv_opt_delete, R.id.iv_opt_mark_read, R.id.iv_opt_mark_unread, R.id.iv_opt_block, R.id.iv_opt_none};
    private static final int[] OPTION_NAMES = {R.string.archive, R.string.delete, R.string.mark_read, R.string.mark_unread, R.string.block, R.string.none};
    private static final int[] OPTION_ICONS = {R.drawable.ic_swipe_seleted_archive1, R.drawable.ic_swipe_seleted_delete1,
            R.drawable.ic_swipe_seleted_mark_as_read1, R.drawable.ic_swipe_seleted_mark_as_unread1,
            R.drawable.ic_swipe_seleted_block, R.drawable.ic_swipe_seleted_none};

    public SwipeActionScreen() {
        super(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_swipe_action);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.rl_left).setOnClickListener(v -> showChoice(1));
        findViewById(R.id.rl_right).setOnClickListener(v -> showChoice(2));
        refreshSwipeViews();
    }

    /** Reads both saved actions and shows their names and icons; the main list reads the same keys. */
    public final void refreshSwipeViews() {
        rightAction = AdManager.instance.getPrefInt(this, 1, "SwipeActionRightSide");
        leftAction = AdManager.instance.getPrefInt(this, 2, "SwipeActionLeftSide");
        ((TextView) findViewById(R.id.tv_left_action)).setText(OPTION_NAMES[index(leftAction)]);
        ((TextView) findViewById(R.id.tv_right_action)).setText(OPTION_NAMES[index(rightAction)]);
        ((ImageView) findViewById(R.id.iv_left_icon)).setImageResource(OPTION_ICONS[index(leftAction)]);
        ((ImageView) findViewById(R.id.iv_right_icon)).setImageResource(OPTION_ICONS[index(rightAction)]);
    }

    private static int index(int action) {
        return action >= 1 && action <= 6 ? action - 1 : 5;
    }

    /** The choice dialog for side; OK saves through MultiActionClickListener. */
    private void showChoice(int side) {
        // A cancelled choice is not saved, so the saved actions are read again first.
        refreshSwipeViews();
        swipeSide = side;
        selectedOption = side == 1 ? leftAction : rightAction;
        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_swipe_action);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) dialog.findViewById(R.id.tv_swipe_title)).setText(side == 1 ? R.string.swipe_left : R.string.swipe_right);
        for (int i = 0; i < OPTION_ROWS.length; i++) {
            int action = i + 1;
            dialog.findViewById(OPTION_ROWS[i]).setOnClickListener(v -> {
                selectedOption = action;
                if (swipeSide == 1) {
                    leftAction = action;
                } else {
                    rightAction = action;
                }
                markOption(dialog);
            });
        }
        markOption(dialog);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new DialogDismissListener(dialog, 6));
        dialog.findViewById(R.id.tv_set).setOnClickListener(new MultiActionClickListener(9, this, dialog));
        dialog.show();
    }

    private void markOption(Dialog dialog) {
        for (int i = 0; i < OPTION_RADIOS.length; i++) {
            ((ImageView) dialog.findViewById(OPTION_RADIOS[i])).setImageResource(
                    i + 1 == selectedOption ? R.drawable.l_ic_select_radio : R.drawable.l_ic_unseleted_radio);
        }
    }
}
