/*
 * Binds each CallLogRecord of one number's call history to a detail row showing a call-type icon,
 * the call time and the duration as hh:mm:ss. Row views are reused through a holder stored as the
 * view's tag, so findViewById runs only when a row is first inflated. The record's fields are read
 * under other names: modified holds the call type, date the duration in seconds and size the call
 * time in milliseconds.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.provider.CallLog.Calls;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.call.CallLogPrivateDetailActivity;

import java.util.ArrayList;
import java.util.Date;

public final class CallLogDetailAdapter extends ArrayAdapter<CallLogRecord> {
	final CallLogPrivateDetailActivity activity;
	private ArrayList<CallLogRecord> entries;
	private Context context;

	public CallLogDetailAdapter(CallLogPrivateDetailActivity activity,
			Context context, int resource, ArrayList entries) {
		super(context, resource, entries);
		this.activity = activity;
		this.entries = entries;
		this.context = context;
	}

	@Override
	public int getCount() {
		// The size comes from the list given to the constructor.
		return entries.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CallLogDetailRowHolder rowHolder;
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.row_calllog_private_detail, null);

			rowHolder = new CallLogDetailRowHolder((byte) 0);
			rowHolder.icon = (ImageView) convertView
					.findViewById(R.id.iv_row_calllog_private_detail_icon);
			// The holder names do not match the view ids: numberText holds the date view and
			// nameText the duration view.
			rowHolder.numberText = (TextView) convertView
					.findViewById(R.id.tv_row_calllog_private_detail_date);
			rowHolder.nameText = (TextView) convertView
					.findViewById(R.id.tv_row_calllog_private_detail_duration);
			convertView.setTag(rowHolder);
		} else {
			rowHolder = (CallLogDetailRowHolder) convertView.getTag();
		}

		CallLogRecord entry = this.entries.get(position);

		Drawable icon = null;
		// Any type other than incoming or missed, outgoing included, gets the outgoing icon.
		if (entry.modified == Calls.INCOMING_TYPE) {
			icon = context.getResources().getDrawable(
					R.drawable.safebox_ic_call_log_list_incoming_call);
		} else if (entry.modified == Calls.MISSED_TYPE) {
			icon = context.getResources().getDrawable(
					R.drawable.safebox_ic_call_log_list_missed_call);
		} else {
			icon = context.getResources().getDrawable(
					R.drawable.safebox_ic_call_log_list_outgoing_call);
		}

		rowHolder.icon.setImageDrawable(icon);

		// duration in seconds shown as hh:mm:ss
		long duration = entry.date;
		int seconds = (int) (duration % 60L);
		int minutes = (int) (duration / 60L % 60L);
		// Hours wrap at 24: 3725 seconds gives 01:02:05, but 90000 seconds (25 hours) shows as
		// 01:00:00.
		int hours = (int) (duration / 3600L % 24L);
		// Values under 10 get a leading zero, so each field is two digits.
		String secondsText = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
		String minutesText = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
		rowHolder.nameText.setText((hours < 10 ? "0" + hours : String.valueOf(hours))
				+ ":" + minutesText + ":" + secondsText);

		// size is read as milliseconds since the epoch for the call time.
		rowHolder.numberText.setText(BmsUtils.formatDateTime(new Date(entry.size)));
		return convertView;
	}
}
