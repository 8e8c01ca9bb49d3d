/*
 * Shows a full-screen, swipeable pager of images whose paths come in the extra_images array. It
 * starts at extra_image_position, or at the position saved before a restart. onCreate builds
 * display options with stub and error drawables, memory-only caching and EXIF-aware RGB_565
 * decoding. It then fills every unset part of an ImageLoaderConfigBuilder with a default and
 * initialises the inherited safeBoxManager loader, which other classes reach through
 * getImageLoader. onDestroy stops the loader, clears its memory cache and deletes temporary files.
 */
package com.braverex.safebox.image;

import com.braverex.mobile.bms.batman.R;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.braverex.safebox.video.BaseActivity;

import java.io.File;

import unnamed.SafeBoxFiles;
import unnamed.ImagePrivatePagerAdapter;
import unnamed.BmsUtils;
import unnamed.BmsUtils;
import unnamed.FileNameGenerator;
import unnamed.CacheFactory;
import unnamed.KeyedMemoryCache;
import unnamed.HashKeyGenerator;
import unnamed.DisplayImageOptions;
import unnamed.DisplayImageOptionsBuilder;
import unnamed.ImageLoader;
import unnamed.ImageLoaderConfiguration;
import unnamed.ImageLoaderConfigBuilder;
import unnamed.ImageScaleType;
import unnamed.ImageAnimator;
import unnamed.FileDownloader;
import unnamed.ImageDecoderImpl;
import unnamed.SizedMemoryCache;
import unnamed.DrawableIds;
import unnamed.ViewIds;
import unnamed.LayoutIds;

public class ImagePrivateViewPagerActivity extends BaseActivity {

    public static ImageLoader getImageLoader(
            ImagePrivateViewPagerActivity activity) {
        return activity.safeBoxManager;
    }

    ViewPager viewPager;
    /**
     * Built once in onCreate and public so other classes can read it.
     */
    public DisplayImageOptions displayOptions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Window features must be requested before setContentView, which is why this comes before
        // the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extra_images, because the loop below reads its length;
        // the position falls back to 0.
        String[] imageUrls = bundle.getStringArray("extra_images");
        int pagerPosition = bundle.getInt("extra_image_position", 0);

        for (int i = 0; i < imageUrls.length; i++) {
            BmsUtils.appendLog(imageUrls[i].toString() + "");
        }

        // A saved position from onSaveInstanceState overrides the position in the intent.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt("STATE_POSITION");
        }

        setContentView(R.layout.gallery_image_pager);

        DisplayImageOptionsBuilder builder = new DisplayImageOptionsBuilder();

        builder.stubImageRes = R.drawable.media_default;

        builder.errorImageRes = R.drawable.ics_error;
        // Decoded images are cached in memory only, never on disk.
        builder.cacheInMemory = true;

        builder.cacheOnDisk = false;
        builder.considerExif = true;
        builder.imageScaleType = ImageScaleType.PAGER_SCALE;
        Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;

        if (bitmapConfig == null) {
            throw new IllegalArgumentException(
                    "bitmapConfig can't be null");
        }
        builder.decodingOptions.inPreferredConfig = bitmapConfig;
        builder.displayer = new ImageAnimator();
        displayOptions = builder.build();

        ImageLoader manager = safeBoxManager;

        Context context = getBaseContext();
        ImageLoaderConfigBuilder configBuilder = new ImageLoaderConfigBuilder(
                context);

        // Each block below fills one unset builder part with a default and keeps parts that were
        // already set; memoryCacheSet and diskCacheSet record that those two came preset.
        if (configBuilder.memoryCache == null) {
            configBuilder.memoryCache = CacheFactory.createMemoryCache(
                    configBuilder.maxImageWidth, configBuilder.maxImageHeight,
                    configBuilder.compressFormat);
        } else {
            configBuilder.memoryCacheSet = true;
        }
        if (configBuilder.diskCache == null) {
            configBuilder.diskCache = CacheFactory
                    .createMemoryCache(configBuilder.maxImageWidth,
                            configBuilder.maxImageHeight,
                            configBuilder.compressFormat);
        } else {
            configBuilder.diskCacheSet = true;
        }

        if (configBuilder.diskCacheImpl == null) {
            if (configBuilder.fileNameGenerator == null) {
                configBuilder.fileNameGenerator = new FileNameGenerator();
            }
            configBuilder.diskCacheImpl = CacheFactory.createDiskCache(
                    configBuilder.context, configBuilder.fileNameGenerator,
                    configBuilder.diskCacheSize, configBuilder.diskCacheCount);
        }

        if (configBuilder.memoryCacheImpl == null) {
            int memoryCacheSize = configBuilder.memoryCacheSize;
            // A size of 0 means automatic: one eighth of the app's memory class in bytes, using
            // the large class when largeHeap is requested on Honeycomb or later. A 64 MB class
            // gives 67108864 / 8 = 8388608 bytes.
            if (memoryCacheSize == 0) {
                Context ctx = configBuilder.context;

                // Use 1/8 of the app's memory class (large heap if enabled)
                ActivityManager am = ((ActivityManager) ctx
                        .getSystemService(Context.ACTIVITY_SERVICE));
                int memoryClass = am.getMemoryClass();
                boolean largeHeap = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                        && (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
                if (largeHeap
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    memoryClass = am.getLargeMemoryClass();
                }
                int availableMemory = 1024 * 1024 * memoryClass;
                memoryCacheSize = availableMemory / 8;
            }
            configBuilder.memoryCacheImpl = new SizedMemoryCache(
                    memoryCacheSize);
        }
        // When keyed caching is enabled, the sized cache is wrapped so entries are looked up
        // through HashKeyGenerator.
        if (configBuilder.memoryCacheKeyed) {
            configBuilder.memoryCacheImpl = new KeyedMemoryCache(
                    configBuilder.memoryCacheImpl, new HashKeyGenerator());
        }

        if (configBuilder.imageDownloader == null) {
            Context ctx = configBuilder.context;
            configBuilder.imageDownloader = new FileDownloader(ctx);
        }
        if (configBuilder.imageDecoder == null) {
            boolean loggingEnabled = configBuilder.loggingEnabled;
            configBuilder.imageDecoder = new ImageDecoderImpl(loggingEnabled);
        }
        if (configBuilder.defaultDisplayOptions == null) {
            configBuilder.defaultDisplayOptions = new DisplayImageOptionsBuilder()
                    .build();
        }

        // The loader must be initialised before the pager adapter is set, because the adapter is
        // created with this activity.
        manager.init(new ImageLoaderConfiguration(configBuilder, (byte) 0));

        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager
                .setAdapter(new ImagePrivatePagerAdapter(this, imageUrls, this));
        viewPager.setCurrentItem(pagerPosition);

    }

    @Override
    public void onDestroy() {
        ImageLoader manager = safeBoxManager;

        // The loader is stopped before its memory cache is cleared, so no running display puts new
        // bitmaps into it.
        manager.stop();
        manager.configuration.memoryCache.clear();

        SafeBoxFiles.clearTempFiles(this);
        // The pager's decrypted copies are written to the app's getDir temp folder, which the call
        // above does not clear.
        File[] tempFiles = getDir(".bsbtempfile", Context.MODE_PRIVATE).listFiles();
        // listFiles gives null when the folder cannot be listed, and the loop is skipped.
        if (tempFiles != null) {
            for (File tempFile : tempFiles) {
                tempFile.delete();
            }
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BmsUtils.finishIfNotLoggedIn(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the same key that onCreate reads, so the pager reopens on the page that was
        // showing.
        outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Home starts the launcher and closes this screen; every key is then passed on to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Intent mIntent = new Intent(Intent.ACTION_MAIN);
            mIntent.addCategory(Intent.CATEGORY_HOME);
            startActivity(mIntent);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
