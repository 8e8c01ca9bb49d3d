/*
 * Handles taps on the grid according to activity.viewState. In state 1 a tap stores the tapped
 * index in pageCount and runs ImageFindTask. In state 2 a tap toggles that image's selection and
 * refreshes the import button's label and enabled state.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.braverex.safebox.image.ImagePrivateImportActivity;

public final class ItemSelectListener implements AdapterView.OnItemClickListener {
	final ImagePrivateImportActivity activity;
	final Button button;
	public ItemSelectListener(ImagePrivateImportActivity act,Button btn){
		activity = act;
		button = btn;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(activity.viewState == 1){
			activity.pageCount =  position;
			new ImageFindTask(activity).execute();
		}
		else if (activity.viewState == 2) {
			ImageView mask = (ImageView) view
					.findViewById(R.id.ivrow_gallery_image_private_image_mask);
			CheckBox checkBox = (CheckBox) view
					.findViewById(R.id.cb_row_gallery_image_private_check_box);
			if (activity.imageList.get(activity.pageCount).imageItems.get(position).selected) {
				activity.imageList.get(activity.pageCount).imageItems.get(position).selected =  false;
				checkBox.setChecked(false);
				// count stores the mask visibility with the item, so a recycled row can restore
				// it: GONE here and VISIBLE in the other branch.
				activity.imageList.get(activity.pageCount).imageItems.get(position).count = View.GONE;
				mask.setVisibility(View.GONE);
            } else {
            	activity.imageList.get(activity.pageCount).imageItems.get(position).selected =  true;
				checkBox.setChecked(true);
				activity.imageList.get(activity.pageCount).imageItems.get(position).count = View.VISIBLE;
				mask.setVisibility(View.VISIBLE);
            }
			// The total is recounted across the whole album on every tap instead of being kept as
			// a running total.
			int count = 0;
			for(int i=0;i<activity.imageList.get(activity.pageCount).imageItems.size();i++){
				if(activity.imageList.get(activity.pageCount).imageItems.get(i).selected)
					count ++;
			}
			if(count > 0){
				button.setEnabled(true);
				// For example, three selected images give the import label followed by " (3)";
				// with none selected the button is disabled and shows the bare label.
				button.setText(activity.getResources().getString(R.string.button_import) +" ("+count+")");
			} else{
				button.setEnabled(false);
				button.setText(activity.getResources().getString(R.string.button_import));
			}
		}
	}

}
