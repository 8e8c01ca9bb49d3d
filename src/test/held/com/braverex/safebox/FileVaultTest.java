package com.braverex.safebox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.braverex.mobile.bms.batman.R;
import com.braverex.safebox.file.FilePrivateActivity;
import com.braverex.safebox.file.FilePrivateImportActivity;
import com.braverex.safebox.file.FolderPrivateActivity;
import com.braverex.safebox.file.FolderPrivateImportActivity;
import com.braverex.safebox.file.FolderPrivateOpenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.FileDatabaseHelper;
import unnamed.FileRecord;
import unnamed.SafeBoxFiles;
import unnamed.ZipEntryHeader;

@RunWith(RobolectricTestRunner.class)
public class FileVaultTest extends VaultTestSupport {
    static final String STORED = "1700000000000.pdf.bk";

    /** Long-presses the first vault row and picks an entry of the file menu. */
    static void menu(FilePrivateActivity vault, int item) {
        ListView rows = vault.findViewById(R.id.lv_layout_main_listview_content);
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getAdapter().getView(0, null, rows), 0, 0);
        click((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_listview_content), item);
    }

    File storeSealed(byte[] data) throws Exception {
        return seal(new File(SafeBoxFiles.getFileDir(app), STORED), data);
    }

    @Test
    public void importSealsTheFileAndRestorePutsItBack() throws Exception {
        byte[] data = content(5000, 8);
        File original = write(external("Documents/report.pdf"), data);
        Intent browse = new Intent(app, FilePrivateImportActivity.class).putExtra("path", original.getParent());
        FilePrivateImportActivity importer = Robolectric.buildActivity(FilePrivateImportActivity.class, browse).setup().get();
        click((ListView) importer.findViewById(R.id.lv_layout_main_listview_content), 0);
        importer.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        idle();

        File[] sealed = SafeBoxFiles.getFileDir(app).listFiles();
        assertEquals(1, sealed.length);
        assertTrue(sealed[0].getName().matches("\\d{13}\\.pdf\\.bk"));
        assertArrayEquals(data, unseal(sealed[0]));
        assertFalse(original.exists());
        assertEquals("report.pdf", FileDatabaseHelper.queryByStoredName(sealed[0].getName()).oldName);

        FilePrivateActivity vault = Robolectric.buildActivity(FilePrivateActivity.class).setup().get();
        idle();
        menu(vault, 1);
        idle();
        assertArrayEquals(data, read(original));
        assertFalse(sealed[0].exists());
        assertNull(FileDatabaseHelper.queryByStoredName(sealed[0].getName()));
    }

    @Test
    public void restoreFallsBackToTheRestoreFolderWhenTheOldPlaceIsGone() throws Exception {
        byte[] data = content(900, 13);
        File sealed = storeSealed(data);
        FileDatabaseHelper.getInstance(app);
        FileDatabaseHelper.insertFile(new FileRecord("report.pdf", STORED, "/proc/no/such/dir/report.pdf",
                sealed.getPath(), "", "900"));
        FilePrivateActivity vault = Robolectric.buildActivity(FilePrivateActivity.class).setup().get();
        idle();
        menu(vault, 1);
        idle();
        assertArrayEquals(data, read(external("VaultRestore/report.pdf")));
        assertFalse(sealed.exists());
    }

    @Test
    public void openDecryptsToATempFileAndHandsItToAViewer() throws Exception {
        byte[] data = content(700, 9);
        storeSealed(data);
        FilePrivateActivity vault = Robolectric.buildActivity(FilePrivateActivity.class).setup().get();
        idle();
        menu(vault, 0);
        idle();
        Intent view = shadowOf(vault).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertArrayEquals(data, read(new File(view.getData().getPath())));
    }

    @Test
    public void deleteRemovesTheFileFromTheVault() throws Exception {
        File sealed = storeSealed(content(300, 10));
        FilePrivateActivity vault = Robolectric.buildActivity(FilePrivateActivity.class).setup().get();
        idle();
        menu(vault, 3);
        idle();
        assertFalse(sealed.exists());
        assertNull(FileDatabaseHelper.queryByStoredName(STORED));
    }

    @Test
    public void folderImportsAsAnEncryptedArchiveThatCanBeBrowsedAndRestored() throws Exception {
        byte[] a = content(400, 11);
        byte[] b = content(600, 12);
        write(external("Trip/a.txt"), a);
        write(external("Trip/sub/b.txt"), b);
        Intent browse = new Intent(app, FolderPrivateImportActivity.class)
                .putExtra("path", Environment.getExternalStorageDirectory().getPath());
        FolderPrivateImportActivity importer = Robolectric.buildActivity(FolderPrivateImportActivity.class, browse).setup().get();
        ListView rows = importer.findViewById(R.id.lv_layout_main_listview_content);
        int trip = 0;
        while (!"Trip".equals(importer.entries.get(trip).name)) {
            trip++;
        }
        rows.getAdapter().getView(trip, null, rows).findViewById(R.id.cb_row_file_private_check_box).performClick();
        importer.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        idle();
        assertTrue(new File(SafeBoxFiles.getFolderDir(app), "Trip.zip").exists());
        assertFalse(external("Trip").exists());

        FolderPrivateActivity vault = Robolectric.buildActivity(FolderPrivateActivity.class).setup().get();
        idle();
        ListView folders = vault.findViewById(R.id.lv_layout_main_listview_content);
        click(folders, 0);
        Intent open = shadowOf(vault).getNextStartedActivity();
        FolderPrivateOpenActivity inside = Robolectric.buildActivity(FolderPrivateOpenActivity.class, open).setup().get();
        List<String> names = new ArrayList<>();
        for (ZipEntryHeader entry : inside.filteredFiles) {
            names.add(entry.fileName);
        }
        assertTrue(names.toString(), names.contains("a.txt") && names.contains("sub/"));

        vault = Robolectric.buildActivity(FolderPrivateActivity.class).setup().get();
        idle();
        vault.onClickEdit(null);
        folders = vault.findViewById(R.id.lv_layout_main_listview_content);
        click(folders, 0);
        vault.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        idle();
        assertArrayEquals(a, read(external("Trip/a.txt")));
        assertArrayEquals(b, read(external("Trip/sub/b.txt")));
        assertFalse(new File(SafeBoxFiles.getFolderDir(app), "Trip.zip").exists());
    }
}
