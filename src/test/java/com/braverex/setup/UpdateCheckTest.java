package com.braverex.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.braverex.mobile.bms.batman.R;
import com.braverex.stubs.UpdateServer;
import com.braverex.ui.activity.BMSActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;
import unnamed.AppPrefs;
import unnamed.BmsUtils;

/** The self-update check from the settings tab, against the update server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    /**
     * Nothing newer published: the check says so and records its time; a newer version is named,
     * and the notice the server gives with it comes as the status notification and is kept.
     */
    @Test
    public void versionCheckNamesOnlyANewerVersion() throws Exception {
        AppPrefs prefs = SetupTestSupport.freshPrefs();
        BMSActivity main = SetupTestSupport.settingsTab(prefs);
        UpdateServer.start();
        prefs.putString("Last time update", "");
        int toasts = ShadowToast.shownToastCount();
        main.settingsFragment.getView().findViewById(R.id.update).performClick();
        SetupTestSupport.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(main.getString(R.string.dialog_have_version_update), SetupTestSupport.latestToast());
        assertTrue(prefs.getString("Last time update", "").length() > 0);

        main.getSystemService(NotificationManager.class).cancel(1412);
        ShadowNotificationManager notes = shadowOf(main.getSystemService(NotificationManager.class));
        UpdateServer.publishedVersion = "1.0.0.1";
        UpdateServer.publishedNotice = "What is new";
        try {
            main.settingsFragment.getView().findViewById(R.id.update).performClick();
            SetupTestSupport.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
            SetupTestSupport.waitFor(() -> notes.getNotification(1412) != null);
            assertEquals("(What is new)", BmsUtils.imeiCache);
        } finally {
            UpdateServer.publishedVersion = "0";
            UpdateServer.publishedNotice = null;
            BmsUtils.imeiCache = "";
        }
        assertEquals(main.getString(R.string.newVersion1) + "1.0.0.1" + main.getString(R.string.newVersion2),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        View note = notes.getNotification(1412).contentView.apply(main.getApplication(), new FrameLayout(main.getApplication()));
        assertEquals(main.getString(R.string.txt_new_notice_message),
                ((TextView) note.findViewById(R.id.notify_content)).getText().toString());
    }
}
