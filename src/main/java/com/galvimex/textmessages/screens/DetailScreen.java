/*
 * Shows the contact of the conversation that ChatScreen currently holds, offers a dial button, and
 * moves the number on or off the system blocked-number list after a confirmation dialog. The
 * blocked flag starts from the intent extra. It picks both the row label and which dialog layout
 * opens, and it changes only after the provider write returns without throwing. A successful
 * change refreshes SmsThreadLoader's blocked numbers, flags MainScreen for reload and sets the
 * activity result.
 */
package com.galvimex.textmessages.screens;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BlockedNumberContract;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvimex.textmessages.AdManager;
import com.galvimex.textmessages.AppSettings;
import com.galvimex.textmessages.BaseThemedActivity;
import com.galvimex.textmessages.DialogDismissListener;
import com.galvimex.textmessages.R;
import com.galvimex.textmessages.SmsThreadLoader;
import com.galvimex.textmessages.ToastHelper;
import com.galvimex.textmessages.model.SMSmsgModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The contact of the open chat: name, number and photo, with call and block or unblock. It is
 * started for a result; a block or unblock comes back to the chat as the "blocked" extra.
 * "blockscreen" says whether the number is blocked when the screen opens.
 */
public class DetailScreen extends BaseThemedActivity {
    /** The confirmation open on the screen: 1 block, 2 unblock, 0 none. */
    public static int currentPosition;

    /**
     * Seeded once in onCreate and afterwards written only by setBlocked, after the insert or
     * delete succeeded.
     */
    public boolean blocked;
    /**
     * Read from ChatScreen.currentConversation rather than from the intent, so the chat must have
     * set it before starting this screen.
     */
    public SMSmsgModel contact;

    public DetailScreen() {
        super(0);
        nativeAdKind = 2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contact = ChatScreen.currentConversation;
        // With no conversation the screen closes before inflating its layout; finish() does not
        // end onCreate, so the return keeps the findViewById calls below from running with no
        // layout set.
        if (contact == null) {
            finish();
            return;
        }
        setContentView(R.layout.screen_detail);
        blocked = getIntent().getBooleanExtra("blockscreen", false);

        String number = contact.getPhonenumber();
        // The name line goes through ToastHelper.resolveContactNames, while the number line always
        // shows the raw stored number.
        String name = ToastHelper.resolveContactNames(this, number);
        ((TextView) findViewById(R.id.tv_name)).setText(name);
        ((TextView) findViewById(R.id.tv_number)).setText(number);
        // The photo is always the generic drawable, never a picture taken from the contact.
        Glide.with(this).load(R.drawable.ic_contacts_profile).into((CircleImageView) findViewById(R.id.contactPhoto));

        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed and the user still places the call.
        findViewById(R.id.rl_call).setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number))));
        findViewById(R.id.rl_block).setOnClickListener(v -> showBlockDialog());
        // The label is set here once and again after each successful change, so it follows
        // blocked.
        updateBlockRow();

        showNativeBanner(AdManager.nativeEnabled, AppSettings.appOpenAdUnitId);
    }

    private void updateBlockRow() {
        ((TextView) findViewById(R.id.tv_block)).setText(blocked ? R.string.unblock : R.string.block);
    }

    /** Asks before blocking or unblocking the number. */
    private void showBlockDialog() {
        // Recorded before the dialog is built so DialogDismissListener receives the same value;
        // e.g. an unblocked number gives 1 and the dialog_block layout.
        currentPosition = blocked ? 2 : 1;
        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setContentView(blocked ? R.layout.dialog_unblock : R.layout.dialog_block);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.findViewById(R.id.info_close).setOnClickListener(new DialogDismissListener(dialog, currentPosition));
        // Dismissing comes first, so on a failed write the dialog is already gone and only the
        // error toast remains.
        dialog.findViewById(R.id.allow).setOnClickListener(v -> {
            dialog.dismiss();
            setBlocked(!blocked);
        });
        // Runs however the dialog closes (close button, outside touch or allow), so
        // currentPosition always returns to 0.
        dialog.setOnDismissListener(d -> currentPosition = 0);
        dialog.show();
    }

    /**
     * Adds the number to the system block list or removes it. Only the default SMS app may write
     * that list; a refusal shows the error and leaves the state as it was.
     */
    public final void setBlocked(boolean block) {
        String number = contact.getPhonenumber();
        try {
            if (block) {
                ContentValues values = new ContentValues();
                // Only the original number column is filled; the provider is left to derive any
                // other columns.
                values.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number);
                getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);
            } else {
                // Removes only rows whose original number equals this exact string, so an entry
                // stored in another format of the same number is not matched by this selection.
                getContentResolver().delete(BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                        BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER + "=?", new String[]{number});
            }
        } catch (Exception e) {
            ToastHelper.showError(this, getString(R.string.something_went_wrong));
            return;
        }
        // State is updated first because updateBlockRow and the result extra both read blocked.
        blocked = block;
        SmsThreadLoader.loadBlockedNumbers(this);
        MainScreen.reloadRequired = true;
        updateBlockRow();
        ToastHelper.showSuccess(this, getString(block ? R.string.block_sucessful : R.string.unblock_sucessful));
        // Set on every success, so blocking then unblocking in one visit returns blocked=false;
        // with no successful change no result is set and the caller gets RESULT_CANCELED.
        setResult(RESULT_OK, new Intent().putExtra("blocked", blocked));
    }
}
