package com.braverex.support.tooltip.accessibility;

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
import unnamed.HomeKeyReceiverManager;
import unnamed.ServiceClickListener;
import unnamed.ServiceCloser;
import unnamed.ServiceShowTask;
import unnamed.ServiceTouchListener;
import unnamed.ServiceWindowCallback;

/**
 * Overlay over the system's Accessibility settings, in two steps: first it dims all but this
 * app's row, then (after a touch on that row) all but the switch of the app's page.
 */
public class AccessActiveService extends Service {
    public WindowManager windowManager;
    public View topView, midView, botView, blockView;
    public ImageView botCloseIcon;
    public Context context;
    public Handler handler;
    public int switchHeight, actionBarHeight, screenHeight, statusBarHeight;
    private HomeKeyReceiverManager homeKeys;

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
        topView = inflater.inflate(R.layout.service_access_active_top, null);
        midView = inflater.inflate(R.layout.service_access_active_mid, null);
        botView = inflater.inflate(R.layout.service_access_active_bot, null);
        blockView = inflater.inflate(R.layout.service_access_active_block, null);
        botCloseIcon = (ImageView) botView.findViewById(R.id.iv_service_access_active_bot_close);
        handler = new Handler(new ServiceWindowCallback(this));
        homeKeys = new HomeKeyReceiverManager(this);
        homeKeys.setListener(new ServiceCloser(this));
        homeKeys.register();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        int position = intent.getIntExtra("Mutils", 0);
        int rowHeight = intent.getIntExtra("PrefHeight", 0);
        actionBarHeight = intent.getIntExtra(" ActionbarHeight", 0);
        screenHeight = intent.getIntExtra("Screen Height", 0);
        statusBarHeight = intent.getIntExtra("Statusbar Height", 0);
        switchHeight = intent.getIntExtra("Switch Height", rowHeight);
        String text = intent.getStringExtra("Text Tooltip");
        if (text != null) {
            ((TextView) botView.findViewById(R.id.tv_service_access_active_bot)).setText(text);
        }
        int rowTop = actionBarHeight + position * rowHeight;
        addWindow(topView, 0, rowTop, 0);
        addWindow(midView, rowTop, rowHeight, 0);
        addWindow(botView, rowTop + rowHeight, screenHeight - statusBarHeight - rowTop - rowHeight, 0);
        addWindow(blockView, 0, actionBarHeight, 0);
        midView.setOnTouchListener(new ServiceTouchListener(this));
        botCloseIcon.setVisibility(View.INVISIBLE);
        botCloseIcon.setOnClickListener(new ServiceClickListener(this));
        new Handler().postDelayed(new ServiceShowTask(this), 2000);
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
        homeKeys.unregister();
        super.onDestroy();
    }
}
