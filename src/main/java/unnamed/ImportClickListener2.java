/*
 * Copies the selected images of the album at activity.pageCount into new PrivateItem objects and
 * hands them to an ImageImportTask. Nothing starts when the album is empty or nothing is selected.
 * An item whose copy throws is logged and left out.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.image.ImagePrivateImportActivity;

import java.util.ArrayList;

public final class ImportClickListener2 implements View.OnClickListener {
	final ImagePrivateImportActivity activity;
	public ImportClickListener2(ImagePrivateImportActivity act){
		activity = act;
	}
	@Override
	public void onClick(View v) {
		int size = activity.imageList.get(activity.pageCount).imageItems.size();
		if (size <= 0) {
			return;
		}
		ArrayList<PrivateItem> selectedPhotos = new ArrayList<PrivateItem>();
		PrivateItem item = null;
		for (int i = 0; i < size; i++) {
			if (activity.imageList.get(activity.pageCount).imageItems.get(i).selected) {
				try{
					item =  new PrivateItem(activity.imageList.get(activity.pageCount).imageItems.get(i).id, 
							activity.imageList.get(activity.pageCount).imageItems.get(i).title, 
							activity.imageList.get(activity.pageCount).imageItems.get(i).path,
							activity.imageList.get(activity.pageCount).imageItems.get(i).type);
					selectedPhotos.add(item);
				}catch(Exception e){
					e.printStackTrace();
				}

			}
		}
		if (selectedPhotos.size() > 0) {
			// The same list goes to the task's constructor and is also passed as its execute
			// argument.
			new ImageImportTask(activity,activity,selectedPhotos).execute(selectedPhotos,null,null);
		}
	}

}
