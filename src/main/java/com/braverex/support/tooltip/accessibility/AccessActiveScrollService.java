package com.braverex.support.tooltip.accessibility;

import android.animation.ValueAnimator;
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
import unnamed.ScrollServiceAnimationListener;
import unnamed.ScrollServiceClickListener;
import unnamed.ScrollServiceCloser;
import unnamed.ScrollServiceShowTask;
import unnamed.ScrollServiceTouchListener;

/**
 * Overlay over the system's Accessibility settings when this app's row lies below the screen: a
 * hand moving up tells to scroll the list down to it. A touch outside the tooltip closes it.
 */
public class AccessActiveScrollService extends Service {
    public WindowManager windowManager;
    public View scrollView, scrollBlockView;
    public ImageView scrollHandIcon, scrollCloseIcon;
    public Context context;
    private HomeKeyReceiverManager homeKeys;
    private ValueAnimator animator;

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
        scrollView = inflater.inflate(R.layout.service_access_active_scroll, null);
        scrollBlockView = inflater.inflate(R.layout.service_access_active_scroll_block, null);
        scrollHandIcon = (ImageView) scrollView.findViewById(R.id.iv_service_access_active_scroll_hand);
        scrollCloseIcon = (ImageView) scrollView.findViewById(R.id.iv_service_access_active_scroll_close);
        homeKeys = new HomeKeyReceiverManager(this);
        homeKeys.setListener(new ScrollServiceCloser(this));
        homeKeys.register();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        int actionBarHeight = intent.getIntExtra(" ActionbarHeight", 0);
        String text = intent.getStringExtra("Text Tooltip");
        if (text != null) {
            ((TextView) scrollView.findViewById(R.id.tv_service_access_active_scroll_view)).setText(text);
        }
        // The block dims the list and lets touches through, so the list can still be scrolled.
        addWindow(scrollBlockView, actionBarHeight, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        addWindow(scrollView, actionBarHeight, WindowManager.LayoutParams.WRAP_CONTENT, 0);
        scrollView.setOnTouchListener(new ScrollServiceTouchListener(this));
        scrollCloseIcon.setVisibility(View.INVISIBLE);
        scrollCloseIcon.setOnClickListener(new ScrollServiceClickListener(this));
        new Handler().postDelayed(new ScrollServiceShowTask(this), 2000);
        float distance = getResources().getDisplayMetrics().density * 80;
        animator = ValueAnimator.ofFloat(0, distance);
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ScrollServiceAnimationListener(this, scrollHandIcon.getY() + distance));
        animator.start();
        return START_NOT_STICKY;
    }

    private void addWindow(View view, int y, int height, int extraFlags) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(BmsUtils.getOverlayWindowType(),
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | extraFlags,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = height;
        params.y = y;
        windowManager.addView(view, params);
    }

    @Override
    public void onDestroy() {
        if (animator != null) {
            animator.cancel();
        }
        homeKeys.unregister();
        super.onDestroy();
    }
}
