/*
 * A plain View with an extra stateSource field that other code sets and clears;
 * drawableStateChanged only defers to View, so the shown state follows View's own rules.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.view.View;

/**
 * A view whose drawable state can also follow another object (stateSource) until that link is
 * dropped; DispatchTask kind 17 drops it and refreshes the state.
 */
public class StatefulView extends View {
    public Object stateSource;

    public StatefulView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
