package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** Blurs the wallpaper for a lock screen's background: drawn small, then scaled up smoothly. */
public final class WallpaperBlurHelper {
    private static final int SCALE = 8;

    public static Bitmap blur(Context context, Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        int width = Math.max(1, drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : context.getResources().getDisplayMetrics().widthPixels);
        int height = Math.max(1, drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : context.getResources().getDisplayMetrics().heightPixels);
        Bitmap small = Bitmap.createBitmap(Math.max(1, width / SCALE), Math.max(1, height / SCALE), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(small);
        drawable.setBounds(0, 0, small.getWidth(), small.getHeight());
        drawable.draw(canvas);
        return Bitmap.createScaledBitmap(small, width, height, true);
    }
}
