package com.braverex.mobile.bms.batman.operating;

import com.braverex.mobile.bms.batman.R;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import unnamed.AppPrefs;
import unnamed.PasswordUnlockListener;

/**
 * Covers the screen after a lock command (LOCK_SCREEN, or RELOCK_SCREEN while the phone is still
 * locked) until the owner's password is typed or the unlock command arrives.
 */
public class LockScreenService extends Service {
    public static View lockView;
    private WindowManager windowManager;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (lockView == null) {
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            lockView = View.inflate(this, R.layout.lock_screen, null);
            EditText password = (EditText) lockView.findViewById(R.id.et_lock_screen_password);
            lockView.findViewById(R.id.b_lock_screen_unlock).setOnClickListener(
                    new PasswordUnlockListener(password, AppPrefs.getInstance(this), this, windowManager, lockView));
            windowManager.addView(lockView, new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                    Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    0, PixelFormat.OPAQUE));
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (lockView != null && lockView.isAttachedToWindow()) {
            windowManager.removeView(lockView);
        }
        lockView = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
