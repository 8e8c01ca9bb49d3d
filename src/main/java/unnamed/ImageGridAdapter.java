/*
 * Adapter for the grid showing the images of the album chosen by activity.pageCount. Each cell
 * comes from the row_gallery_image_private layout, with a view holder kept in the view's tag.
 * Every getView call overwrites the activity's selectionHelper and itemCount fields. A cell loads
 * its thumbnail file through Picasso when imagePaths has one for that position; otherwise it asks
 * the activity to load one from the image URI, stored orientation and id. Its check box and mask
 * follow the item's selected and count fields.
 */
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

import com.braverex.safebox.image.ImagePrivateImportActivity;

public final class ImageGridAdapter extends BaseAdapter {
    final ImagePrivateImportActivity activity;
    private LayoutInflater inflater;

    public ImageGridAdapter(ImagePrivateImportActivity activity, Context context) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        // Size comes from imageUris, so itemIds, imagePaths, imageIds and imageItems must be at
        // least this long for getView to index them.
        return activity.imageList.get(activity.pageCount).imageUris.size();
    }

    @Override
    public final Object getItem(int i) {
        // Items are identified only by their position.
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(R.layout.row_gallery_image_private, viewGroup, false);
            activity.selectionHelper = new ImageViewHolder((byte) 0);
            activity.selectionHelper.thumbnail = (ImageView) view.findViewById(R.id.iv_row_gallery_image_private_image);
            activity.selectionHelper.maskView = (ImageView) view.findViewById(R.id.ivrow_gallery_image_private_image_mask);
            activity.selectionHelper.checkBox = (CheckBox) view.findViewById(R.id.cb_row_gallery_image_private_check_box);
            view.setTag(activity.selectionHelper);
        } else {
            // A recycled view reuses the holder from its tag instead of looking up its child views
            // again.
            activity.selectionHelper = (ImageViewHolder) view.getTag();
        }
        // itemCount takes the stored orientation value; the empty photo shows while the file loads.
        activity.itemCount = activity.imageList.get(activity.pageCount).itemIds.get(i).intValue();
        if (activity.imageList.get(activity.pageCount).imagePaths.get(i) != null) {
            // Picasso scales the file to a 256 by 256 centre crop.
            Picasso.with(activity.getApplicationContext()).load("file://" + activity.imageList.get(activity.pageCount).imagePaths.get(i)).resize(256, 256).centerCrop().placeholder(R.drawable.empty_photo).into(activity.selectionHelper.thumbnail, null);
        } else {
            activity.loadThumbnail(activity.imageList.get(activity.pageCount).imageUris.get(i), Integer.toString(activity.itemCount), Integer.toString(activity.imageList.get(activity.pageCount).imageIds.get(i).intValue()), activity.selectionHelper.thumbnail);
        }
        activity.selectionHelper.checkBox.setChecked(activity.imageList.get(activity.pageCount).imageItems.get(i).selected);
        // The item's count is passed directly as a View visibility value.
        activity.selectionHelper.maskView.setVisibility(activity.imageList.get(activity.pageCount).imageItems.get(i).count);
        return view;
    }
}
