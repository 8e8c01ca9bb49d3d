package com.braverex.safebox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;
import com.braverex.safebox.file.FilePrivateActivity;
import com.braverex.safebox.file.FilePrivateImportActivity;
import com.braverex.safebox.file.FolderPrivateActivity;
import com.braverex.safebox.file.FolderPrivateImportActivity;
import com.braverex.safebox.file.FolderPrivateOpenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import unnamed.AppPrefs;
import unnamed.FileDatabaseHelper;
import unnamed.FolderDatabaseHelper;
import unnamed.FileRecord;
import unnamed.SafeBoxFiles;
import unnamed.ZipArchive;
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

    /** Each test has its own app folders; the provider keeps the roots it first read unless they are dropped. */
    @Before
    public void dropProviderRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The file in the safe box's temp folder that a uri handed to a viewer stands for. */
    File opened(Uri uri) {
        return new File(app.getCacheDir(), ".bsbtempfile" + uri.getPath().substring("/bsbtempfile".length()));
    }

    /** The viewer gets a content uri with a read grant, and no file on the shared storage holds the data. */
    static void handedOverPrivately(Intent view, byte[] data) throws IOException {
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (Stream<Path> files = Files.walk(Environment.getExternalStorageDirectory().toPath())) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                assertFalse(file.toString(), Arrays.equals(data, Files.readAllBytes(file)));
            }
        }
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
        clearAppData("file.db", "9tv0dzqhErCopX0S");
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
        assertArrayEquals(data, read(opened(view.getData())));
    }

    @Test
    public void anOpenedFileIsOnlyLentToTheViewer() throws Exception {
        byte[] data = content(700, 16);
        storeSealed(data);
        FilePrivateActivity vault = Robolectric.buildActivity(FilePrivateActivity.class).setup().get();
        idle();
        menu(vault, 0);
        idle();
        handedOverPrivately(shadowOf(vault).getNextStartedActivity(), data);
    }

    @Test
    public void infoShowsTheNameOldPlaceAndSize() throws Exception {
        File sealed = storeSealed(content(900, 14));
        FileDatabaseHelper.getInstance(app);
        String old = external("Documents/report.pdf").getPath();
        FileDatabaseHelper.insertFile(new FileRecord("report.pdf", STORED, old, sealed.getPath(), "", "900"));
        FilePrivateActivity vault = Robolectric.buildActivity(FilePrivateActivity.class).setup().get();
        idle();
        menu(vault, 2);
        String info = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_info_no_cancle_message)).getText().toString();
        assertTrue(info, info.contains("report.pdf") && info.contains(old) && info.contains(SafeBoxFiles.formatFileSize(sealed.length())));
        assertTrue(sealed.exists());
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

    /** Imports the named folders of the external storage through the folder importer. */
    void importFolders(String... names) {
        Intent browse = new Intent(app, FolderPrivateImportActivity.class)
                .putExtra("path", Environment.getExternalStorageDirectory().getPath());
        FolderPrivateImportActivity importer = Robolectric.buildActivity(FolderPrivateImportActivity.class, browse).setup().get();
        ListView rows = importer.findViewById(R.id.lv_layout_main_listview_content);
        for (String name : names) {
            int row = 0;
            while (!name.equals(importer.entries.get(row).name)) {
                row++;
            }
            rows.getAdapter().getView(row, null, rows).findViewById(R.id.cb_row_file_private_check_box).performClick();
        }
        importer.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        idle();
    }

    /** Opens the vault's first folder in the browse screen, as a tap on it does. */
    FolderPrivateOpenActivity openFirstFolder() {
        FolderPrivateActivity vault = Robolectric.buildActivity(FolderPrivateActivity.class).setup().get();
        idle();
        click((ListView) vault.findViewById(R.id.lv_layout_main_listview_content), 0);
        return Robolectric.buildActivity(FolderPrivateOpenActivity.class, shadowOf(vault).getNextStartedActivity()).setup().get();
    }

    /** The row of the browse screen that shows the entry. */
    static int row(FolderPrivateOpenActivity inside, String entry) {
        for (int i = 0; i < inside.filteredFiles.size(); i++) {
            if (inside.filteredFiles.get(i).fileName.equals(entry)) {
                return i;
            }
        }
        throw new AssertionError(entry + " not listed");
    }

    static void check(FolderPrivateOpenActivity inside, String entry) {
        ListView rows = inside.findViewById(R.id.lv_layout_main_listview_content);
        rows.getAdapter().getView(row(inside, entry), null, rows).findViewById(R.id.cb_row_file_private_check_box).performClick();
    }

    @Test
    public void folderImportsAsAnEncryptedArchiveThatCanBeBrowsedAndRestored() throws Exception {
        byte[] a = content(400, 11);
        byte[] b = content(600, 12);
        write(external("Trip/a.txt"), a);
        write(external("Trip/sub/b.txt"), b);
        importFolders("Trip");
        assertTrue(new File(SafeBoxFiles.getFolderDir(app), "Trip.zip").exists());
        assertFalse(external("Trip").exists());

        FolderPrivateOpenActivity inside = openFirstFolder();
        List<String> names = new ArrayList<>();
        for (ZipEntryHeader entry : inside.filteredFiles) {
            names.add(entry.fileName);
        }
        assertTrue(names.toString(), names.contains("a.txt") && names.contains("sub/"));
        clearAppData("folder.db", "EA9CopX0wqhErCopX0S");
        FolderPrivateActivity vault = Robolectric.buildActivity(FolderPrivateActivity.class).setup().get();
        idle();
        vault.onClickEdit(null);
        ListView folders = vault.findViewById(R.id.lv_layout_main_listview_content);
        click(folders, 0);
        vault.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        idle();
        assertArrayEquals(a, read(external("Trip/a.txt")));
        assertArrayEquals(b, read(external("Trip/sub/b.txt")));
        assertFalse(new File(SafeBoxFiles.getFolderDir(app), "Trip.zip").exists());
    }

    @Test
    public void restoringSeveralFoldersRestoresEachOne() throws Exception {
        write(external("Trip/a.txt"), content(100, 1));
        write(external("Pics/p.txt"), content(200, 2));
        importFolders("Trip", "Pics");
        assertEquals(2, SafeBoxFiles.getFolderDir(app).listFiles().length);

        FolderPrivateActivity vault = Robolectric.buildActivity(FolderPrivateActivity.class).setup().get();
        idle();
        vault.onClickEdit(null);
        ListView folders = vault.findViewById(R.id.lv_layout_main_listview_content);
        click(folders, 0);
        click(folders, 1);
        vault.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        idle();
        assertArrayEquals(content(100, 1), read(external("Trip/a.txt")));
        assertArrayEquals(content(200, 2), read(external("Pics/p.txt")));
        assertEquals("2 " + app.getString(R.string.folder_restore_complete), ShadowToast.getTextOfLatestToast());
        assertEquals(0, SafeBoxFiles.getFolderDir(app).listFiles().length);
    }

    @Test
    public void anEntryOfAFolderOpensDecryptedInAViewer() throws Exception {
        write(external("Trip/a.pdf"), content(300, 3));
        importFolders("Trip");
        FolderPrivateOpenActivity inside = openFirstFolder();
        click((ListView) inside.findViewById(R.id.lv_layout_main_listview_content), row(inside, "a.pdf"));
        idle();
        Intent view = shadowOf(inside).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertArrayEquals(content(300, 3), read(opened(view.getData())));
    }

    @Test
    public void anOpenedEntryIsOnlyLentToTheViewer() throws Exception {
        write(external("Trip/a.pdf"), content(300, 17));
        importFolders("Trip");
        FolderPrivateOpenActivity inside = openFirstFolder();
        click((ListView) inside.findViewById(R.id.lv_layout_main_listview_content), row(inside, "a.pdf"));
        idle();
        handedOverPrivately(shadowOf(inside).getNextStartedActivity(), content(300, 17));
    }

    @Test
    public void anOpenedEntryIsRemovedWhenTheFolderListIsBack() throws Exception {
        write(external("Trip/sub/b.pdf"), content(300, 15));
        importFolders("Trip");
        FolderPrivateOpenActivity inside = openFirstFolder();
        click((ListView) inside.findViewById(R.id.lv_layout_main_listview_content), row(inside, "sub/"));
        FolderPrivateOpenActivity sub = Robolectric.buildActivity(FolderPrivateOpenActivity.class,
                shadowOf(inside).getNextStartedActivity()).setup().get();
        click((ListView) sub.findViewById(R.id.lv_layout_main_listview_content), row(sub, "sub/b.pdf"));
        idle();
        File opened = opened(shadowOf(sub).getNextStartedActivity().getData());
        assertArrayEquals(content(300, 15), read(opened));
        Robolectric.buildActivity(FolderPrivateActivity.class).setup();
        assertFalse(opened.exists());
    }

    @Test
    public void entriesRestoreToTheirOwnPlaceAtEachLevel() throws Exception {
        write(external("Trip/a.txt"), content(100, 4));
        write(external("Trip/sub/b.txt"), content(200, 5));
        importFolders("Trip");
        FolderPrivateOpenActivity inside = openFirstFolder();
        check(inside, "a.txt");
        inside.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        assertArrayEquals(content(100, 4), read(external("Trip/a.txt")));

        click((ListView) inside.findViewById(R.id.lv_layout_main_listview_content), row(inside, "sub/"));
        FolderPrivateOpenActivity sub = Robolectric.buildActivity(FolderPrivateOpenActivity.class,
                shadowOf(inside).getNextStartedActivity()).setup().get();
        check(sub, "sub/b.txt");
        sub.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        assertArrayEquals(content(200, 5), read(external("Trip/sub/b.txt")));
    }

    @Test
    public void deletingAnEntryRemovesItFromTheArchive() throws Exception {
        write(external("Trip/a.txt"), content(100, 6));
        write(external("Trip/c.txt"), content(100, 7));
        importFolders("Trip");
        FolderPrivateOpenActivity inside = openFirstFolder();
        check(inside, "a.txt");
        inside.findViewById(R.id.b_layout_restore_delete_cancel_delete).performClick();
        List<String> left = new ArrayList<>();
        ZipArchive archive = new ZipArchive(new File(SafeBoxFiles.getFolderDir(app), "Trip.zip"));
        for (ZipEntryHeader entry : archive.getFileHeaders()) {
            left.add(entry.fileName);
        }
        assertEquals("[c.txt]", left.toString());
        assertEquals(1, inside.filteredFiles.size());
    }

    @Test
    public void deletingAFolderAfterConfirmingRemovesItsArchive() throws Exception {
        write(external("Trip/a.txt"), content(100, 8));
        importFolders("Trip");
        FolderPrivateActivity vault = Robolectric.buildActivity(FolderPrivateActivity.class).setup().get();
        idle();
        vault.onClickEdit(null);
        click((ListView) vault.findViewById(R.id.lv_layout_main_listview_content), 0);
        vault.findViewById(R.id.b_layout_restore_delete_cancel_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_info_btnok).performClick();
        idle();
        assertEquals(0, SafeBoxFiles.getFolderDir(app).listFiles().length);
        assertNull(FolderDatabaseHelper.queryByStoredName("Trip"));
    }

    @Test
    public void aFolderWhoseNameEndsWithAnotherFoldersNameIsListedToo() throws Exception {
        write(external("Trip/a/x.txt"), content(100, 9));
        write(external("Trip/ba/y.txt"), content(100, 10));
        importFolders("Trip");
        FolderPrivateOpenActivity inside = openFirstFolder();
        List<String> names = new ArrayList<>();
        for (ZipEntryHeader entry : inside.filteredFiles) {
            names.add(entry.fileName);
        }
        assertEquals("[a/, ba/]", names.toString());
    }

    @Test
    public void restoringAnEntryLeavesTheEntriesWhoseNamesContainIt() throws Exception {
        write(external("Trip/a.txt"), content(100, 11));
        write(external("Trip/data.txt"), content(100, 12));
        importFolders("Trip");
        FolderPrivateOpenActivity inside = openFirstFolder();
        check(inside, "a.txt");
        inside.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        assertArrayEquals(content(100, 11), read(external("Trip/a.txt")));
        assertFalse(external("Trip/data.txt").exists());
    }

    @Test
    public void aFolderThatCannotBeExtractedStaysInTheVault() throws Exception {
        write(external("Trip/a.txt"), content(100, 13));
        importFolders("Trip");
        // The safe box's key is no longer the one the archive was sealed with.
        AppPrefs.getInstance(app).putString("AppId", "0123456789abcdef0123456789abcdef");
        FolderPrivateActivity vault = Robolectric.buildActivity(FolderPrivateActivity.class).setup().get();
        idle();
        vault.onClickEdit(null);
        click((ListView) vault.findViewById(R.id.lv_layout_main_listview_content), 0);
        vault.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        idle();
        assertTrue(new File(SafeBoxFiles.getFolderDir(app), "Trip.zip").exists());
    }
}
