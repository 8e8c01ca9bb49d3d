package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.braverex.core.BMSAccessibilityService;
import com.braverex.mobile.bms.batman.R;
import com.braverex.support.active.ServiceAdvanceActiveActivity;
import com.braverex.support.tooltip.accessibility.AccessActiveActivity;
import com.braverex.support.tooltip.accessibility.AccessActiveService;
import com.braverex.support.tooltip.notifylistener.NotifyActiveActivity;
import com.braverex.support.tooltip.notifylistener.NotifyActiveService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Settings guides: the screens that open a settings page and the overlays that point at the app there. */
@RunWith(RobolectricTestRunner.class)
public class SettingsGuidesTest {
    private Application app;

    @Before
    public void setUp() {
        NetworkPrivacyTestSupport.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /** How many of the given overlay views stand in the window manager. */
    private int overlays(android.view.View... views) {
        java.util.List<android.view.View> shown = ((ShadowWindowManagerImpl) shadowOf((WindowManager) app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        int count = 0;
        for (android.view.View view : views) {
            count += shown.contains(view) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void advancedActivationLeadsToTheAccessibilityGuide() {
        ShadowSettings.setCanDrawOverlays(true);
        ServiceAdvanceActiveActivity screen = Robolectric.buildActivity(ServiceAdvanceActiveActivity.class).setup().get();
        assertEquals(app.getString(R.string.title_active_advance_accessibility),
                ((android.widget.TextView) screen.findViewById(R.id.tv_activity_service_advance_active_title_2)).getText().toString());
        screen.findViewById(R.id.b_activity_service_advance_active_ok).performClick();
        Intent guide = shadowOf(screen).getNextStartedActivity();
        assertEquals(AccessActiveActivity.class.getName(), guide.getComponent().getClassName());

        AccessActiveActivity access = Robolectric.buildActivity(AccessActiveActivity.class, guide).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(access).getNextStartedActivity().getAction());
        assertTrue(shadowOf(access).getNextStartedService().getComponent().getClassName().startsWith(AccessActiveService.class.getPackage().getName()));
        assertTrue(access.isFinishing());
    }

    @Test
    public void accessibilityOverlayPointsAtTheRowThenTheSwitch() {
        Intent start = new Intent(app, AccessActiveService.class).putExtra("Mutils", 2).putExtra("PrefHeight", 100)
                .putExtra(" ActionbarHeight", 120).putExtra("Screen Height", 1600).putExtra("Statusbar Height", 60);
        AccessActiveService service = Robolectric.buildService(AccessActiveService.class, start).create().startCommand(0, 1).get();
        assertEquals(4, overlays(service.topView, service.midView, service.botView, service.blockView));
        assertEquals(320, ((WindowManager.LayoutParams) service.midView.getLayoutParams()).y);

        long now = SystemClock.uptimeMillis();
        service.midView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, overlays(service.topView, service.midView, service.botView, service.blockView));
        assertEquals(120, ((WindowManager.LayoutParams) service.midView.getLayoutParams()).y);

        service.botCloseIcon.performClick();
        assertEquals(0, overlays(service.topView, service.midView, service.botView, service.blockView));
        assertEquals(AccessActiveService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void notificationGuideOpensTheSettingsAndItsOverlayClosesOnHome() {
        ActivityController<NotifyActiveActivity> controller = Robolectric.buildActivity(NotifyActiveActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        NotifyActiveActivity guide = controller.get();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(guide).getNextStartedActivity().getAction());
        Intent start = shadowOf(guide).getNextStartedService();
        assertEquals(NotifyActiveService.class.getName(), start.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        NotifyActiveService service = Robolectric.buildService(NotifyActiveService.class, start).create().startCommand(0, 1).get();
        assertEquals(4, overlays(service.topView, service.midView, service.botView, service.blockView));
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, overlays(service.topView, service.midView, service.botView, service.blockView));
    }

    @Test
    public void accessibilityServiceEndsThePrivateLoginWhenHomeComesToFront() {
        AppPrefs.getInstance(app).putInt("LoginOk", 1);
        android.content.pm.ResolveInfo home = new android.content.pm.ResolveInfo();
        home.activityInfo = new android.content.pm.ActivityInfo();
        home.activityInfo.packageName = "com.example.home";
        home.activityInfo.name = "com.example.home.Home";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        shadowOf((android.app.usage.UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE))
                .addEvent("com.example.home", System.currentTimeMillis(), 1);
        BMSAccessibilityService service = Robolectric.setupService(BMSAccessibilityService.class);
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, AppPrefs.getInstance(app).getInt("LoginOk", 1));
    }
}
