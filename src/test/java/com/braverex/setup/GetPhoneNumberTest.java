package com.braverex.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.AppPrefs;
import unnamed.SmsVerifier;

@RunWith(RobolectricTestRunner.class)
public class GetPhoneNumberTest {
    /** The SMS store holding the service's reply to the verification SMS. */
    public static class ReplyInbox extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {"body"});
            c.addRow(new Object[] {"BKAV: verification code " + SmsVerifier.verifyCode});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void freshPrefs() throws Exception {
        SetupTestSupport.freshPrefs();
    }

    @After
    public void stopVerifying() {
        SmsVerifier.verifying = false;
    }

    /** An empty number starts nothing; a malformed one is refused. */
    @Test
    public void emptyOrMalformedNumberIsRefused() {
        GetPhoneNumber a = Robolectric.buildActivity(GetPhoneNumber.class).setup().get();
        a.verifyButton.performClick();
        assertFalse(SmsVerifier.verifying);
        a.phoneEditText.setText("09-12ab");
        a.verifyButton.performClick();
        assertFalse(SmsVerifier.verifying);
        a.phoneEditText.setText("0912");
        a.verifyButton.performClick();
        assertFalse(SmsVerifier.verifying);
        assertEquals("", AppPrefs.getInstance(a).getString("HavePhoneNumber", ""));
    }

    /** A well-formed number is sent for verification and stored once the service's reply is in the inbox. */
    @Test
    public void verifiedNumberIsStored() {
        Robolectric.setupContentProvider(ReplyInbox.class, "sms");
        GetPhoneNumber a = Robolectric.buildActivity(GetPhoneNumber.class).setup().get();
        a.phoneEditText.setText("0912345678");
        a.verifyButton.performClick();
        assertTrue(SmsVerifier.verifying);
        assertEquals(6, SmsVerifier.verifyCode.length());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(118));
        assertEquals("84912345678", AppPrefs.getInstance(a).getString("HavePhoneNumber", ""));
        assertFalse(SmsVerifier.verifying);
    }
}
