package unnamed;

import android.graphics.Bitmap;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

/**
 * Shows a loaded bitmap with a fade-in.
 */
public final class ImageAnimator {
    public void display(Bitmap bitmap, ImageView imageView) {
        imageView.setImageBitmap(bitmap);
        animate(imageView, 300);
    }

    public static void animate(ImageView imageView, int durationMillis) {
        AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(durationMillis);
        imageView.startAnimation(fadeIn);
    }
}
