/*
 * A ScrollView subclass with the three standard view constructors and a setter that stores a
 * ScrollViewListener. The setter replaces any earlier listener, and passing null clears it. Scroll
 * changes are handled by the superclass.
 */
package com.braverex.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.ScrollViewListener;

public class ObservableScrollView extends ScrollView {

	private ScrollViewListener scrollViewListener = null;
	
	public ObservableScrollView(Context context) {
		super(context);
	}

	public ObservableScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
	}
}
