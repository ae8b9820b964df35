/*
 * Icon delegate whose tearDown detaches the end icon's listeners when mode is 0 and does nothing
 * for any other mode.
 */
package com.galvimex.textmessages;

public final class EndIconDelegate extends IconDelegateBase {
    public final int mode;

    public EndIconDelegate(EndIconLayout iConCallback, int type) {
        super(iConCallback);
        this.mode = type;
    }

    @Override
    public void tearDown() {
        switch (this.mode) {
            case 0:
                // Clears the layout's stored listener and the view's long-click listener, then
                // passes null to IconViews for the same view.
                EndIconLayout layout = this.endLayout;
                layout.endIconListener = null;
                layout.endIconView.setOnLongClickListener(null);
                IconViews.setLongClickListener(layout.endIconView, null);
                return;
            default:
                return;
        }
    }

}
