package unnamed;

import android.hardware.Camera;

import com.braverex.mobile.bms.batman.operating.CameraActivity;

/**
 * Khi chụp ảnh, dữ liệu của ảnh lưu vào file
 */
public final class PictureSaveCallback implements Camera.PictureCallback {
    final CameraActivity activity;

    public PictureSaveCallback(final CameraActivity activity) {
        this.activity = activity;
    }

    /**
     * @param data   dữ liệu của ảnh
     * @param camera camera
     */
    @Override
    public final void onPictureTaken(final byte[] data, final Camera camera) {
        activity.savePicture(data);
        activity.stopCapture();
    }
}
