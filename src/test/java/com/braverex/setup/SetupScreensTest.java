package com.braverex.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.braverex.mobile.bms.batman.R;
import com.braverex.ui.activity.CongratuationActivity;
import com.braverex.ui.activity.NotificationPopupActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppPrefs;
import unnamed.BmsUtils;

/** The notice and congratulation screens: each shows its text and its button leads on. */
@RunWith(RobolectricTestRunner.class)
public class SetupScreensTest {
    @Test
    public void noticeShowsItsMessageAndOkCloses() {
        NotificationPopupActivity.setMessage("Your licence ends <b>soon</b>");
        NotificationPopupActivity a = Robolectric.buildActivity(NotificationPopupActivity.class).setup().get();
        assertEquals("Your licence ends soon", ((TextView) a.findViewById(2131231646)).getText().toString());
        a.findViewById(2131230958).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void noticeWithNoMessageSetOpensEmpty() {
        NotificationPopupActivity.setMessage(null);
        NotificationPopupActivity a = Robolectric.buildActivity(NotificationPopupActivity.class).setup().get();
        assertEquals("", ((TextView) a.findViewById(2131231646)).getText().toString());
    }

    @Test
    public void congratulationShowsTheEndDateThenCloses() {
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).putLong("date_end", 1767225600000L);
        CongratuationActivity a = Robolectric.buildActivity(CongratuationActivity.class).setup().get();
        TextView message = a.findViewById(2131231094);
        assertEquals(a.getString(2131625133), message.getText().toString());
        a.findViewById(2131230724).performClick();
        assertEquals(a.getString(R.string.message_expired_date) + BmsUtils.formatDateMillis(1767225600000L), message.getText().toString());
        assertFalse(a.isFinishing());
        a.findViewById(2131230724).performClick();
        assertTrue(a.isFinishing());
    }
}
