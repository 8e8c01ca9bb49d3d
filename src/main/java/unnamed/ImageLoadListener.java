/*
 * Image-load callback that runs ImageAnimator.animate with 300 on a view the first time its URI
 * completes with a bitmap. URIs are recorded in a static synchronized list shared by every
 * instance, so later loads of the same URI are shown without animating. Start and failure events
 * are ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class ImageLoadListener implements FileCipher {
    static final List<String> loadedUrls = Collections.synchronizedList(new LinkedList<>());

    ImageLoadListener() {}

    /**
     * The byte argument is ignored; this form only delegates to the no-argument constructor.
     */
    public ImageLoadListener(byte b) {
        this();
    }

    @Override
    public final void onLoadingStarted() {
    }

    @Override
    public final void onLoadingFailed(FailReason failReason) {
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap skips the animation and leaves the URI unrecorded, so a later successful
        // load still animates.
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            if (!loadedUrls.contains(imageUri)) {
                ImageAnimator.animate(imageView, 300);
                loadedUrls.add(imageUri);
            }
        }
    }
}
