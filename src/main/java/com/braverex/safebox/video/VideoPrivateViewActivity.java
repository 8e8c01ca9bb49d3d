package com.braverex.safebox.video;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import java.io.File;

import unnamed.BmsUtils;
import unnamed.FinishClickListener4;
import unnamed.ImageUtils;

/**
 * Plays one hidden video: its header is restored (and the ".bk" suffix dropped) so a player can
 * read it, and it is scrambled again when the screen closes.
 */
public class VideoPrivateViewActivity extends Activity {
    File playableFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_private_view);
        findViewById(R.id.video_private_view_close).setOnClickListener(new FinishClickListener4(this));
        playableFile = ImageUtils.getValidImage(
                new File(getIntent().getStringExtra("extra_file_path")), this);
        if (playableFile == null) {
            finish();
            return;
        }
        VideoView videoView = (VideoView) findViewById(R.id.video_private_view_video);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(playableFile.getAbsolutePath());
        videoView.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BmsUtils.finishIfNotLoggedIn(this);
    }

    @Override
    protected void onDestroy() {
        if (playableFile != null) {
            ((VideoView) findViewById(R.id.video_private_view_video)).stopPlayback();
            ImageUtils.backupImage(playableFile.getAbsolutePath(), this);
        }
        super.onDestroy();
    }
}
