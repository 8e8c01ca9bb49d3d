package com.braverex.core;

import android.accessibilityservice.AccessibilityService;
import android.os.Handler;
import android.view.accessibility.AccessibilityEvent;

import unnamed.AccessibilityInitTask;

/**
 * The app's accessibility service: each time another window comes to the front it checks whether
 * the login of the app's private screens must be reset.
 */
public class BMSAccessibilityService extends AccessibilityService {
    private final Handler handler = new Handler();

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            handler.post(new AccessibilityInitTask(this));
        }
    }

    @Override
    public void onInterrupt() {
    }
}
