/*
 * Supplies one grid cell per album in the activity's selectedImages, showing the first image as a
 * thumbnail together with the album name and image count. The row's view holder is stored in the
 * activity's shared listAdapter field and not in a local variable. Each bind also writes
 * activity.count, so these activity fields are rewritten every time a cell is drawn.
 */
package unnamed;

import com.squareup.picasso.Picasso;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.image.ImagePrivateActivity;

public final class AlbumGridAdapter extends BaseAdapter {

    final ImagePrivateActivity activity;
    private LayoutInflater inflater;
    
    public AlbumGridAdapter(ImagePrivateActivity instance, Context _context) {
        activity = instance;
        inflater = LayoutInflater.from(_context);
    }

    @Override
    public final int getCount() {
        // The count follows the activity's list, so callers must refresh this adapter after that
        // list changes.
        return activity.selectedImages.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, not the album object.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.album_image, parent, false);
            // The holder goes into activity.listAdapter, so after any bind that field points at
            // the holder of the most recently drawn cell.
            activity.listAdapter = new AlbumViewHolder(activity);
            activity.listAdapter.thumbnail = (ImageView) view.findViewById(R.id.picture);
            activity.listAdapter.nameText = (TextView) view.findViewById(R.id.name);
            activity.listAdapter.countText = (TextView) view.findViewById(R.id.count);
            view.setTag(activity.listAdapter);
        } else {
            activity.listAdapter = (AlbumViewHolder) view.getTag();
        }
        if (activity.selectedImages.size() > 0) {
            // Overwritten on every bind, so activity.count ends up holding the first item id of
            // whichever album was drawn last.
            activity.count = activity.selectedImages.get(position).itemIds.get(0);
        }
        Picasso.with(activity.appContext)
            .load("file://" + activity.selectedImages.get(position).imagePaths.get(0))
            .into(activity.listAdapter.thumbnail, null);
        activity.listAdapter.nameText.setText(activity.selectedImages.get(position).name);
        // The count shown is the size of imageUris, not imagePaths.
        activity.listAdapter.countText.setText(Integer.toString(activity.selectedImages.get(position).imageUris.size()));
        return view;
    }
    
}
