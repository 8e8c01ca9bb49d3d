/*
 * Pinch handler for a TouchImageView. It marks the view as zooming, multiplies its current scale
 * within the view's minimum and maximum, and applies that factor to the view's matrix.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.braverex.safebox.image.TouchImageView;

public final class ImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final TouchImageView imageView;

    ImageScaleListener(TouchImageView imageView) {
        super();
        this.imageView = imageView;
    }

    public ImageScaleListener(TouchImageView imageView, byte ignored) {
        this(imageView);
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        // Mode 2 matters to ImageTouchListener, whose move events pan only in mode 1.
        imageView.mode = 2;
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        float previousScale = imageView.currentScale;
        imageView.currentScale *= scaleFactor;
        // An overshoot is clamped and the factor recomputed so the matrix lands exactly on the
        // limit. At scale 2.8 with a maximum of 3 and a factor of 1.2, 3.36 becomes 3 and the
        // factor becomes 3 / 2.8 ≈ 1.071.
        if(imageView.currentScale > imageView.maxScale) {
            imageView.currentScale = imageView.maxScale;
            scaleFactor = imageView.maxScale / previousScale;
        } else if(imageView.currentScale < imageView.minScale) {
           imageView.currentScale = imageView.minScale;
           scaleFactor = imageView.minScale / previousScale;
        }

        // While the scaled image fits the view in either dimension, it is scaled about the view
        // centre; otherwise it is scaled about the fingers' focus point.
        if(imageView.originalWidth * imageView.currentScale <= imageView.viewWidth || imageView.originalHeight * imageView.currentScale <= imageView.viewHeight) {
           imageView.matrix.postScale(scaleFactor, scaleFactor, imageView.viewWidth / 2, imageView.viewHeight / 2);
        } else {
           imageView.matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
        }

        imageView.fixTranslation();
        return true;
    }
}
