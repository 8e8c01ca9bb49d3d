/*
 * Loads the encrypted private photos in the background behind a non-cancellable progress dialog.
 * For each .bk file in the photo directory it looks up a database record by file name. When a
 * known file's thumbnail file is gone, or a file has no record, the file is decrypted to a temp
 * file, downsampled and saved as a JPEG thumbnail, and its record is updated or inserted. Each
 * file that gets through becomes a PrivateFileEntry in the activity's image list, and buildAlbums
 * groups these into AlbumData in selectedImages. onPostExecute then attaches gridAdapter and
 * switches between the grid and the empty-state layout.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.braverex.safebox.image.ImagePrivateActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LoadImagesTask extends AsyncTask<Void, Void, Void> {

	private Dialog progressDialog;
	private String loadingText;
	final ImagePrivateActivity activity;

	public LoadImagesTask(ImagePrivateActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadPrivateImages();
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		ImagePrivateActivity.getGridView(activity).setAdapter(activity.gridAdapter);
		activity.gridAdapter.notifyDataSetChanged();
		// With nothing to show, the description replaces the grid, and an active edit mode (1) is
		// left, which also hides the restore/delete bar.
		if (activity.gridAdapter.isEmpty()) {
			ImagePrivateActivity.getDescriptionLayout(activity).setVisibility(View.VISIBLE);
			ImagePrivateActivity.getGridView(activity).setVisibility(View.GONE);
			if(ImagePrivateActivity.getEditMode(activity) == 1){
				ImagePrivateActivity.setEditMode(activity, 0);
				ImagePrivateActivity.getRestoreDeleteLayout(activity).setVisibility(View.GONE);
			}
			ImagePrivateActivity.getAddEditHelpLayout(activity).setVisibility(View.VISIBLE);
		} else {
			ImagePrivateActivity.getAddEditHelpLayout(activity).setVisibility(View.VISIBLE);
			ImagePrivateActivity.getDescriptionLayout(activity).setVisibility(View.GONE);
			ImagePrivateActivity.getGridView(activity).setVisibility(View.VISIBLE);
		}
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();


	}

	@Override
	protected void onProgressUpdate(Void... values) {
		super.onProgressUpdate(values);
		activity.gridAdapter.notifyDataSetChanged();


	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		loadingText = activity.appContext.getResources().getString(R.string.image_loading_private);
		View customView = View.inflate(activity.appContext,
				R.layout.dialog_progressbar, null);
		TextView tvTitle = (TextView) customView.findViewById(R.id.tvTitle);
		tvTitle.setText(loadingText + " ");
		// The dialog is built from the activity's application context, with a transparent window
		// background so only the custom progress layout shows.
		progressDialog = new Dialog(activity.appContext);
		progressDialog.getWindow().getDecorView()
				.setBackgroundResource(android.R.color.transparent);
		progressDialog.setContentView(customView);
		progressDialog.setCancelable(false);
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
		}


	}

	private Void loadPrivateImages() {
		/**
		 * Load all private images to display in app.
		 */
		List<File> files = null;
		File imgPrivateDir = SafeBoxFiles
				.getPhotoDir(activity.appContext);
		// A null photo directory leaves files null, so nothing is loaded and buildAlbums is
		// skipped.
		if (imgPrivateDir == null)
			files = null;
		else {
			files = new ArrayList<File>();
			// listFiles() can return null, for example on an I/O error; files then stays
			// empty and nothing is loaded.
			File[] listed = imgPrivateDir.listFiles();
			if (listed != null)
				files.addAll(Arrays.asList(listed));
		}

		if (files != null && files.size() > 0) {
			for (int i = 0; i < files.size(); i++) {
				File f = files.get(i);
				ImageDatabase
						.getInstance(activity.appContext);
				try{
				// The record is looked up by the stored file name. Any exception for this file is
				// caught at the end of the loop, and only that file is skipped.
				ImageRecord imageRecord = ImageDatabase.getImageByName(f.getName());

				if (imageRecord != null) {/* da co thong tin thumbnail trong database */

					// Only names ending in .bk are listed; any other file, with or without a
					// record, is ignored.
					if (f.getName().endsWith(".bk")) {
						File thumbnailHasFile = new File(imageRecord.thumbPath);
						// The recorded thumbnail path stays in use unless the regeneration below
						// gets far enough to replace it.
						String thumbPath = imageRecord.thumbPath;
						if (!thumbnailHasFile.exists()) {
							/**
							 * recreate thumbnail file
							 */
							File tempFile = null;
							try {
								long lastModified = f.lastModified();
								tempFile = SafeBoxFiles.decryptToTempFile(
										activity.appContext, f, activity.secretKey);
								Bitmap bm = ImageUtils.decodeSampledFile(tempFile);
								// Context.getDir creates the private image_thumbnail directory
								// when it is missing; the thumbnail takes the temp file's name.
								File rootFiles = activity.appContext.getDir(
										"image_thumbnail",
										Context.MODE_PRIVATE);
								File thumbFile = new File(rootFiles,
										tempFile.getName());
								// When decoding returns null, saving is skipped and the steps
								// below still run.
								if (bm != null) {
									SafeBoxFiles.saveBitmapAsJpeg(bm,
											thumbFile);
								}

								// Replaces the record keyed by its stored name so it points at the
								// new thumbnail, keeping the stored name and the phone value.
								ImageDatabase.updateImage(
										imageRecord.storedName,
										new ImageRecord(
												thumbFile.getName(),
												imageRecord.storedName,
												SafeBoxFiles.getPicturesDirPath(),
												thumbFile
														.getAbsolutePath(),
												lastModified,
												imageRecord.phoneNo));
								thumbPath = thumbFile.getAbsolutePath();
								SafeBoxFiles.clearTempFiles(activity.appContext);

							} catch (Exception e) {
								// On failure the entry is still added below, using the old
								// thumbnail path.
								e.printStackTrace();
							} finally {
								if (tempFile != null)
									tempFile.delete();
							}
						}
						// Parsed from the first 13 characters of the name: e.g. 1234567890123_a.bk
						// gives 1234567890123. Non-digits leave 0, and so does a name shorter than
						// 13 characters, because the outer catch swallows the substring exception.
						long dateCreated = 0;
						try{
							try {
								dateCreated = Long.parseLong(f.getName()
										.substring(0, 13));

							} catch (NumberFormatException ex) {

							}
						}catch(Exception e){

						}

						// The entry's last argument is the record's oldParent folder.
						PrivateFileEntry entry = new PrivateFileEntry(
								f.getName(), f.getAbsolutePath(),
								thumbPath, dateCreated,
								imageRecord.oldParent);
						ImagePrivateActivity.getImageList(activity).add(entry);

					}
				} else {// chua cos thong tin trong database can ma hoa cai
					// thumbnail roi put vao database
					try{
						if (f.getName().endsWith(".bk")) {
							long lastModified = f.lastModified();
							File tempFile = null;
							try{
								tempFile = SafeBoxFiles.decryptToTempFile(
										activity.appContext, f, activity.secretKey);
								Bitmap bm = ImageUtils.decodeSampledFile(tempFile);
								File rootFiles = activity.appContext.getDir(
										"image_thumbnail",
										Context.MODE_PRIVATE);
								File thumbFile = new File(rootFiles,
										tempFile.getName());
								if (bm != null) {
									SafeBoxFiles.saveBitmapAsJpeg(bm,
											thumbFile);
								}
								SafeBoxFiles.clearTempFiles(activity.appContext);
								/**
								 * insert new thumbnail file into database
								 */
								try {
									// The new record uses the pictures directory as the original
									// folder and the saved HavePhoneNumber setting, which is empty
									// when unset.
									imageRecord = new ImageRecord(
											thumbFile.getName(),
											f.getName(),
											SafeBoxFiles.getPicturesDirPath(),
											thumbFile.getAbsolutePath(),
											lastModified,
											activity.configHelper.getString("HavePhoneNumber",
													""));
									ImageDatabase.insertImage(imageRecord);
									// Unlike entries for known files, this entry's date is the
									// file's modification time.
									PrivateFileEntry entry = new PrivateFileEntry(
											f.getName(), f.getAbsolutePath(),
											thumbFile.getAbsolutePath(),
											lastModified,
											SafeBoxFiles.getPicturesDirPath());
									ImagePrivateActivity.getImageList(activity).add(entry);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}catch(Exception e){
								e.printStackTrace();
							} finally {
								if (tempFile != null)
									tempFile.delete();
							}
						
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				}catch(Exception e){
					e.printStackTrace();
				}

			}
			// Runs only when the directory held files, after every entry has been added.
			buildAlbums();

		}
		return null;
	}

	/**
	 * Groups the image list by thumbnail file name: the first entry with a given name starts a new
	 * AlbumData in selectedImages, and later entries with that name are appended to it. titles
	 * runs parallel to selectedImages, so its indexes match only when selectedImages is empty on
	 * entry. An entry that throws is silently skipped.
	 */
	private void buildAlbums() {
		ArrayList<String> titles = new ArrayList<String>();
		for (int i = 0; i < ImagePrivateActivity.getImageList(activity).size(); i++) {
			try{
				AlbumData tmp = new AlbumData();
				String filePath = ImagePrivateActivity.getImageList(activity).get(i).filePath;
				String fileName = ImagePrivateActivity.getImageList(activity).get(i).fileName;
				File thumbFile = new File( ImagePrivateActivity.getImageList(activity).get(i).thumbnailPath);
				tmp.path = thumbFile.getName();
				PrivateItem item = new PrivateItem(0,
						ImagePrivateActivity.getImageList(activity).get(i).thumbnailPath, filePath, null, false,
						8, 0,0);
				if (!titles.contains(tmp.path)) {
					tmp.name = tmp.path;
					tmp.index = 0;
					tmp.imageUris.add(filePath);
					tmp.itemIds.add(0);
					tmp.imagePaths.add(fileName);
					tmp.imageItems.add(item);
					tmp.files.add(ImagePrivateActivity.getImageList(activity).get(i));
					activity.selectedImages.add(tmp);
					titles.add(tmp.path);
				} else {
					// Each of the five lists gets one element per entry, so they stay the same
					// length within an album.
					activity.selectedImages.get(titles.indexOf(tmp.path)).imageItems
					.add(item);
					activity.selectedImages.get(titles.indexOf(tmp.path)).imagePaths.add(fileName);
					activity.selectedImages.get(titles.indexOf(tmp.path)).itemIds.add(0);
					activity.selectedImages.get(titles.indexOf(tmp.path)).imageUris.add(filePath);
					activity.selectedImages.get(titles.indexOf(tmp.path)).files.add(ImagePrivateActivity.getImageList(activity).get(i));

				}
			}catch(Exception e){

			}

		}
	}
}
