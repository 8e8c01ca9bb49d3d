/*
 * Binds call-log records to list rows, reusing inflated rows through a view holder kept in each
 * row's tag. Each bind picks a rotating avatar from the position and a direction icon from the
 * call type, shows the name or else the number, formats the date and copies the record's selected
 * flag into the row's check mark.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;

public final class CallLogAdapter3 extends ArrayAdapter<CallLogRecord>
{
	/**
	 * The same list handed to the constructor; getCount reads its size directly, so records
	 * appended to it appear once notifyDataSetChanged runs.
	 */
	private ArrayList<CallLogRecord> items;
	private Context context;

	public CallLogAdapter3(Context context, int textViewResourceId,
			ArrayList<CallLogRecord> items) {
		super(context, textViewResourceId, items);
		this.items = items;
		this.context = context;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CallLogViewHolder2 viewHolder = null;
		// A null convertView means there is no row to recycle: inflate one, look up its widgets
		// once and keep them in the tag. A recycled row gets its holder back from the tag.
		if (convertView == null) {
			LayoutInflater layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = layoutInflater.inflate(
					LayoutIds.row_calllog_list, null);

			viewHolder = new CallLogViewHolder2((byte) 0);
			viewHolder.photoView = (ImageView) convertView .findViewById(R.id.row_calllog_image);
			viewHolder.numberView = (TextView) convertView.findViewById(R.id.row_calllog_number);
			viewHolder.dateView = (TextView) convertView.findViewById(R.id.row_calllog_date);
			viewHolder.checkBox = (CheckedTextView) convertView.findViewById(R.id.contact_item_checkbox);
			viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.row_calllog_avatar);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CallLogViewHolder2) convertView.getTag();
		}
		// Every holder widget is set below for each position, so a recycled row never keeps data
		// from the record it showed before.
		CallLogRecord calllog = items.get(position);

		// Avatars cycle through seven drawables by position: position 9 gives 9 % 7 = 2 and
		// person2, while 0, 7 and 14 fall to the default person7.
		switch (position % 7) {
		case 1:
			viewHolder.avatarView.setBackgroundResource(DrawableIds.person1);
			break;
		case 2:
			viewHolder.avatarView.setBackgroundResource(DrawableIds.person2);
			break;
		case 3:
			viewHolder.avatarView.setBackgroundResource(DrawableIds.person3);
			break;
		case 4:
			viewHolder.avatarView.setBackgroundResource(DrawableIds.person4);
			break;
		case 5:
			viewHolder.avatarView.setBackgroundResource(DrawableIds.person5);
			break;
		case 6:
			viewHolder.avatarView.setBackgroundResource(DrawableIds.person6);
			break;
		default:
			viewHolder.avatarView.setBackgroundResource(DrawableIds.person7);
			break;
		}
		// Outgoing is the fallback icon. Under the CallLog type constants 1 is incoming and 3 is
		// missed, and every other type keeps the outgoing icon.
		Drawable outgoingDrawable = context.getResources().getDrawable(R.drawable.safebox_ic_call_log_list_outgoing_call);
		long type = calllog.type;
		if (type == 1) {
			outgoingDrawable = context.getResources().getDrawable(R.drawable.safebox_ic_call_log_list_incoming_call);
		} else if (type == 3) {
			outgoingDrawable = context.getResources().getDrawable(R.drawable.safebox_ic_call_log_list_missed_call);
		}

		Bitmap mph = BitmapUtils.drawableToBitmap(outgoingDrawable);
		viewHolder.photoView.setImageBitmap(mph);

		String name = calllog.name;
		// A null or empty name falls back to the raw number.
		if(name==null||name.equals(""))
		{
			viewHolder.numberView.setText(calllog.number);
		}
		else
		{
			viewHolder.numberView.setText(name);
		}

		// date holds epoch milliseconds, the unit Date expects.
		Date dateTime = new Date(calllog.date);
		viewHolder.dateView.setText(BmsUtils.formatDateTime(dateTime));
		viewHolder.checkBox.setChecked(calllog.selected);
		return convertView;
	}
}
