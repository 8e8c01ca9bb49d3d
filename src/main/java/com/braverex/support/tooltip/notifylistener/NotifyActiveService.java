package com.braverex.support.tooltip.notifylistener;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;

import unnamed.BmsUtils;
import unnamed.NotifyActiveServiceClickListener;
import unnamed.NotifyActiveServiceShowRunnable;
import unnamed.NotifyActiveServiceStopper;
import unnamed.NotifyActiveServiceTouchListener;
import unnamed.ReceiverRegistry;
import unnamed.SystemDialogPublicReceiver;

/**
 * Overlay over the system's Notification access settings that dims all but this app's row; the
 * row itself takes the user's tap, any other touch closes the overlay.
 */
public class NotifyActiveService extends Service {
    public WindowManager windowManager;
    public View topView, midView, botView, blockView;
    public ImageView closeButton;
    public Context context;
    private ReceiverRegistry homeKeys;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        LayoutInflater inflater = LayoutInflater.from(this);
        topView = inflater.inflate(R.layout.service_notify_active_top, null);
        midView = inflater.inflate(R.layout.service_notify_active_mid, null);
        botView = inflater.inflate(R.layout.service_notify_active_bot, null);
        blockView = inflater.inflate(R.layout.service_notify_active_block, null);
        closeButton = (ImageView) botView.findViewById(R.id.iv_service_notify_active_close);
        homeKeys = new ReceiverRegistry(this);
        homeKeys.listener = new NotifyActiveServiceStopper(this);
        homeKeys.receiver = new SystemDialogPublicReceiver(homeKeys);
        registerReceiver(homeKeys.receiver, homeKeys.filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        int position = intent.getIntExtra("Mutils", 0);
        int rowHeight = intent.getIntExtra("PrefHeight", 0);
        int actionBarHeight = intent.getIntExtra(" ActionbarHeight", 0);
        int screenHeight = intent.getIntExtra("Screen Height", 0);
        int statusBarHeight = intent.getIntExtra("Statusbar Height", 0);
        String text = intent.getStringExtra("Text Tooltip");
        if (text != null) {
            ((TextView) botView.findViewById(R.id.tv_service_notify_active_bot)).setText(text);
        }
        int rowTop = actionBarHeight + position * rowHeight;
        addWindow(topView, 0, rowTop, 0);
        addWindow(midView, rowTop, rowHeight, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        addWindow(botView, rowTop + rowHeight, screenHeight - statusBarHeight - rowTop - rowHeight, 0);
        addWindow(blockView, 0, actionBarHeight, 0);
        topView.setOnTouchListener(new NotifyActiveServiceTouchListener(this));
        botView.setOnTouchListener(new NotifyActiveServiceTouchListener(this));
        closeButton.setVisibility(View.INVISIBLE);
        closeButton.setOnClickListener(new NotifyActiveServiceClickListener(this));
        new Handler().postDelayed(new NotifyActiveServiceShowRunnable(this), 2000);
        return START_NOT_STICKY;
    }

    private void addWindow(View view, int y, int height, int extraFlags) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(BmsUtils.getOverlayWindowType(),
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | extraFlags,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = Math.max(height, 0);
        params.y = y;
        windowManager.addView(view, params);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(homeKeys.receiver);
        super.onDestroy();
    }
}
