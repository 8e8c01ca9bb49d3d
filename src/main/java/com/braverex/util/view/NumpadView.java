package com.braverex.util.view;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The digit keyboard of the anti-theft PIN screen.
 */
public class NumpadView extends KeyboardView {
    public NumpadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
