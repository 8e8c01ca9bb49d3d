/*
 * Grid click handler that toggles an item's selection and keeps its check box and mask in step.
 * The item's count field stores the mask's visibility constant so the adapter can restore the mask
 * when the row is drawn again. After each toggle the whole list is recounted. The import button is
 * enabled only while at least one item is selected, and its label then gains the count in
 * parentheses, e.g. " (3)".
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.braverex.safebox.image.SendActionImageImportActivity;

public final class ItemSelectListener2 implements AdapterView.OnItemClickListener {
	
	final SendActionImageImportActivity activity;

	public ItemSelectListener2(SendActionImageImportActivity sendActionImageImportActivity){
		activity = sendActionImageImportActivity;
    }
		
	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position,
			long id) {

		View view = itemView;
		ImageView ivMask = (ImageView) view.findViewById(R.id.ivrow_gallery_image_private_image_mask);
		CheckBox cb = (CheckBox) view.findViewById(R.id.cb_row_gallery_image_private_check_box);
		if(activity.items.get(position).selected){
			activity.items.get(position).selected = false;
			cb.setChecked(false);
			activity.items.get(position).count = View.GONE;
			ivMask.setVisibility(View.GONE);
		}else {
			activity.items.get(position).selected = true;
			cb.setChecked(true);
			activity.items.get(position).count = View.VISIBLE;
			ivMask.setVisibility(View.VISIBLE);
		}

		int count = 0;
		for(PrivateItem pi : activity.items){
			if(pi.selected){
				count ++;
			}
		}		
		if(count > 0)
		{
			activity.restoreButton.setEnabled(true);
			activity.restoreButton.setText((activity.getResources().getString(R.string.button_import))
					+" ("+count+")");
		}else {
			activity.restoreButton.setEnabled(false);
			activity.restoreButton.setText(activity.getResources().getString(R.string.button_import));
		}
	}

}
