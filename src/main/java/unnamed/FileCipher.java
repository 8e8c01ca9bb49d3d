package unnamed;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Listener for one image load of the safe box's viewer loader: started, failed with a reason, or
 * completed with the decoded bitmap.
 */
public interface FileCipher {
    void onLoadingStarted();

    void onLoadingFailed(FailReason failReason);

    void onLoadingComplete(String imageUri, View view, Bitmap bitmap);
}
