/*
 * Binds each call-log record to a recycled list row, showing an avatar chosen by position, a
 * call-type icon, a label, a formatted time, and either a selection checkbox or a call icon
 * depending on the activity's edit mode. The list passed to the constructor is the one held here,
 * and getCount reads its size. Each bind gives the row's call icon a fresh listener tied to that
 * row's record. Leaving edit mode clears the selection flag of each record as its row is drawn.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.call.CallLogPrivateActivity;

import java.util.ArrayList;
import java.util.Date;

public final class CallLogAdapter extends ArrayAdapter<CallLogRecord> {

    Context context;
    final CallLogPrivateActivity activity;

    /**
     * Same list object handed to the superclass; getCount and getView both read it, so its size
     * and order decide what rows exist.
     */
    private ArrayList<CallLogRecord> items;

    public CallLogAdapter(CallLogPrivateActivity activity, Context context, int resource, ArrayList<CallLogRecord> objects) {
        super(context, resource, objects);
        this.activity = activity;
        items = objects;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        View row = view;
        CallLogViewHolder holder = null;
        // Views are looked up only when a row is first inflated; the holder is stored as the tag
        // so recycled rows skip findViewById on later binds.
        if (row == null) {
            row = View.inflate(activity.getApplicationContext(), LayoutIds.row_calllog_private, null);
            holder = new CallLogViewHolder();
            holder.contactIcon = (ImageView) row.findViewById(R.id.iv_row_calllog_private_icon);
            holder.durationText = (TextView) row.findViewById(R.id.tv_row_calllog_private_number);
            holder.icon = (ImageView) row.findViewById(R.id.iv_row_calllog_private_type_call);
            holder.dateText = (TextView) row.findViewById(R.id.tv_row_calllog_private_time);
            holder.checkBox = (CheckBox) row.findViewById(R.id.cb_row_calllog_private_check_box);
            holder.typeIcon = (ImageView) row.findViewById(R.id.iv_row_calllog_private_call);

            row.setTag(holder);
        } else {
            holder = (CallLogViewHolder) row.getTag();
        }

        CallLogRecord record = items.get(position);
        // Cycle through the placeholder avatars by row position
        switch (position % 7) {
            case 1:
                holder.contactIcon.setBackgroundResource(DrawableIds.person1);
                break;
            case 2:
                holder.contactIcon.setBackgroundResource(DrawableIds.person2);
                break;

            case 3:
                holder.contactIcon.setBackgroundResource(DrawableIds.person3);
                break;

            case 4:
                holder.contactIcon.setBackgroundResource(DrawableIds.person4);
                break;

            case 5:
                holder.contactIcon.setBackgroundResource(DrawableIds.person5);
                break;

            case 6:
                holder.contactIcon.setBackgroundResource(DrawableIds.person6);
                break;

            // Positions 0, 7, 14 and so on land here because position % 7 is 0; for example
            // position 8 gives 1 and shows person1.
            default:
                holder.contactIcon.setBackgroundResource(DrawableIds.person7);
                break;

        }

        Drawable drawable;
        // The modified field picks the icon: 1 shows incoming, 3 shows missed, and any other value
        // shows outgoing.
        long callType = record.modified;
        if (callType == 1L) {
            drawable = context.getResources().getDrawable(R.drawable.safebox_ic_call_log_list_incoming_call);
        } else if (callType == 3L) {
            drawable = context.getResources().getDrawable(R.drawable.safebox_ic_call_log_list_missed_call);
        } else {
            drawable = context.getResources().getDrawable(R.drawable.safebox_ic_call_log_list_outgoing_call);
        }

        // Bold is set when duration is 1 and cleared otherwise, so a recycled row does not keep
        // bold text from an earlier record.
        if (record.duration == 1) {
            holder.durationText.setTypeface(holder.durationText.getTypeface(), Typeface.BOLD);
        } else {
            holder.durationText.setTypeface(Typeface.create(holder.durationText.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
        }

        // The drawable is turned into a bitmap before it is set on the type icon.
        Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
        holder.icon.setImageBitmap(bitmap);

        // A non-empty path is shown in place of the name; both forms end with the flags value in
        // parentheses.
        String name = record.path;
        if (name == null || name.equals("")) {
            holder.durationText.setText(record.name + " (" + record.flags + ")");

        } else {
            // Paths longer than 13 characters are cut to their first 12 plus "...", so a
            // 14-character path shows as 15 characters; a 13-character path stays whole.
            if (name.length() > 13) {
                name = name.substring(0, 12) + "...";
            }
            holder.durationText.setText(name + " (" + record.flags + ")");
        }
        // The size field is read as epoch milliseconds for the Date passed to the formatter.
        holder.dateText.setText(BmsUtils.formatDateTime(new Date(record.size)));
        // In edit mode 1 the checkbox mirrors isHidden and the call icon is made INVISIBLE, which
        // keeps its space in the layout.
        if (CallLogPrivateActivity.getEditMode(activity) == 1) {
            holder.checkBox.setChecked(record.isHidden);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.typeIcon.setVisibility(View.INVISIBLE);

        } else {
            // Outside edit mode, only records whose rows get bound have isHidden cleared; records
            // not drawn keep their flag until they are.
            record.isHidden = false;
            holder.checkBox.setChecked(false);
            holder.checkBox.setVisibility(View.INVISIBLE);
            holder.typeIcon.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind so a recycled row dials its current record, not the
        // one it showed before.
        holder.typeIcon.setOnClickListener(new CallLogCallClickListener(this, record));
        return row;
    }
}
