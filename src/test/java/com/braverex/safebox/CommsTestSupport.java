package com.braverex.safebox;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import org.junit.Before;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.RestoreOptions;

/** Set-up of the safe-box communication tests: the vault's, fresh private databases, a fake phone. */
@Config(shadows = {PlainWallpaperShadow.class, TextingSmsManagerShadow.class})
abstract class CommsTestSupport extends VaultTestSupport {
    static final String PASSWORD = "secret42";
    FakePhone phone;

    @Before
    public void setUpComms() throws Exception {
        for (String cls : new String[] {"unnamed.ContactDatabase", "unnamed.ContactSettings",
                "unnamed.SafeCallLogDatabase", "unnamed.ImportManager", "unnamed.SafeBoxSmsUtils",
                "com.braverex.safebox.call.CallReceiver", "com.braverex.receiver.SmsReceiver"}) {
            for (Field field : Class.forName(cls).getDeclaredFields()) {
                int m = field.getModifiers();
                if (Modifier.isStatic(m) && !Modifier.isFinal(m) && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    // kept reachable: a database helper left to the collector closes the
                    // singleton of its class (the new one) in its finalize()
                    com.braverex.RetiredHelpers.KEPT.add(field.get(null));
                    field.set(null, field.getType() == String.class ? "" : null);
                }
            }
        }
        // SmsManager's default instance lives as long as the sandbox, with the shadow in force when
        // it was made: make it anew under this class's
        org.robolectric.util.ReflectionHelpers.setStaticField(android.telephony.SmsManager.class, "DEFAULT_INSTANCE",
                android.telephony.SmsManager.getSmsManagerForSubscriptionId(Integer.MAX_VALUE));
        // screens that earlier tests left open
        com.braverex.safebox.message.BkavMessageActivity.isForeground = false;
        com.braverex.safebox.call.CallLogPrivateActivity.isForeground = false;
        RestoreOptions.restoreLocal = RestoreOptions.restoreServer = RestoreOptions.restoreContacts = false;
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS",
                "android.permission.WRITE_CONTACTS", "android.permission.READ_SMS", "android.permission.SEND_SMS",
                "android.permission.RECEIVE_SMS", "android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG", "android.permission.CALL_PHONE");
        // a phone: it can text
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
        // offline: a wrong password is told at once, not checked with the account server
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AppPrefs.getInstance(app).putString("MD5Pass", hash(PASSWORD));
        phone = FakePhone.register();
    }

    /** The text of the app's own toast (a layout with one text), or of a plain one. */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        android.view.View view = toast == null ? null : toast.getView();
        return view == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                : ((android.widget.TextView) view.findViewById(com.braverex.mobile.bms.batman.R.id.content_textview)).getText().toString();
    }

    /** An incoming SMS as the radio hands it on: a GSM SMS-DELIVER PDU. */
    static android.content.Intent smsReceived(String from, String text) {
        return new android.content.Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {FakePhone.pdu(from, text)}).putExtra("format", "3gpp");
    }

    /** Makes a number a private contact. */
    void privateContact(String name, String number) {
        unnamed.ContactDatabase.getInstance(app);
        unnamed.ContactDatabase.insertContact(app, new unnamed.ContactRecord(name, number));
    }

    /** The stored form of a safe-box password. */
    static String hash(String password) {
        return BmsUtils.md5Hex(("SALT_PREFIX" + password + "SALT_SUFFIX").getBytes());
    }
}
