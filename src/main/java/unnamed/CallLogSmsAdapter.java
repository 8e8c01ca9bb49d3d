package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.antispam.CallLogSmsActivity;
import com.braverex.mobile.bms.batman.R;

import java.util.ArrayList;

/**
 * Rows of the call-log / SMS picker: photo, name (or the number when there is none), and the call
 * time or the message text.
 */
public final class CallLogSmsAdapter extends ArrayAdapter<SmsThreadItem> {
    private final CallLogSmsActivity activity;
    private final int layout;
    private final ArrayList<SmsThreadItem> items;

    public CallLogSmsAdapter(Context context, CallLogSmsActivity activity, int layout, ArrayList<SmsThreadItem> items) {
        super(context, layout, items);
        this.activity = activity;
        this.layout = layout;
        this.items = items;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(layout, parent, false);
            ((CheckBox) view.findViewById(R.id.cb_row_main_bms_check_box)).setVisibility(View.GONE);
        }
        SmsThreadItem item = items.get(position);
        ImageView icon = (ImageView) view.findViewById(R.id.iv_row_main_bms_icon);
        if (item.photo != null) {
            icon.setImageBitmap(item.photo);
        } else {
            icon.setImageResource(R.drawable.ic_spam_contact);
        }
        ((TextView) view.findViewById(R.id.tv_row_main_bms_title)).setText(
                item.name != null && item.name.length() > 0 ? item.name : item.number);
        ((TextView) view.findViewById(R.id.tv_row_main_bms_content)).setText(
                activity.addType == 1 ? item.number + "  " + item.date : item.body);
        return view;
    }
}
