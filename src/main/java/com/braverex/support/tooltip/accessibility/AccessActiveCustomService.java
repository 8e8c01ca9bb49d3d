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
import unnamed.CustomServiceClickListener;
import unnamed.CustomServiceCloser;
import unnamed.CustomServiceShowTask;
import unnamed.CustomServiceTouchListener;
import unnamed.CustomServiceWindowCallback;

/**
 * The Accessibility settings overlay for systems that list downloaded services under their own
 * category: the first step dims all but this app's row under that category and says so, the
 * second all but the switch of the app's page.
 */
public class AccessActiveCustomService extends Service {
    public WindowManager windowManager;
    public View topView, midView, botView, blockView, topView2, customBotView, customBlockView;
    public ImageView closeIcon, customCloseIcon;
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
        topView2 = inflater.inflate(R.layout.service_access_active_top, null);
        midView = inflater.inflate(R.layout.service_access_active_mid, null);
        botView = inflater.inflate(R.layout.service_access_active_bot, null);
        blockView = inflater.inflate(R.layout.service_access_active_block, null);
        customBotView = inflater.inflate(R.layout.service_access_active_custom_bot, null);
        customBlockView = inflater.inflate(R.layout.service_access_active_custom_block, null);
        closeIcon = (ImageView) botView.findViewById(R.id.iv_service_access_active_bot_close);
        customCloseIcon = (ImageView) customBotView.findViewById(R.id.iv_service_access_active_custom_close);
        handler = new Handler(new CustomServiceWindowCallback(this));
        homeKeys = new HomeKeyReceiverManager(this);
        homeKeys.setListener(new CustomServiceCloser(this));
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
            ((TextView) customBotView.findViewById(R.id.tv_service_access_active_custom_bot)).setText(text);
        }
        int rowTop = actionBarHeight + position * rowHeight;
        addWindow(customBotView, rowTop + rowHeight, screenHeight - statusBarHeight - rowTop - rowHeight, 0);
        addWindow(midView, rowTop, rowHeight, 0);
        addWindow(topView2, 0, rowTop, 0);
        addWindow(customBlockView, 0, actionBarHeight, 0);
        midView.setOnTouchListener(new CustomServiceTouchListener(this));
        closeIcon.setVisibility(View.INVISIBLE);
        customCloseIcon.setVisibility(View.INVISIBLE);
        customCloseIcon.setOnClickListener(new CustomServiceClickListener(this));
        new Handler().postDelayed(new CustomServiceShowTask(this), 2000);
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
