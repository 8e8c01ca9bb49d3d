package com.braverex.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.TextView;
import com.braverex.mobile.bms.batman.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import unnamed.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    /** First run: the welcome screen shows its title and continue; the terms link opens the terms; continue accepts the terms and goes to number entry. */
    @Test
    public void welcomeOpensAndContinueLeadsToNumberEntry() {
        Welcome a = Robolectric.buildActivity(Welcome.class).setup().get();
        assertEquals(a.getString(R.string.welcome), ((TextView) a.findViewById(R.id.welcome_title)).getText().toString());
        Button next = a.findViewById(R.id.btn_continue);
        assertEquals(a.getString(R.string.keep_on), next.getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.welcome_msg)).getText().toString().contains(a.getString(R.string.term_of_uses)));

        TextView message = a.findViewById(R.id.welcome_msg);
        ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class)[0].onClick(message);
        Intent terms = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(a.getString(R.string.term_of_uses_url), terms.getDataString());

        next.performClick();
        assertTrue(AppPrefs.getInstance(a).getBoolean("welcome", false));
        Intent started = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(GetPhoneNumber.class.getName(), started.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
