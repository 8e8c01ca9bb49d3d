/*
 * Abstract activity base that gives each subclass an ImageLoader from getInstance and a FileCipher
 * built as an ImageLoadListener, both set in the constructor.
 */
package com.braverex.safebox.video;

import android.app.Activity;

import unnamed.FileCipher;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;

public abstract class BaseActivity extends Activity
{
    protected ImageLoader safeBoxManager;
    protected FileCipher fileCipher;

    public BaseActivity()
    {
        safeBoxManager = ImageLoader.getInstance();
        fileCipher = new ImageLoadListener((byte) 0);
    }
}
