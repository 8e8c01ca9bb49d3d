package com.braverex.antispam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;


import com.braverex.bms.disturbblock.notification.service.NotificationBlockService;
import com.braverex.bms.disturbblock.notification.ui.NotificationsListActivity;
import com.braverex.mobile.bms.batman.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.AppPrefs;
import unnamed.NotificationsDbHelper;

/** Do-not-disturb list: capture by the listener service, the list screen, and its rules. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsListTest {
    private Application app;
    private NotificationBlockService service;

    @Before
    public void setUp() {
        AntispamTestSupport.reset();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
        service = Robolectric.setupService(NotificationBlockService.class);
    }

    private void post(String pkg, int flags) {
        post(pkg, flags, new BitmapDrawable(app.getResources(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
    }

    private void post(String pkg, int flags, Drawable icon) {
        shadowOf(app.getPackageManager()).setApplicationIcon(pkg, icon);
        Intent open = new Intent().setComponent(new ComponentName(pkg, pkg + ".Main"));
        Notification n = new Notification.Builder(app, "c").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Hi from " + pkg).setContentText("hello")
                .setContentIntent(PendingIntent.getActivity(app, 0, open, PendingIntent.FLAG_IMMUTABLE)).build();
        n.flags |= flags;
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 7, null, 1000, 0, n,
                Process.myUserHandle(), null, System.currentTimeMillis()));
    }

    private long stored() {
        return new NotificationsDbHelper(app).getNotificationCount();
    }

    private NotificationsListActivity openList() {
        NotificationsListActivity a = Robolectric.buildActivity(NotificationsListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static RoboMenuItem menuItem(int id, int position) {
        ContextMenu.ContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(null, position, 0);
        return new RoboMenuItem(id) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return info;
            }
        };
    }

    @Test
    public void capturedNotificationIsListedAndTapReplaysIt() {
        post("com.example.chat", 0);
        assertEquals(1, stored());
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(nm).getNotification(9999));

        NotificationsListActivity list = openList();
        ListView lv = list.findViewById(R.id.lv_listview_layout_content);
        assertEquals(1, lv.getAdapter().getCount());
        lv.performItemClick(null, 0, 0);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.chat.Main", started.getComponent().getClassName());
        assertEquals(0, stored());
        assertNull(shadowOf(nm).getNotification(9999));
    }

    @Test
    public void appWithAnAdaptiveIconGetsItsNotificationCaptured() {
        post("com.example.chat", 0, new AdaptiveIconDrawable(new ColorDrawable(Color.BLUE), new ColorDrawable(Color.WHITE)));
        assertEquals(1, stored());
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(9999));
    }

    @Test
    public void whiteListSwitchOffOwnAndOngoingAreLeftAlone() {
        post(app.getPackageName(), 0);
        post("com.example.music", Notification.FLAG_ONGOING_EVENT);
        AppPrefs.getInstance(app).putBoolean("check_state", false);
        post("com.example.chat", 0);
        assertEquals(0, stored());

        AppPrefs.getInstance(app).putBoolean("check_state", true);
        post("com.example.chat", 0);
        post("com.example.mail", 0);
        NotificationsListActivity list = openList();
        ListView lv = list.findViewById(R.id.lv_listview_layout_content);
        int chat = ((unnamed.NotificationItem) lv.getAdapter().getItem(0)).packageName.equals("com.example.chat") ? 0 : 1;
        list.onContextItemSelected(menuItem(R.id.menu_list_add_to_whitelist, chat));
        post("com.example.chat", 0);
        assertEquals(2, stored());

        list.onContextItemSelected(menuItem(R.id.menu_list_delete, 0));
        assertEquals(1, stored());
        list.findViewById(R.id.iv_activity_list_notifications).performClick();
        assertEquals(0, stored());
        assertEquals(View.GONE, lv.getVisibility());

        list.findViewById(R.id.b_banner_bms_logo).performClick();
        assertFalse(AppPrefs.getInstance(app).getBoolean("check_state", true));
        assertTrue(stored() == 0);
    }
}
