package com.braverex.safebox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.VideoView;

import com.braverex.mobile.bms.batman.R;
import com.braverex.safebox.video.VideoPrivateActivity;
import com.braverex.safebox.video.VideoPrivateImportActivity;
import com.braverex.safebox.video.SendActionVideoImportActivity;
import com.braverex.safebox.video.VideoPrivateViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import unnamed.AppIdStore;
import unnamed.AppPrefs;
import unnamed.ImageUtils;
import unnamed.SafeBoxFiles;
import unnamed.VideoDao;
import unnamed.VideoRecord;

@RunWith(RobolectricTestRunner.class)
public class VideoVaultTest extends VaultTestSupport {
    static final String STORED = "1700000000000.mp4.bk";

    /** A scrambled video in the vault with its row and thumbnail, as an import leaves it. */
    File storeScrambled(byte[] data) throws Exception {
        File stored = write(new File(SafeBoxFiles.getVideoDir(app), STORED), data);
        assertTrue(SafeBoxFiles.decryptFileHeader(stored, AppIdStore.loadAppId(app)));
        File thumb = write(new File(app.getDir("video_thumbnail", 0), "1700000000000.jpg"), content(50, 0));
        VideoDao.getInstance(app);
        VideoDao.insertVideo(new VideoRecord("clip.mp4", STORED, external("Movies").getPath(),
                thumb.getPath(), 1700000000000L, "1 Kb", "00:00:01"));
        return stored;
    }

    @Test
    public void importScramblesTheHeaderAndRestoreBringsTheVideoBack() throws Exception {
        byte[] data = content(4000, 5);
        File original = write(external("Movies/clip.mp4"), data);
        FakeMediaStore.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_id", 3, "bucket_id", "m1",
                "_data", original.getPath(), "bucket_display_name", "Movies", "_display_name", "clip.mp4",
                "mini_thumb_magic", 0, "duration", 61000L, "size", 4000L);
        File thumb = write(external("DCIM/.thumbnails/3.jpg"), content(50, 0));
        FakeMediaStore.add(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, "video_id", 3, "kind", 1, "_data", thumb.getPath());
        VideoPrivateImportActivity importer = Robolectric.buildActivity(VideoPrivateImportActivity.class).setup().get();
        idle();
        click((GridView) importer.findViewById(R.id.gv_layout_main_gridview_content), 0);
        click((ListView) importer.findViewById(R.id.lv_layout_main_listview_content), 0);
        importer.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        idle();

        File[] stored = SafeBoxFiles.getVideoDir(app).listFiles();
        assertEquals(1, stored.length);
        assertTrue(stored[0].getName().matches("\\d{13}\\.mp4\\.bk"));
        byte[] scrambled = read(stored[0]);
        assertFalse(Arrays.equals(Arrays.copyOf(data, 128), Arrays.copyOf(scrambled, 128)));
        assertArrayEquals(Arrays.copyOfRange(data, 128, data.length), Arrays.copyOfRange(scrambled, 128, scrambled.length));
        assertFalse(original.exists());
        assertEquals("00:01:01", VideoDao.findByStoredName(stored[0].getName()).duration);
        clearAppData("video.db", "dmlkZW8qhErCopX0S");
        VideoPrivateActivity vault = Robolectric.buildActivity(VideoPrivateActivity.class).setup().get();
        idle();
        vault.onClickEdit(null);
        click((ListView) vault.findViewById(R.id.lv_layout_main_listview_content), 0);
        vault.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        idle();
        assertArrayEquals(data, read(original));
        assertEquals(0, SafeBoxFiles.getVideoDir(app).listFiles().length);
        assertNull(VideoDao.findByStoredName(stored[0].getName()));
    }

    @Test
    public void sharedVideoIsMovedIntoTheVault() throws Exception {
        byte[] data = content(3000, 8);
        File original = write(external("Download/shared.mp4"), data);
        shareIntoTheVault(original, 4, 3000);

        File[] stored = SafeBoxFiles.getVideoDir(app).listFiles();
        assertEquals(1, stored.length);
        assertTrue(stored[0].getName().endsWith(".mp4.bk"));
        assertFalse(original.exists());
        assertArrayEquals(data, read(ImageUtils.getValidImage(stored[0], app)));
    }

    @Test
    public void vaultScramblesAndSuffixesAVideoLeftInTheClear() throws Exception {
        byte[] data = content(1000, 9);
        File clear = write(new File(SafeBoxFiles.getVideoDir(app), "1700000000000.mp4"), data);
        File thumb = write(new File(app.getDir("video_thumbnail", 0), "1700000000000.jpg"), content(50, 0));
        VideoDao.getInstance(app);
        VideoDao.insertVideo(new VideoRecord("clip.mp4", STORED, external("Movies").getPath(),
                thumb.getPath(), 1700000000000L, "1 Kb", "00:00:01"));
        VideoPrivateActivity vault = Robolectric.buildActivity(VideoPrivateActivity.class).setup().get();
        idle();
        File stored = new File(SafeBoxFiles.getVideoDir(app), STORED);
        assertFalse(clear.exists());
        assertFalse(Arrays.equals(data, read(stored)));
        assertEquals(1, VideoPrivateActivity.getVideos(vault).size());
    }

    @Test
    public void deleteRemovesTheSelectedVideoAfterConfirming() throws Exception {
        File stored = storeScrambled(content(1000, 6));
        VideoPrivateActivity vault = Robolectric.buildActivity(VideoPrivateActivity.class).setup().get();
        idle();
        vault.onClickEdit(null);
        click((ListView) vault.findViewById(R.id.lv_layout_main_listview_content), 0);
        vault.findViewById(R.id.b_layout_restore_delete_cancel_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_info_btnok).performClick();
        idle();
        assertFalse(stored.exists());
        assertNull(VideoDao.findByStoredName(STORED));
    }

    @Test
    public void playerRestoresTheHeaderWhileOpenAndScramblesItOnClose() throws Exception {
        byte[] data = content(1000, 7);
        File stored = storeScrambled(data);
        Intent intent = new Intent(app, VideoPrivateViewActivity.class).putExtra("extra_file_path", stored.getPath());
        ActivityController<VideoPrivateViewActivity> player = Robolectric.buildActivity(VideoPrivateViewActivity.class, intent).setup();
        File playable = new File(SafeBoxFiles.getVideoDir(app), "1700000000000.mp4");
        assertArrayEquals(data, read(playable));
        VideoView video = player.get().findViewById(R.id.video_private_view_video);
        assertEquals(playable.getPath(), shadowOf(video).getVideoPath());

        player.get().findViewById(R.id.video_private_view_close).performClick();
        player.destroy();
        assertFalse(playable.exists());
        assertFalse(Arrays.equals(data, read(stored)));
    }

    @Test
    public void restoreKeepsTheVideoWhenItsOldPlaceIsTaken() throws Exception {
        byte[] data = content(1000, 10);
        storeScrambled(data);
        byte[] other = content(500, 11);
        File taken = write(external("Movies/clip.mp4"), other);
        VideoPrivateActivity vault = Robolectric.buildActivity(VideoPrivateActivity.class).setup().get();
        idle();
        vault.onClickEdit(null);
        click((ListView) vault.findViewById(R.id.lv_layout_main_listview_content), 0);
        vault.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        idle();
        assertArrayEquals(other, read(taken));
        vault = Robolectric.buildActivity(VideoPrivateActivity.class).setup().get();
        idle();
        assertEquals(1, VideoPrivateActivity.getVideos(vault).size());
        assertArrayEquals(data, read(ImageUtils.getValidImage(new File(SafeBoxFiles.getVideoDir(app), STORED), app)));
    }

    @Test
    public void sharedVideoWithoutAThumbnailIsRecordedWithItsOldPlace() throws Exception {
        File original = write(external("Download/nothumb.mp4"), content(2000, 12));
        shareIntoTheVault(original, 5, 2000);

        File[] stored = SafeBoxFiles.getVideoDir(app).listFiles();
        assertEquals(1, stored.length);
        assertEquals(original.getParent(), VideoDao.findByStoredName(stored[0].getName()).oldParent);
    }

    @Test
    public void theEmptyVaultClosesWhenALoggedOutUserReturnsToIt() {
        ActivityController<VideoPrivateActivity> vault = Robolectric.buildActivity(VideoPrivateActivity.class).setup();
        idle();
        AppPrefs.getInstance(app).putInt("LoginOk", 0);
        vault.pause().resume();
        assertTrue(vault.get().isFinishing());
    }

    /** Shares the video file as a gallery would (media row with the given id) and imports it. */
    private void shareIntoTheVault(File original, int id, long size) {
        FakeMediaStore.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_id", id, "bucket_id", "d1",
                "_data", original.getPath(), "bucket_display_name", "Download", "_display_name", original.getName(),
                "mini_thumb_magic", 0, "duration", 1000L, "_size", size);
        Intent send = new Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM,
                Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(id)));
        send.setClass(app, SendActionVideoImportActivity.class);
        SendActionVideoImportActivity activity = Robolectric.buildActivity(SendActionVideoImportActivity.class, send).setup().get();
        idle();
        activity.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        idle();
    }
}
