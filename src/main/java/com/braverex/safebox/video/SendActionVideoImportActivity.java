/*
 * Receives videos shared by other apps through ACTION_SEND or ACTION_SEND_MULTIPLE and lists them
 * for import into private storage. onCreate builds the list screen with only import (the restore
 * button) and cancel visible, and sizes an LRU thumbnail cache. It then hands the stream URI or
 * URIs to a VideoScanTask, which onDestroy cancels if it is unfinished. The public fields and
 * static helpers let the adapter, listeners and tasks built with this activity reach its
 * selection, cache and MediaStore thumbnail lookups.
 */
package com.braverex.safebox.video;

import com.braverex.mobile.bms.batman.R;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.util.LruCache;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AppIdStore;
import unnamed.AppPrefs;
import unnamed.AsyncDrawable2;
import unnamed.DrawableIds;
import unnamed.ExitClickListener;
import unnamed.ImportClickListener4;
import unnamed.LayoutIds;
import unnamed.AppPrefs;
import unnamed.PrivateItem;
import unnamed.StorageHelper;
import unnamed.StorageVolume2;
import unnamed.StringIds;
import unnamed.ThumbnailCache;
import unnamed.ThumbnailLoadTask3;
import unnamed.VideoItemClickListener;
import unnamed.VideoImportAdapter;
import unnamed.VideoRowHolder;
import unnamed.VideoScanTask;

public class SendActionVideoImportActivity extends BaseActivity
{

	public ArrayList<PrivateItem> selectedVideos = new ArrayList<PrivateItem>();
	public boolean isEditMode = false;
	String privateDirectory = "";
	public VideoRowHolder rowHolder;
	public Button restoreButton;
	public VideoImportAdapter adapter;
	public LruCache<String, Bitmap> thumbnailCache;

	VideoScanTask importTask;
	private ListView listView;

	AppPrefs storageManager;
	StorageVolume2 externalStorage;
	StorageVolume2 internalStorage;
	AppPrefs preference;

	Animation flyInAnimation;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_main_notice_listview_not_home);
		storageManager = AppPrefs.getInstance(this);
		adapter = new VideoImportAdapter(this);
		flyInAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.flyin);
		internalStorage = StorageHelper.getStorageByName(
				getApplicationContext(), "internal_SDCard");
		externalStorage = StorageHelper.getStorageByName(
				getApplicationContext(), "external_SDCard");
		preference = AppPrefs.getInstance(this);
		privateDirectory = new String(AppIdStore.loadAppId(this));
		// Holds a fifth of the maximum heap in kilobytes. For example, a 64 MB heap gives 67108864
		// / 1024 = 65536, and 65536 / 5 = 13107.
		final int memoryClass = (int) (Runtime.getRuntime().maxMemory() / 1024) / 5;
		thumbnailCache = new ThumbnailCache(this, memoryClass);

		TextView tvTitle = (TextView) findViewById(R.id.tv_banner_bms_notice_title);
		tvTitle.setText(getString(R.string.image_move_into_private_video));

		ImageView imgBackground = (ImageView) findViewById(R.id.iv_banner_bms_notice_bg_title);
		imgBackground.setBackgroundResource(R.drawable.bg_safe_box_video_title);

		ImageButton ibBack = (ImageButton) findViewById(R.id.ib_banner_bms_notice_back);
		// The back arrow is hidden, so the screen is left through cancel or the back key.
		ibBack.setVisibility(View.INVISIBLE);

		LinearLayout llLayoutAddEditHelp = (LinearLayout) findViewById(R.id.ll_layout_add_edit_help);
		llLayoutAddEditHelp.setVisibility(View.GONE);

		LinearLayout llLayoutRestoreDeleteCancel = (LinearLayout) findViewById(R.id.ll_layout_restore_delete_cancel);
		llLayoutRestoreDeleteCancel.setVisibility(View.VISIBLE);

		Button buttonDelete = (Button) findViewById(R.id.b_layout_restore_delete_cancel_delete);
		buttonDelete.setVisibility(View.GONE);

		restoreButton = (Button) findViewById(R.id.b_layout_restore_delete_cancel_restore);
		restoreButton.setOnClickListener(new ImportClickListener4(this));
		Button buttonCancel = (Button) findViewById(R.id.b_layout_restore_delete_cancel_cancel);
		buttonCancel.setOnClickListener(new ExitClickListener(this));

		listView = (ListView) findViewById(R.id.lv_layout_main_listview_content);
		listView.setSmoothScrollbarEnabled(true);
		listView.setAnimation(flyInAnimation);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new VideoItemClickListener(this));

		Intent intent = getIntent();
		String action = intent.getAction();
		String type = intent.getType();

		// Both branches need a MIME type. Any other intent starts no scan and leaves importTask
		// null, which onDestroy allows for.
		if (Intent.ACTION_SEND.equals(action) && type != null)
		{
			Bundle extras = intent.getExtras();
			Uri imageUri = (Uri) extras.get(Intent.EXTRA_STREAM);
			importTask = new VideoScanTask(this, imageUri);
			importTask.execute();
		}
		else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null)
		{
			// The multiple form reads a list of URIs under the same EXTRA_STREAM key.
			ArrayList<Uri> imageUris = intent.
					getParcelableArrayListExtra(Intent.EXTRA_STREAM);
			importTask = new VideoScanTask(this, imageUris);
			importTask.execute();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// When the home key arrives here, the launcher is opened and this activity finishes. Every
		// key, this one included, returns false as not consumed.
		if (keyCode == KeyEvent.KEYCODE_HOME)
		{
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			startActivity(intent);
			finish();
		}
		return false;
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		finish();
	}

	@Override
	public void onDestroy()
	{
		// An unfinished scan is cancelled with interruption allowed, so it does not keep working
		// for a destroyed activity.
		if (importTask != null && importTask.getStatus() != AsyncTask.Status.FINISHED)
			importTask.cancel(true);
		super.onDestroy();
	}

	/**
	 * Gives the same result as findBitmapTask.
	 */
	public static ThumbnailLoadTask3 getBitmapTask(ImageView imageView)
	{
		return findBitmapTask(imageView);
	}

	/**
	 * Static bridge to the private MediaStore query for code outside this class.
	 */
	public static String getThumbnailPath(
			SendActionVideoImportActivity sendActionVideoImportActivity,
			long mediaID)
	{
		return sendActionVideoImportActivity.queryThumbnailPath(mediaID);
	}

	/**
	 * Returns the DATA path of the first MINI_KIND thumbnail row for the video id. It returns null
	 * when no row matches or when any exception, such as a missing column, is thrown. For example,
	 * id 42 builds the selection "video_id = 42 AND kind = 1".
	 */
	private String queryThumbnailPath(long mediaID)
	{
		Cursor cursor = null;
		try
		{
			cursor = getContentResolver().query(
					MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
							null,
							MediaStore.Video.Thumbnails.
							VIDEO_ID + " = " + mediaID + " AND " +
							MediaStore.Video.Thumbnails.
							KIND + " = " + MediaStore.Video.Thumbnails
							.MINI_KIND, null,
									null);

			if (cursor != null && cursor.getCount() > 0)
			{
				if (cursor.moveToFirst())
				{
					int dataIndex = cursor
							.getColumnIndexOrThrow(MediaStore.Video.Thumbnails.DATA);
					String path = cursor.getString(dataIndex);
					// The finally block closes the cursor on every path.
					return path;
				}
			}
		}
		catch (Exception e)
		{
		}
		finally
		{
			if (cursor != null)
				cursor.close();
		}
		return null;
	}

	/**
	 * This is a cache lookup only: a miss returns null and starts no load.
	 */
	public final Bitmap getCachedBitmap(String filepath)
	{
		return thumbnailCache.get(filepath);
	}

	/**
	 * Returns the task linked to the view's AsyncDrawable2 placeholder. It returns null for a null
	 * view, for another drawable type, or when taskRef yields nothing.
	 */
	public static ThumbnailLoadTask3 findBitmapTask(ImageView image)
	{
		if (image != null)
		{
			final Drawable drawable = image.getDrawable();
			
			if (drawable instanceof AsyncDrawable2)
			{
				AsyncDrawable2 asyncDrawable2 = (AsyncDrawable2) drawable;
				return asyncDrawable2.taskRef.get();
			}
		}
		return null;
	}

	/**
	 * Returns null when no frame can be decoded from the file.
	 */
	public static Bitmap createVideoThumbnail(String filePath)
	{
		return ThumbnailUtils.createVideoThumbnail(filePath,
				MediaStore.Video.Thumbnails.MINI_KIND);
	}
}
