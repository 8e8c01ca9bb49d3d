/*
 * Records microphone audio into a fixed 3GP file for a voice note and shows the elapsed time.
 * Tapping the record image goes to VoiceRecordClickListener. The static startRecording and
 * stopRecording work directly on a given activity's recorder, timer and counter fields.
 * startRecording builds and starts the MediaRecorder, then schedules a TimerTickTask once per
 * second; stopRecording releases the recorder and cancels the timer. onDestroy calls stopRecording
 * while a recorder is still held, so leaving the screen does not keep the microphone open.
 */
package com.braverex.safebox.note;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import unnamed.BmsUtils;
import unnamed.VoiceRecordClickListener;
import unnamed.TimerHandler;
import unnamed.TimerTickTask;
import unnamed.ViewIds5;

public class BkavPrivateNoteVoiceImportActivity extends Activity {
    ImageView recordImage;
    EditText titleEdit;
    TextView titleLabel;
    public TextView timeText;
    private MediaRecorder recorder = null;
    Timer timer;
    public Handler handler;
    public int recordState = 0;
    public long elapsedSeconds = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.note_voicerecord_import);
        recordImage = (ImageView) findViewById(R.id.note_record_image);
        titleEdit = (EditText) findViewById(R.id.et_note_record_title);
        titleLabel = (TextView) findViewById(R.id.note_record_title);
        timeText = (TextView) findViewById(R.id.note_record_time);
        recordImage.setOnClickListener(new VoiceRecordClickListener(this));
        handler = new TimerHandler(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BmsUtils.finishIfNotLoggedIn(this);
    }

    @Override
    protected void onDestroy() {
        if (recorder != null) {
            stopRecording(this);
        }
        super.onDestroy();
    }

    /**
     * Splits milliseconds into hours, the minutes left after whole hours, and the seconds left
     * after whole minutes, each padded to two digits; for 3,725,000 ms that is 1 h, 62 − 60 = 2
     * min and 3725 − 3720 = 5 s, giving 01:02:05.
     */
    public static String formatDuration(long millis) {
        return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    public static void startRecording(BkavPrivateNoteVoiceImportActivity activity) {
        activity.elapsedSeconds = 0;
        // Every recording writes the same path, so a new recording replaces the previous one's
        // file.
        final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.bsbtempfile/voicetemp.3gp";
        activity.recorder = new MediaRecorder();
        activity.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        activity.recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        activity.recorder.setOutputFile(path);
        // The setters run in the order MediaRecorder requires: audio source, then output format,
        // then output file and encoder, all before prepare().
        activity.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        // A failed prepare() releases the recorder and returns without starting.
        try {
            activity.recorder.prepare();
        } catch (IOException e) {
            activity.recorder.release();
            activity.recorder = null;
            return;
        }

        activity.recorder.start();
        activity.timer = new Timer();
        // The first tick runs at once (delay 0) and then every 1000 ms on the Timer's own
        // background thread, not the UI thread.
        activity.timer.scheduleAtFixedRate(new TimerTickTask(activity), 0, 1000);
    }

    /**
     * Does nothing when no recording was started (a failed prepare() leaves the recorder null).
     * The recorder is nulled after release so it cannot be reused.
     */
    public static void stopRecording(BkavPrivateNoteVoiceImportActivity activity) {
        if (activity.recorder == null) {
            return;
        }
        activity.recorder.stop();
        activity.recorder.release();
        activity.recorder = null;
        activity.timer.cancel();
    }
}
