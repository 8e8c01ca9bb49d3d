package com.braverex.safebox.applock;

import com.braverex.mobile.bms.batman.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import unnamed.FakeCrashDismissListener;
import unnamed.FakeCrashLongClickListener;

/**
 * Shows the fake "app has stopped" dialog over an app whose lock type is the fake crash. OK closes
 * the app; a long press on the title leads to the real lock screen.
 */
public class LockAppFakeCrashReceiver extends BroadcastReceiver {
    public static WindowManager windowManager;
    public static View fakeCrashView;
    public String packageName;
    public String className;

    @Override
    public void onReceive(Context context, Intent intent) {
        packageName = intent.getStringExtra("package_name");
        PackageManager pm = context.getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(packageName);
        className = launch != null && launch.getComponent() != null ? launch.getComponent().getClassName() : "";
        String label = packageName;
        try {
            label = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
        }
        Context appContext = context.getApplicationContext();
        windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        fakeCrashView = View.inflate(appContext, R.layout.fake_dialog_crash, null);
        TextView title = (TextView) fakeCrashView.findViewById(R.id.tv_fake_crash_title);
        title.setText(context.getString(R.string.lock_fake_message1, label));
        title.setOnLongClickListener(new FakeCrashLongClickListener(this, appContext));
        fakeCrashView.findViewById(R.id.b_fake_crash_ok).setOnClickListener(new FakeCrashDismissListener(this, appContext));
        windowManager.addView(fakeCrashView, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                0, PixelFormat.TRANSLUCENT));
    }
}
