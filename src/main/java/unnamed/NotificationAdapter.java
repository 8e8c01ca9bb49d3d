/*
 * Binds a list of NotificationItem objects to list rows showing an icon, title, content and an
 * HH:mm time. getView inflates a row only when no recycled view is given, caches its four child
 * views in a holder set as the view's tag, and on reuse takes the holder back from the tag before
 * filling it from the item at that position.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public final class NotificationAdapter extends ArrayAdapter<NotificationItem> {
    private Context context;
    /**
     * Same list passed to the superclass; getView reads rows from it directly by position.
     */
    private List<NotificationItem> items;

    public NotificationAdapter(@NonNull Context context, @LayoutRes int resource, List<NotificationItem> items) {
        super(context, resource, items);
        this.context = context;
        this.items = items;
    }

    @SuppressLint("InflateParams")
    @Override
    @NonNull
    public final View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view;
        NotificationViewHolder viewHolder;
        if (null == convertView) {
            // Inflating with a null parent drops the parent's layout params, which the lint
            // suppression above accepts.
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_notification, null);
            viewHolder = new NotificationViewHolder();
            viewHolder.icon = (ImageView) view.findViewById(R.id.iv_list_item_notification_icon);
            viewHolder.title = (TextView) view.findViewById(R.id.tv_list_item_notification_title);
            viewHolder.content = (TextView) view.findViewById(R.id.tv_list_item_notification_content);
            viewHolder.time = (TextView) view.findViewById(R.id.tv_list_item_notification_time);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (NotificationViewHolder) view.getTag();
        }

        NotificationItem item = items.get(position);

        viewHolder.icon.setImageDrawable(item.icon);

        viewHolder.title.setText(item.title);

        viewHolder.content.setText(item.content);

        // item.time goes through a string and is parsed back as epoch milliseconds, formatted in
        // the device time zone.
        viewHolder.time.setText(
                DateFormat.format("HH:mm", Long.parseLong(String.valueOf(item.time))).toString()
        );

        return view;
    }
}
