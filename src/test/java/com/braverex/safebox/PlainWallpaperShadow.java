package com.braverex.safebox;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone has no wallpaper here. Robolectric's own wallpaper shadow names a class of a later
 * Android than this sdk's jar holds and cannot load; the lock screens only read the drawable.
 */
@Implements(WallpaperManager.class)
public class PlainWallpaperShadow {
    @Implementation
    protected Drawable getDrawable() {
        return null;
    }
}
