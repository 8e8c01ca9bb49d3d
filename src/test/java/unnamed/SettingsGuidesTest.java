package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import com.braverex.core.BMSAccessibilityService;
import com.braverex.mobile.bms.batman.R;
import com.braverex.support.active.PermissionAccessActivity;
import com.braverex.support.active.ServiceAdvanceActiveActivity;
import com.braverex.support.tooltip.accessibility.AccessActiveActivity;
import com.braverex.support.tooltip.accessibility.AccessActiveCustomService;
import com.braverex.support.tooltip.accessibility.AccessActiveScrollService;
import com.braverex.support.tooltip.accessibility.AccessActiveService;
import com.braverex.support.tooltip.notifylistener.NotifyActiveActivity;
import com.braverex.support.tooltip.notifylistener.NotifyActiveService;
import com.braverex.support.tooltip.usageaccess.UsageAccessActiveActivity;
import com.braverex.support.tooltip.usageaccess.UsageAccessActiveService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;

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

    private static void touch(android.view.View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void usageAccessGuidePointsAtThisAppsRowAmongTheAppsThatAsk() {
        for (String label : new String[] {"Alpha", "Zeta"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example." + label.toLowerCase();
            info.requestedPermissions = new String[] {"android.permission.PACKAGE_USAGE_STATS"};
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = label;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        UsageAccessActiveActivity guide = Robolectric.buildActivity(UsageAccessActiveActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", shadowOf(guide).getNextStartedActivity().getAction());
        Intent start = shadowOf(guide).getNextStartedService();
        assertEquals(UsageAccessActiveService.class.getName(), start.getComponent().getClassName());
        // the settings list the apps by label: Alpha, BMS, Zeta
        assertEquals(1, start.getIntExtra("Mutils", -1));
        assertTrue(guide.isFinishing());

        UsageAccessActiveService service = Robolectric.buildService(UsageAccessActiveService.class, start).create().startCommand(0, 1).get();
        assertEquals(4, overlays(service.topView, service.midView, service.botView, service.blockView));
        touch(service.topView, MotionEvent.ACTION_OUTSIDE);
        assertEquals(0, overlays(service.topView, service.midView, service.botView, service.blockView));
        assertEquals(UsageAccessActiveService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    /** From Android 7 the first step points at the app under its category, the second at the switch. */
    @Test
    public void categoryOverlayPointsAtTheRowThenTheSwitch() {
        Intent start = new Intent(app, AccessActiveCustomService.class).putExtra("Mutils", 2).putExtra("PrefHeight", 100)
                .putExtra(" ActionbarHeight", 120).putExtra("Screen Height", 1600).putExtra("Statusbar Height", 60)
                .putExtra("Switch Height", 150);
        AccessActiveCustomService service = Robolectric.buildService(AccessActiveCustomService.class, start).create().startCommand(0, 1).get();
        assertEquals(4, overlays(service.customBotView, service.midView, service.topView2, service.customBlockView));
        assertEquals(320, ((WindowManager.LayoutParams) service.midView.getLayoutParams()).y);

        touch(service.midView, MotionEvent.ACTION_DOWN);
        assertEquals(0, overlays(service.customBotView, service.topView2, service.customBlockView));
        assertEquals(4, overlays(service.topView, service.midView, service.botView, service.blockView));
        WindowManager.LayoutParams row = (WindowManager.LayoutParams) service.midView.getLayoutParams();
        assertEquals(120, row.y);
        assertEquals(150, row.height);

        service.closeIcon.performClick();
        assertEquals(0, overlays(service.topView, service.midView, service.botView, service.blockView));
        assertEquals(AccessActiveCustomService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void scrollOverlayStaysForTouchesOnItAndClosesOnOneOutside() {
        Intent start = new Intent(app, AccessActiveScrollService.class).putExtra(" ActionbarHeight", 120);
        AccessActiveScrollService service = Robolectric.buildService(AccessActiveScrollService.class, start).create().startCommand(0, 1).get();
        assertEquals(2, overlays(service.scrollView, service.scrollBlockView));
        touch(service.scrollView, MotionEvent.ACTION_DOWN);
        assertEquals(2, overlays(service.scrollView, service.scrollBlockView));
        touch(service.scrollView, MotionEvent.ACTION_OUTSIDE);
        assertEquals(0, overlays(service.scrollView, service.scrollBlockView));
        assertEquals(AccessActiveScrollService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.onDestroy();
    }

    @Test
    public void permissionScreenListsWhatIsMissingAsksForItOrHandsTheDenialBack() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(PermissionUtils.checkOrShowPermissionScreen(host, 1));
        Intent ask = shadowOf(host).getNextStartedActivityForResult().intent;
        PermissionAccessActivity screen = Robolectric.buildActivity(PermissionAccessActivity.class, ask).setup().get();
        String missing = ((TextView) screen.findViewById(R.id.tv_activity_permission_access_content)).getText().toString();
        assertTrue(missing, missing.contains(app.getString(R.string.permission_location)) && missing.contains(app.getString(R.string.permission_sms)));

        screen.findViewById(R.id.b_activity_permission_access_ok).performClick();
        assertTrue(Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions)
                .contains("android.permission.ACCESS_FINE_LOCATION"));
        screen.findViewById(R.id.b_activity_permission_access_cancel).performClick();
        assertEquals(1, shadowOf(screen).getResultIntent().getIntExtra("is_deny_goto_back", 0));
        assertTrue(screen.isFinishing());
    }
}
