package com.braverex.mobile.bms.batman.operating;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.braverex.mobile.bms.batman.AntiTheftService;
import com.braverex.mobile.bms.batman.common.AntiTheftCommon;
import com.braverex.mobile.bms.batman.common.ParcelableAntiTheftOperation;
import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;
import com.braverex.mobile.bms.batman.database.model.AntiTheftOperation;
import com.braverex.mobile.bms.batman.report.AntiTheftReport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.CameraPreviewCallback;
import unnamed.CameraStopTimer;
import unnamed.CameraTimeoutReceiver;
import unnamed.PictureSaveCallback;

/**
 * Takes a photo with the front camera for a CAPTURE operation, saves it in the app's pictures
 * folder and reports it to AntiTheftService; gives up after a minute.
 */
public class CameraActivity extends Activity {
    private static final String EXTRA_OPERATION = "com.braverex.mobile.bms.batman.extra.PARAM_ANTI_THEFT_OPERATION";
    private static final Logger LOGGER = LoggerFactory.getLogger("CameraActivity");
    private Camera camera;
    private final Camera.PictureCallback pictureHandle = new PictureSaveCallback(this);
    private CameraTimeoutReceiver timeoutReceiver;
    private CameraStopTimer stopTimer;

    public static Logger getLogger() {
        return LOGGER;
    }

    public static Context getContext(CameraActivity activity) {
        return activity.getApplicationContext();
    }

    public static Camera.PictureCallback getPictureHandle(CameraActivity activity) {
        return activity.pictureHandle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timeoutReceiver = new CameraTimeoutReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(timeoutReceiver,
                new IntentFilter("com.braverex.mobile.bms.batman.action.STOP_CAPTURE"));
        stopTimer = new CameraStopTimer(this);
        stopTimer.start();
        try {
            int cameraId = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = i;
                }
            }
            camera = Camera.open(cameraId);
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.setOneShotPreviewCallback(new CameraPreviewCallback(this));
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            LOGGER.warn("Camera not available", e);
            response(AntiTheftCommon.CLIENT_RESPONSE_CAMERA_TEMPORARY_NOT_AVAILABLE,
                    getString(R.string.report_capture_cmd_failed), null);
            stopCapture();
        }
    }

    public void savePicture(byte[] data) {
        File folder = getExternalFilesDir("BKAV");
        File picture = new File(folder, "capture_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(data);
            response(AntiTheftCommon.CLIENT_RESPONSE_SUCCESS, getString(R.string.report_capture_success), picture.getPath());
        } catch (IOException | NullPointerException e) {
            response(AntiTheftCommon.CLIENT_RESPONSE_EXTERNAL_STORAGE_NOT_AVAILABLE,
                    getString(R.string.report_capture_cmd_failed), null);
        }
    }

    /** Hands the result of the operation in this activity's intent to AntiTheftService. */
    public void response(int code, String message, String path) {
        Bundle extras = getIntent().getExtras();
        AntiTheftOperation operation = extras == null ? null : extras.getParcelable(EXTRA_OPERATION);
        if (operation == null) {
            return;
        }
        AntiTheftReport report = new AntiTheftReport();
        report.setMessage(path == null ? message : message + " " + path);
        report.setResultCode(code == AntiTheftCommon.CLIENT_RESPONSE_SUCCESS
                ? AntiTheftCommon.RESULT_OK : AntiTheftCommon.RESULT_FAILED);
        operation.setReport(report.toString());
        operation.setStatus(AntiTheftCommon.OP_STATUS_PERFORMED);
        operation.setPerformedDate(System.currentTimeMillis());
        extras.putParcelable(EXTRA_OPERATION, new ParcelableAntiTheftOperation(operation));
        startService(new Intent(this, AntiTheftService.class)
                .setAction("com.braverex.mobile.bms.batman.action.PERFORM_FINAL_ANTI_THEFT_TASKS").putExtras(extras));
    }

    public void stopCapture() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        stopTimer.cancel();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(timeoutReceiver);
        finish();
    }
}
