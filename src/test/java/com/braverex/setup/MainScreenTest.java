package com.braverex.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.braverex.mobile.bms.batman.R;
import com.braverex.ui.activity.BMSActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.AppPrefs;

/** The main screen: where onResume sends a user, and each tab opening its fragment. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    AppPrefs prefs;

    @Before
    public void freshPrefs() throws Exception {
        prefs = SetupTestSupport.freshPrefs();
    }

    /** The screen a fresh main screen sends the user to, or null when it stays. */
    private String nextScreen() {
        BMSActivity a = Robolectric.buildActivity(BMSActivity.class).setup().get();
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** onResume's order: welcome, then number, then account conflict, then registration. */
    @Test
    public void resumeRoutesByAccountState() {
        assertEquals(Welcome.class.getName(), nextScreen());

        prefs.putBoolean("welcome", true);
        assertEquals(GetPhoneNumber.class.getName(), nextScreen());

        prefs.putString("HavePhoneNumber", "84912345678");
        prefs.putBoolean("account conflict", true);
        assertEquals(LoginActivity.class.getName(), nextScreen());

        prefs.putBoolean("account conflict", false);
        assertEquals(Account.class.getName(), nextScreen());

        prefs.putBoolean("LOGIN_LATER", true);
        assertNull(nextScreen());
    }

    /** A number from another partner build is dropped and number entry comes back. */
    @Test
    public void numberOfAnotherBuildIsDropped() {
        prefs.putBoolean("welcome", true);
        prefs.putString("HavePhoneNumber", "84912345678");
        prefs.setTypeCooperate(false);
        assertEquals(GetPhoneNumber.class.getName(), nextScreen());
        assertEquals("", prefs.getString("HavePhoneNumber", "x"));
    }

    /** With an account, each feature's title opens its panel with its fragment, and back closes it. */
    @Test
    public void eachTabOpens() {
        prefs.putBoolean("welcome", true);
        prefs.putString("HavePhoneNumber", "84912345678");
        prefs.putString("MD5Pass", "5f4dcc3b5aa765d61d8327deb882cf99");
        BMSActivity a = Robolectric.buildActivity(BMSActivity.class).setup().get();
        int[][] tabs = {
            {R.id.tv_layout_scan_title, R.id.rl_layout_scan_open, R.id.fl_layout_scan},
            {R.id.tv_layout_cleaner_title, R.id.rl_layout_cleaner_open, R.id.fl_layout_cleaner},
            {R.id.tv_layout_spam_title, R.id.rl_layout_spam_open, R.id.fl_layout_spam},
            {R.id.tv_layout_disturb_block_title, R.id.rl_layout_disturb_block_open, R.id.fl_layout_disturb_block},
            {R.id.tv_layout_private_mode_title, R.id.rl_layout_private_mode_open, R.id.fl_layout_private_mode},
            {R.id.tv_layout_anti_theft_title, R.id.rl_layout_anti_theft_open, R.id.fl_layout_anti_theft},
            {R.id.tv_layout_backup_title, R.id.rl_layout_backup_open, R.id.fl_layout_backup},
            {R.id.tv_layout_private_content_title, R.id.rl_layout_private_content_open, R.id.fl_layout_private_content},
            {R.id.tv_layout_license_title, R.id.rl_layout_license_open, R.id.fl_layout_license},
            {R.id.tv_layout_privacy_title, R.id.rl_layout_privacy_open, R.id.fl_layout_privacy},
            {R.id.tv_layout_setting_title, R.id.rl_layout_setting_open, R.id.fl_layout_setting},
        };
        for (int[] tab : tabs) {
            a.findViewById(tab[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, a.findViewById(tab[1]).getVisibility());
            assertNotNull(a.getResources().getResourceEntryName(tab[2]),
                    a.getSupportFragmentManager().findFragmentById(tab[2]).getView());
        }
        a.findViewById(R.id.tv_layout_firewall_title).performClick();
        a.findViewById(R.id.ib_firewall).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(a.getSupportFragmentManager().findFragmentById(R.id.firewall_fragment).getView());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ib_layout_firewall_back).getVisibility());

        a.onBackPressed();
        assertEquals(View.GONE, a.findViewById(R.id.rl_layout_firewall_open).getVisibility());
        assertTrue(!a.isFinishing());
    }
}
