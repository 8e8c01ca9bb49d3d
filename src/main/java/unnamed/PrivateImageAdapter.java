package unnamed;

import com.squareup.picasso.Picasso;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.braverex.safebox.image.ImagePrivateActivity;

/**
 * The Class PrivateImageAdapter.
 */
public final class PrivateImageAdapter extends BaseAdapter {

	/** The activity. */
	final ImagePrivateActivity activity;

	/** The inflater. */
	private LayoutInflater inflater;

	/**
	 * Instantiates a new private image adapter.
	 * 
	 * @param acitivty
	 *            the activity
	 * @param context
	 *            the context
	 */
	public PrivateImageAdapter(ImagePrivateActivity acitivty , Context context) {
		activity = acitivty;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// No list means no album, so zero is returned before selectedCount is used as an index.
		if(activity.selectedImages.size() == 0)
			return 0;
		// The count is the size of the current album's imageUris; getView reads itemIds,
		// imagePaths and imageItems at the same position, so those lists must be kept the same
		// length.
		return activity.selectedImages.get(activity.selectedCount).imageUris.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its holder in the tag, so the view lookups run once per inflated
		// row.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_gallery_image_private,
					parent, false);
			// The holder is also stored on the activity, so after this call it points at the row
			// that was bound last.
			activity.dataHelper = new PrivateImageHolder();
			activity.dataHelper.image = (ImageView) convertView
					.findViewById(R.id.iv_row_gallery_image_private_image);
			activity.dataHelper.mask = (ImageView) convertView
					.findViewById(R.id.ivrow_gallery_image_private_image_mask);
			activity.dataHelper.checkBox = (CheckBox) convertView
					.findViewById(R.id.cb_row_gallery_image_private_check_box);
			convertView.setTag(activity.dataHelper);
		} else {
			activity.dataHelper = (PrivateImageHolder) convertView.getTag();
		}
		// The album's item id is kept on the activity; the empty photo shows while the file loads.
		activity.count = activity.selectedImages.get(activity.selectedCount).itemIds.get(position);
		// A null path skips the load, so a recycled row keeps whatever image it showed before.
		if (activity.selectedImages.get(activity.selectedCount).imagePaths.get(position) != null) {
			Picasso
					.with(activity.getApplicationContext())
					.load("file://" + activity.selectedImages.get(activity.selectedCount).imagePaths.get(position))
					.resize(256, 256).centerCrop().placeholder(R.drawable.empty_photo)
					.into(activity.dataHelper.image, null);
		}

		// In edit mode the check box and mask show the item's stored selection. The mask
		// visibility is read from the item's count field.
		if (ImagePrivateActivity.getEditMode(activity) == 1) {
			activity.dataHelper.checkBox.setChecked(activity.selectedImages.get(activity.selectedCount).imageItems
					.get(position).selected);
			activity.dataHelper.mask.setVisibility(activity.selectedImages.get(activity.selectedCount).imageItems
					.get(position).count);
			activity.dataHelper.checkBox
					.setVisibility(View.VISIBLE);
		} else {

			
			// Outside edit mode every bound item is deselected and its stored mask visibility is
			// reset to INVISIBLE, so nothing stays selected when edit mode starts again.
			activity.selectedImages.get(activity.selectedCount).imageItems
					.get(position).selected = false;
			activity.dataHelper.checkBox.setChecked(false);
			activity.selectedImages.get(activity.selectedCount).imageItems
					.get(position).count = View.INVISIBLE;
			activity.dataHelper.mask.setVisibility(View.INVISIBLE);
			activity.dataHelper.checkBox
					.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
}
