package unnamed;

import android.hardware.Camera;

import com.braverex.mobile.bms.batman.operating.CameraActivity;

/**
 * Nhận dữ liệu của từng frame và chụp ảnh
 */
public final class CameraPreviewCallback implements Camera.PreviewCallback {
    final CameraActivity activity;

    public CameraPreviewCallback(final CameraActivity activity) {
        this.activity = activity;
    }

    /**
     * Callback fired on each frame.
     *
     * @param data   the Frame data
     * @param camera the Camera
     */
    @Override
    public final void onPreviewFrame(final byte[] data, final Camera camera) {
        CameraActivity.getLogger().debug("CameraActivity", "Capturing.");
        camera.takePicture(null, null, CameraActivity.getPictureHandle(activity));
    }
}
