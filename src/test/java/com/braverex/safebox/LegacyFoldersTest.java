package com.braverex.safebox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import com.braverex.ui.activity.BMSActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import unnamed.MoveSafeBoxFilesRunnable;
import unnamed.SafeBoxFiles;

/** The main screen moves the safe box's files from the old folders into the vault's. */
@RunWith(RobolectricTestRunner.class)
public class LegacyFoldersTest extends VaultTestSupport {
    static final String STORED = "1700000000000.jpg.bk";

    @Test
    public void theMainScreenMovesTheOldSafeBoxFoldersIntoTheVault() throws Exception {
        byte[] photo = content(100, 7);
        byte[] file = content(100, 8);
        write(external("SafeBoxBMS/.Vendor/.photo/" + STORED), photo);
        write(external(".SafeBoxBMS/.Vendor/.file/1700000000001.pdf.bk"), file);
        BMSActivity main = Robolectric.buildActivity(BMSActivity.class).get();
        new MoveSafeBoxFilesRunnable(main).run();
        assertArrayEquals(photo, read(new File(SafeBoxFiles.getPhotoDir(app), STORED)));
        assertArrayEquals(file, read(new File(SafeBoxFiles.getFileDir(app), "1700000000001.pdf.bk")));
        assertFalse(external("SafeBoxBMS/.Vendor/.photo/" + STORED).exists());
    }
}
