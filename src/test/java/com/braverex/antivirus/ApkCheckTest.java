package com.braverex.antivirus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import unnamed.AntivirusScanner;
import unnamed.ApkSignatures;
import unnamed.AppPrefs;
import unnamed.StringIds2;

/** Job 4: an APK opened for install is scanned first: malware is shown as such, a safe one goes on to the installer. */
@RunWith(RobolectricTestRunner.class)
public class ApkCheckTest {
    private Application app;
    private File apk;

    @Before
    public void setUp() throws Exception {
        AvTestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        apk = AvTestSupport.signedApk(new File(downloads, "game.apk"));
    }

    private PackageInstallerActivity open() throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        return Robolectric.buildActivity(PackageInstallerActivity.class, view).setup().get();
    }

    @Test
    public void apkSignedWithAListedKeyIsShownAsMalware() throws Exception {
        String key = AntivirusScanner.sha1Hex(ApkSignatures.getSignatures(apk.getPath())[0]);
        try (SQLiteDatabase db = AvTestSupport.signatureDb(app)) {
            db.execSQL("insert into ApkSignature values (?)", new Object[] {AntivirusScanner.sha1Hex(key + app.getPackageName())});
        }
        PackageInstallerActivity screen = open();
        AvTestSupport.waitFor(() -> screen.malwareInfoLayout.getVisibility() == View.VISIBLE);
        String md5 = AntivirusScanner.readFileContents(apk.getPath());
        assertEquals(app.getString(StringIds2.infected_by) + " MB.DB." + md5.substring(0, 3),
                ((TextView) screen.findViewById(R.id.report_malware_detail)).getText().toString());
    }

    @Test
    public void safeApkGoesOnToTheInstaller() throws Exception {
        PackageInstallerActivity screen = open();
        AvTestSupport.waitFor(() -> screen.reportSafeLayout.getVisibility() == View.VISIBLE);
        screen.continueButton.performClick();
        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals(app.getPackageName(), AppPrefs.getInstance(app).getString("LAST_PACKAGE_INSTALL_APK", ""));
    }
}
