/*
 * Binds each album in the activity's imageList to an album_image row showing a thumbnail of the
 * album's first image, the album name and its image count. Rows are recycled through AlbumHolder
 * tags. While a row binds, the current holder and the first item id are written into fields of the
 * activity.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.image.ImagePrivateImportActivity;

public final class AlbumAdapter extends BaseAdapter{
	final ImagePrivateImportActivity activity;
	private LayoutInflater inflater;
	
	public AlbumAdapter(ImagePrivateImportActivity act,Context context){
		activity = act;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		
			// One row per album, read straight from the list the activity owns and fills.
			return activity.imageList.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.album_image, parent, false);
			// The holder is kept both in the activity's albumAdapter field and in the view tag, so
			// a recycled view gets back its own holder.
			activity.albumAdapter = new AlbumHolder(activity);
			activity.albumAdapter.picture = (ImageView) convertView.findViewById(R.id.picture);
			activity.albumAdapter.name = (TextView) convertView.findViewById(R.id.name);
			activity.albumAdapter.count = (TextView) convertView.findViewById(R.id.count);
			convertView.setTag(activity.albumAdapter);
		} 
		else {
			activity.albumAdapter = (AlbumHolder) convertView.getTag();
		}

		// Index 0 of itemIds, imageUris and imageIds is read, so every album must hold at least
		// one image or this throws.
		activity.itemCount = activity.imageList.get(position).itemIds.get(0);
		activity.loadThumbnail(activity.imageList.get(position).imageUris.get(0),Integer.toString(activity.itemCount), 
		Integer.toString(activity.imageList.get(position).imageIds.get(0)), 
		activity.albumAdapter.picture);
		activity.albumAdapter.name.setText(activity.imageList.get(position).name);
		activity.albumAdapter.count.setText(Integer.toString(activity.imageList.get(position).imageUris.size()));
		return convertView;
	}

}
