package com.braverex.support.tooltip.usageaccess;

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
import unnamed.UsageAccessActiveServiceClickListener;
import unnamed.UsageAccessActiveServiceShowRunnable;
import unnamed.UsageAccessActiveServiceTouchListener;
import unnamed.HomeKeyWatcher;
import unnamed.SystemDialogReceiver2;
import unnamed.UsageAccessServiceStopper;

/**
 * Overlay over the system's Usage access settings that dims all but this app's row; the
 * row itself takes the user's tap, any other touch closes the overlay.
 */
public class UsageAccessActiveService extends Service {
    public WindowManager windowManager;
    public View topView, midView, botView, blockView;
    public ImageView closeButton;
    public Context context;
    private HomeKeyWatcher homeKeys;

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
        topView = inflater.inflate(R.layout.service_usage_access_active_top, null);
        midView = inflater.inflate(R.layout.service_usage_access_active_mid, null);
        botView = inflater.inflate(R.layout.service_usage_access_active_bot, null);
        blockView = inflater.inflate(R.layout.service_usage_access_active_block, null);
        closeButton = (ImageView) botView.findViewById(R.id.iv_service_usage_access_active_close);
        homeKeys = new HomeKeyWatcher(this);
        homeKeys.homeKeyListener = new UsageAccessServiceStopper(this);
        homeKeys.receiver = new SystemDialogReceiver2(homeKeys);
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
            ((TextView) botView.findViewById(R.id.tv_service_usage_access_active)).setText(text);
        }
        int rowTop = actionBarHeight + position * rowHeight;
        addWindow(topView, 0, rowTop, 0);
        addWindow(midView, rowTop, rowHeight, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        addWindow(botView, rowTop + rowHeight, screenHeight - statusBarHeight - rowTop - rowHeight, 0);
        addWindow(blockView, 0, actionBarHeight, 0);
        topView.setOnTouchListener(new UsageAccessActiveServiceTouchListener(this));
        botView.setOnTouchListener(new UsageAccessActiveServiceTouchListener(this));
        closeButton.setVisibility(View.INVISIBLE);
        closeButton.setOnClickListener(new UsageAccessActiveServiceClickListener(this));
        new Handler().postDelayed(new UsageAccessActiveServiceShowRunnable(this), 2000);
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
