/*
 * Shared click listener whose mode picks the action and fixes what target and extra hold. Mode 0
 * closes a dialog over a ChatScreen and opens the default-apps settings, falling back to general
 * settings. Modes 1 and 2 copy the extra string to the clipboard and toast through the adapter's
 * activity, cast to ChatScreen or StarredChatScreen. Any other mode, which the MenuHost
 * constructor sets to 3, forwards a menu item to the host's window callback.
 */
package com.galvimex.textmessages;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.screens.StarredChatScreen;

public final class MenuClickHandler implements View.OnClickListener
{
    public final int mode;
    /**
     * Cast in onClick to ChatScreen, ChatMessageAdapter or MenuHost according to mode, so a
     * mismatched pair throws ClassCastException on click.
     */
    public final Object target;
    public final Object extra;
    
    public MenuClickHandler(final int mode, final Object o, final Object o2) {
        this.mode = mode;
        this.target = o;
        this.extra = o2;
    }
    
    public MenuClickHandler(final MenuHost menuHost) {
        this.mode = 3;
        this.target = menuHost;
        // The menu item is built once from the toolbar's context and the host's title and reused
        // on every click.
        this.extra = new MenuItemImpl(menuHost.toolbar.getContext(), menuHost.title);
    }
    
    @Override
    public void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                final ChatScreen chatScreen = (ChatScreen)this.target;
                ((Dialog)this.extra).dismiss();
                try {
                    chatScreen.startActivityForResult(new Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS"), 2132);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    chatScreen.startActivity(new Intent("android.settings.SETTINGS"));
                }
                return;
            }
            case 1: {
                final ChatMessageAdapter adapter = (ChatMessageAdapter)this.target;
                ((ClipboardManager)((ChatScreen)adapter.activity).getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Copied Text", (String)this.extra));
                final String string = ((ChatScreen)adapter.activity).getString(R.string.copy_to_clipboard);
                AppUtils.showShortToast((ChatScreen)adapter.activity, string);
                return;
            }
            case 2: {
                final ChatMessageAdapter adapter = (ChatMessageAdapter)this.target;
                ((ClipboardManager)((StarredChatScreen)adapter.activity).getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Copied Text", (String)this.extra));
                final String string = ((StarredChatScreen)adapter.activity).getString(R.string.copy_to_clipboard);
                AppUtils.showShortToast((StarredChatScreen)adapter.activity, string);
                return;
            }
            default: {
                final MenuHost menuHost = (MenuHost)this.target;
                final Window.Callback windowCallback = menuHost.windowCallback;
                // Clicks are ignored until the host has a window callback and its menu is
                // prepared.
                if (windowCallback != null && menuHost.menuPrepared) {
                    windowCallback.onMenuItemSelected(0, (MenuItemImpl)this.extra);
                }
                return;
            }
        }
    }
}
