package com.braverex.safebox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;
import com.braverex.safebox.image.ImagePrivateActivity;
import com.braverex.safebox.image.ImagePrivateImportActivity;
import com.braverex.safebox.image.ImagePrivateViewPagerActivity;
import com.braverex.safebox.image.SendActionImageImportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppPrefs;
import unnamed.ImageDatabase;
import unnamed.ImageRecord;
import unnamed.SafeBoxFiles;

@RunWith(RobolectricTestRunner.class)
public class ImageVaultTest extends VaultTestSupport {
    static final String STORED = "1700000000000.jpg.bk";

    @Test
    public void importFromGallerySealsTheImageAndRemovesTheOriginal() throws Exception {
        byte[] data = content(3000, 1);
        File original = write(external("DCIM/Camera/pic.jpg"), data);
        FakeMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id", 7, "bucket_id", "b1",
                "_data", original.getPath(), "bucket_display_name", "Camera", "orientation", 0,
                "_display_name", "pic.jpg", "mini_thumb_magic", 0);
        Intent intent = new Intent(app, ImagePrivateImportActivity.class).putExtra("is_call_from_activity", true);
        ImagePrivateImportActivity activity = Robolectric.buildActivity(ImagePrivateImportActivity.class, intent).setup().get();
        idle();
        GridView grid = activity.findViewById(R.id.gv_layout_main_gridview_content);
        click(grid, 0);
        click(grid, 0);
        activity.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        idle();

        File[] sealed = SafeBoxFiles.getPhotoDir(app).listFiles();
        assertEquals(1, sealed.length);
        assertTrue(sealed[0].getName().matches("\\d{13}\\.jpg\\.bk"));
        assertArrayEquals(data, unseal(sealed[0]));
        assertFalse(original.exists());
        assertEquals(0, FakeMediaStore.count(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        clearAppData("image.db", "v0dzqD7ErCopX0Se");
        Robolectric.buildActivity(ImagePrivateActivity.class).setup();
        idle();
        assertEquals("pic.jpg", ImageDatabase.getImageByName(sealed[0].getName()).oldName);
        assertEquals("/DCIM/Camera", ImageDatabase.getImageByName(sealed[0].getName()).oldParent);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("extra_number_image_import", 0));
    }

    @Test
    public void vaultRebuildsMissingRowsAndRestoresImagesByteForByte() throws Exception {
        byte[] data = content(2000, 2);
        File sealed = seal(new File(SafeBoxFiles.getPhotoDir(app), STORED), data);
        ImagePrivateActivity activity = Robolectric.buildActivity(ImagePrivateActivity.class).setup().get();
        idle();
        assertNotNull(ImageDatabase.getImageByName(STORED));
        assertTrue(new File(ImageDatabase.getImageByName(STORED).thumbPath).exists());
        assertEquals(1, activity.selectedImages.size());

        GridView grid = activity.findViewById(R.id.gv_layout_main_gridview_content);
        click(grid, 0);
        activity.onClickEdit(null);
        click(grid, 0);
        activity.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        idle();

        File restored = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "1700000000000.jpg");
        assertArrayEquals(data, read(restored));
        assertFalse(sealed.exists());
        assertNull(ImageDatabase.getImageByName(STORED));
    }

    @Test
    public void deleteRemovesTheSelectedImageAfterConfirming() throws Exception {
        File sealed = seal(new File(SafeBoxFiles.getPhotoDir(app), STORED), content(500, 3));
        ImagePrivateActivity activity = Robolectric.buildActivity(ImagePrivateActivity.class).setup().get();
        idle();
        GridView grid = activity.findViewById(R.id.gv_layout_main_gridview_content);
        click(grid, 0);
        activity.onClickEdit(null);
        click(grid, 0);
        activity.findViewById(R.id.b_layout_restore_delete_cancel_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_info_btnok).performClick();
        idle();

        assertFalse(sealed.exists());
        assertNull(ImageDatabase.getImageByName(STORED));
    }

    @Test
    public void sharedImageIsSealedIntoTheVault() throws Exception {
        byte[] data = content(1500, 5);
        File original = write(external("Download/shared.png"), data);
        FakeMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id", 9, "bucket_id", "d1",
                "_data", original.getPath(), "bucket_display_name", "Download", "orientation", 0,
                "_display_name", "shared.png", "mini_thumb_magic", 0);
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM,
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "9"));
        send.setClass(app, SendActionImageImportActivity.class);
        SendActionImageImportActivity activity = Robolectric.buildActivity(SendActionImageImportActivity.class, send).setup().get();
        idle();
        activity.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        idle();

        File[] sealed = SafeBoxFiles.getPhotoDir(app).listFiles();
        assertEquals(1, sealed.length);
        assertArrayEquals(data, unseal(sealed[0]));
        assertFalse(original.exists());
        assertEquals("/Download", ImageDatabase.getImageByName(sealed[0].getName()).oldParent);
    }

    @Test
    public void sharedImagesReachTheGridsListOnTheUiThread() throws Exception {
        File original = write(external("Download/shared.png"), content(900, 9));
        FakeMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id", 9, "bucket_id", "d1",
                "_data", original.getPath(), "bucket_display_name", "Download", "orientation", 0,
                "_display_name", "shared.png", "mini_thumb_magic", 0);
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM,
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "9"));
        send.setClass(app, SendActionImageImportActivity.class);
        List<Runnable> loads = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        SendActionImageImportActivity activity = Robolectric.buildActivity(SendActionImageImportActivity.class, send).setup().get();
        Thread loader = new Thread(loads.get(0));
        loader.start();
        loader.join();
        assertTrue(activity.items.isEmpty());
        idle();
        assertEquals(1, activity.items.size());
    }

    @Test
    public void sharingSeveralImagesSkipsOnlyTheOnesTheGalleryLacks() throws Exception {
        byte[] data = content(1200, 6);
        File original = write(external("Download/one.jpg"), data);
        FakeMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id", 11, "bucket_id", "d1",
                "_data", original.getPath(), "bucket_display_name", "Download", "orientation", 0,
                "_display_name", "one.jpg", "mini_thumb_magic", 0);
        ArrayList<Uri> shared = new ArrayList<>();
        shared.add(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "404"));
        shared.add(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "11"));
        Intent send = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, shared);
        send.setClass(app, SendActionImageImportActivity.class);
        SendActionImageImportActivity activity = Robolectric.buildActivity(SendActionImageImportActivity.class, send).setup().get();
        idle();
        Button importButton = activity.findViewById(R.id.b_layout_restore_delete_cancel_restore);
        assertEquals(app.getString(R.string.button_import) + " (1)", importButton.getText().toString());
        importButton.performClick();
        idle();
        File[] sealed = SafeBoxFiles.getPhotoDir(app).listFiles();
        assertEquals(1, sealed.length);
        assertArrayEquals(data, unseal(sealed[0]));
    }

    @Test
    public void viewerDecryptsTheImageIntoThePager() throws Exception {
        File sealed = seal(new File(SafeBoxFiles.getPhotoDir(app), STORED), content(800, 4));
        Intent intent = new Intent(app, ImagePrivateViewPagerActivity.class)
                .putExtra("extra_images", new String[] {sealed.getPath()}).putExtra("extra_image_position", 0);
        ImagePrivateViewPagerActivity activity = Robolectric.buildActivity(ImagePrivateViewPagerActivity.class, intent).setup().visible().get();
        idle();
        ViewPager pager = activity.findViewById(R.id.pager);
        View page = pager.getChildAt(0);
        assertEquals("1/1", ((TextView) page.findViewById(R.id.gallery_image_paper_count_image)).getText().toString());
        assertTrue(((ImageView) page.findViewById(R.id.gallery_image_item_loading)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void closingTheViewerLeavesNoDecryptedCopy() throws Exception {
        File sealed = seal(new File(SafeBoxFiles.getPhotoDir(app), STORED), content(800, 8));
        Intent intent = new Intent(app, ImagePrivateViewPagerActivity.class)
                .putExtra("extra_images", new String[] {sealed.getPath()}).putExtra("extra_image_position", 0);
        Robolectric.buildActivity(ImagePrivateViewPagerActivity.class, intent).setup().visible().destroy();
        idle();
        assertEquals(0, app.getDir(".bsbtempfile", 0).listFiles().length);
    }

    @Test
    public void theEmptyVaultClosesWhenALoggedOutUserReturnsToIt() {
        ActivityController<ImagePrivateActivity> vault = Robolectric.buildActivity(ImagePrivateActivity.class).setup();
        idle();
        AppPrefs.getInstance(app).putInt("LoginOk", 0);
        vault.pause().resume();
        assertTrue(vault.get().isFinishing());
    }

    @Test
    public void rebuildingAMissingThumbnailLeavesNoDecryptedCopy() throws Exception {
        seal(new File(SafeBoxFiles.getPhotoDir(app), STORED), content(700, 7));
        ImageDatabase.getInstance(app);
        ImageDatabase.insertImage(new ImageRecord("pic.jpg", STORED, external("DCIM").getPath(),
                new File(app.getDir("image_thumbnail", 0), "gone.jpg").getPath(), 1700000000000L, ""));
        Robolectric.buildActivity(ImagePrivateActivity.class).setup();
        idle();
        assertTrue(new File(ImageDatabase.getImageByName(STORED).thumbPath).exists());
        assertEquals(0, app.getDir(".bsbtempfile", 0).listFiles().length);
    }
}
