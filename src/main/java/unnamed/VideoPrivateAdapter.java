/*
 * List adapter that draws each PrivateVideoItem as a row with a thumbnail, a checkbox, the
 * original name, the duration and the size. Rows are recycled through a ViewHolder2 kept as the
 * view's tag. The checkbox shows the item's selected flag only in mode 1; in other modes the flag
 * is cleared as the row is drawn. Text and thumbnail are filled only while the activity reports
 * isLoaded, and each bind then calls markLoaded.
 */
package unnamed;

import com.squareup.picasso.Picasso;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.video.VideoPrivateActivity;

import java.util.ArrayList;

public final class VideoPrivateAdapter
        extends BaseAdapter {


    public VideoPrivateAdapter(VideoPrivateActivity activity,
                               ArrayList<PrivateVideoItem> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCount() {
        return videos.size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getItem(int position) {
        // Returns null for every position, so item data can be read only from the list itself.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id names a different item after sorting or
        // removal.
        return position;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        // A new row inflates the layout and stores its five child views in a ViewHolder2 tag, so
        // recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.row_video_private, null);
            holder = new ViewHolder2((byte) 0);
            holder.icon = (ImageView) convertView
                    .findViewById(R.id.iv_row_video_private_icon);
            holder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.cb_row_video_private_check_box);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.tv_row_video_private_name);
            holder.durationText = (TextView) convertView
                    .findViewById(R.id.tv_row_video_private_duration);
            holder.sizeText = (TextView) convertView.findViewById(R.id.tv_row_video_private_size);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        // Any exception while binding, such as a position past the end of the list, leaves the row
        // as it was recycled; the row is still returned.
        try {
            PrivateVideoItem item = videos.get(position);
            if (VideoPrivateActivity.getMode(activity) == 1) {
                if (item.selected) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                // Outside mode 1, drawing a row clears its selected flag, so selections are
                // dropped as rows are bound again.
                item.selected = false;
                holder.checkBox.setChecked(false);
                holder.checkBox.setVisibility(View.INVISIBLE);
            }
            // Text and thumbnail are set only when isLoaded is true; markLoaded is called after
            // every bind either way.
            if (VideoPrivateActivity.isLoaded(activity)) {
                holder.nameText.setText(item.originalName);
                holder.durationText.setText(item.duration);
                holder.sizeText.setText(item.size);
                // The thumbnail is loaded from a file URI, resized to 256 by 256 and
                // center-cropped, with no callback.
                Picasso.with(VideoPrivateActivity.getContext(activity))
                        .load("file://" + item.thumbnailPath)
                        .resize(256, 256).centerCrop().into(holder.icon, null);
            }
            VideoPrivateActivity.markLoaded(activity);
        } catch (Exception e) {
        }

        return convertView;
    }

    final VideoPrivateActivity activity;
    private ArrayList<PrivateVideoItem> videos;
}
