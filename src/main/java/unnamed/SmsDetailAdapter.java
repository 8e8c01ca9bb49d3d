/*
 * Binds each message of one thread to a row showing its body, a direction icon, a checkbox that
 * mirrors the record's selected flag, and a date header. Rows are recycled through a view holder.
 * getView decides whether to show the header by comparing a message's formatted date with that of
 * the entry before it in the activity's item list. Each day therefore gets a single header only
 * when that list is in date order.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.message.SmsPrivateImportActivity;

import java.util.ArrayList;
import java.util.Date;

/**
 * Shows the messages of one SMS thread, with a date header before each new day.
 */
public final class SmsDetailAdapter extends ArrayAdapter<MessageRecord> {

    /**
     * The same list that is handed to ArrayAdapter; getCount and getView read it directly.
     */
    private ArrayList<MessageRecord> items;
    private Context context;
    final SmsPrivateImportActivity activity;

    public SmsDetailAdapter(SmsPrivateImportActivity owner,
            Context context, int resource, ArrayList<MessageRecord> items) {
        super(context, resource, items);
        activity = owner;
        this.items = items;
        this.context = context;
    }

    public final int getCount() {
        return items.size();
    }

    public final View getView(int i, View view, ViewGroup parent) {
        SmsDetailViewHolder holder;
        // A new row is inflated only when there is no view to recycle, and its holder is stored as
        // the tag so later calls skip findViewById.
        if (view == null) {
            view = View.inflate(context, R.layout.row_sms_detail, null);
            holder = new SmsDetailViewHolder((byte) 0);
            holder.header = (TextView) view
                    .findViewById(R.id.tv_row_sms_detail_chat_header);
            holder.content = (TextView) view
                    .findViewById(R.id.tv_row_sms_detail_content);
            holder.checkBox = (CheckBox) view
                    .findViewById(R.id.cb_row_sms_detail_checkbox);
            holder.icon = (ImageView) view
                    .findViewById(R.id.iv_row_sms_detail_icon);
            view.setTag(holder);
        } else {
            holder = (SmsDetailViewHolder) view.getTag();
        }
        MessageRecord record = items.get(i);
        if (record != null) {
            holder.content.setText(record.body);
            int messageType = record.messageType;
            Bitmap bitmap;
            // Message type 1 selects the outbox icon; every other type, including unknown ones,
            // shows the inbox icon.
            if (messageType == 1) {
                bitmap = BitmapUtils
                        .drawableToBitmap(context.getResources().getDrawable(
                                DrawableIds4.sms_outbox));
            } else {
                bitmap = BitmapUtils
                        .drawableToBitmap(context.getResources().getDrawable(
                                DrawableIds4.sms_inbox));
            }
            holder.icon.setImageBitmap(bitmap);
            // The checkbox only reflects record.selected; nothing here writes the flag back.
            holder.checkBox.setChecked(record.selected);
            String s = BmsUtils.formatDate(new Date(record.timestamp));

            // Text and visibility are set together so a recycled row does not keep the header of
            // its earlier position; e.g. messages on days A, A, B show headers at positions 0 and
            // 2 only.
            if (i > 0) {
                // The previous entry is read from the activity's item list rather than from this
                // adapter's own field.
                MessageRecord previous = (MessageRecord) SmsPrivateImportActivity.getItems(activity).get(i - 1);
                if (previous != null) {
                    // Only the first message of a day shows the date header
                    if (s.equals(BmsUtils
                            .formatDate(new Date(previous.timestamp)))) {
                        holder.header.setText("");
                        holder.header.setVisibility(View.GONE);
                    } else {
                        holder.header.setText(s);
                        holder.header.setVisibility(View.VISIBLE);

                    }
                }
            } else {
                holder.header.setText(s);
                holder.header.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }
}
