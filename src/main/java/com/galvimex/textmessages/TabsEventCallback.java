package com.galvimex.textmessages;

import androidx.browser.customtabs.CustomTabsCallback;

/**
 * Receives the events of a Custom Tabs session; the base class ignores them all.
 */
public class TabsEventCallback extends CustomTabsCallback {
}
