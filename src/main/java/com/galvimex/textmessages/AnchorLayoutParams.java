/*
 * Margin layout parameters that also carry, for each child view, the id of an anchor view and an
 * anchor gravity.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public final class AnchorLayoutParams extends ViewGroup.MarginLayoutParams {

	public int anchorId;
	public int anchorGravity;

	/**
	 * Only this constructor sets anchorId to View.NO_ID; the other constructors leave both anchor
	 * fields at 0.
	 */
	public AnchorLayoutParams(int width, int height) {
		super(width, height);
		anchorId = View.NO_ID;
		anchorGravity = 0;
	}

	public AnchorLayoutParams(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	public AnchorLayoutParams(ViewGroup.LayoutParams p) {
		super(p);
	}


	public AnchorLayoutParams(ViewGroup.MarginLayoutParams source) {
		super(source);
	}
}
