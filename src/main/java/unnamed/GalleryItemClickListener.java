/*
 * Handles grid clicks at two levels set by activity.pageState. On the album grid (1), a click
 * opens that album's images in three columns using itemAdapter and moves to level 2. On the image
 * grid (2), a click toggles the image's selection in edit mode, or otherwise opens the album's
 * images in ImagePrivateViewPagerActivity at the clicked position. After a toggle, restore and
 * delete are enabled only while some image in the album is selected.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.braverex.safebox.image.ImagePrivateActivity;
import com.braverex.safebox.image.ImagePrivateViewPagerActivity;

public final class GalleryItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final ImagePrivateActivity activity;
    
    public GalleryItemClickListener(ImagePrivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.pageState == 1) {
            // selectedCount keeps the opened album's index, which the delete, restore and image
            // clicks read later.
            activity.selectedCount = position;
            ImagePrivateActivity.getGridView(activity).setNumColumns(3);
            ImagePrivateActivity.getGridView(activity).setAnimation(activity.animation);
            ImagePrivateActivity.getGridView(activity).setAdapter(activity.itemAdapter);
            activity.pageState = 2;
        } else if (activity.pageState == 2) {
            if (ImagePrivateActivity.getEditMode(activity) == 1) {
                ImageView mask = (ImageView) view.findViewById(R.id.ivrow_gallery_image_private_image_mask);
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_row_gallery_image_private_check_box);
                // The flag, the checkbox, the mask and the item's count field change together,
                // with count set to the same visibility constant as the mask.
                if (activity.selectedImages.get(activity.selectedCount).imageItems.get(position).selected) {
                    activity.selectedImages.get(activity.selectedCount).imageItems.get(position).selected = false;
                    checkBox.setChecked(false);
                    activity.selectedImages.get(activity.selectedCount).imageItems.get(position).count = View.GONE;
                    mask.setVisibility(View.GONE);
                } else {
                    activity.selectedImages.get(activity.selectedCount).imageItems.get(position).selected = true;
                    checkBox.setChecked(true);
                    activity.selectedImages.get(activity.selectedCount).imageItems.get(position).count = View.VISIBLE;
                    mask.setVisibility(View.VISIBLE);
                }
                boolean isSelected = false;
                // The scan stops at the first selected image; for [false, true, false] it stops at
                // index 1.
                for (int i = 0; i < activity.selectedImages.get(activity.selectedCount).imageItems.size(); i++) {
                    if (activity.selectedImages.get(activity.selectedCount).imageItems.get(i).selected) {
                        isSelected = true;
                        break;
                    }
                }
                if (isSelected) {
                    ImagePrivateActivity.getRestoreButton(activity).setEnabled(true);
                    // The restore label is reset in both branches, replacing any other text set
                    // earlier.
                    ImagePrivateActivity.getRestoreButton(activity).setText(activity.getString(R.string.button_restore));
                    ImagePrivateActivity.getDeleteButton(activity).setEnabled(true);
                } else {
                    ImagePrivateActivity.getRestoreButton(activity).setEnabled(false);
                    ImagePrivateActivity.getRestoreButton(activity).setText(activity.getString(R.string.button_restore));
                    ImagePrivateActivity.getDeleteButton(activity).setEnabled(false);
                }
            } else {
                Intent intent = new Intent(activity, ImagePrivateViewPagerActivity.class);
                // imageUris is copied into an array for the "extra_images" extra, and the clicked
                // position indexes into it.
                String[] strings = new String[activity.selectedImages.get(activity.selectedCount).imageUris.size()];
                for (int i = 0; i < activity.selectedImages.get(activity.selectedCount).imageUris.size(); i++) {
                    strings[i] = activity.selectedImages.get(activity.selectedCount).imageUris.get(i);
                }
                intent.putExtra("extra_images", strings);
                intent.putExtra("extra_image_position", position);
                activity.startActivity(intent);
            }
        }
    }

    
    
}
