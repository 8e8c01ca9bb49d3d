/*
 * Array adapter for the SMS thread import list that binds each SmsThread into a row with an
 * avatar, a title, a preview and a check box. The avatar cycles through seven images by position,
 * and the title falls back from the name to the number. The check box depends on the activity's
 * importTarget: target 1 toggles selection through ThreadCheckListener, while target 2 makes the
 * box non-clickable and non-focusable. The items list it keeps is the same object passed to the
 * base ArrayAdapter.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.message.SmsPrivateThreadImportActivity;

import java.util.ArrayList;

public final class SmsThreadImportAdapter extends ArrayAdapter<SmsThread> {
    final SmsPrivateThreadImportActivity activity;
    ArrayList<SmsThread> items;
    private Context context;

    public SmsThreadImportAdapter(SmsPrivateThreadImportActivity importActivity, Context context, int resource, ArrayList<SmsThread> items) {
        super(context, resource, items);
        this.activity = importActivity;
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.row_main_bms_check_box, null);
            ThreadRowHolder holder = new ThreadRowHolder((byte) 0);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_row_main_bms_title);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_row_main_bms_content);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_row_main_bms_check_box);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_row_main_bms_icon);
            convertView.setTag(holder);
        }

        // The holder is read from the tag for fresh and recycled rows alike.
        ThreadRowHolder holder = (ThreadRowHolder) convertView.getTag();
        // Position modulo 7 picks the avatar: remainders 1 to 6 map to person1 to person6, and 0
        // maps to person7. So position 8 gets person1 and position 14 gets person7.
        switch (position % 7) {
            case 1:
                holder.iconView.setBackgroundResource(R.drawable.person1);
                break;
            case 2:
                holder.iconView.setBackgroundResource(R.drawable.person2);
                break;
            case 3:
                holder.iconView.setBackgroundResource(R.drawable.person3);
                break;
            case 4:
                holder.iconView.setBackgroundResource(R.drawable.person4);
                break;
            case 5:
                holder.iconView.setBackgroundResource(R.drawable.person5);
                break;
            case 6:
                holder.iconView.setBackgroundResource(R.drawable.person6);
                break;
            default:
                holder.iconView.setBackgroundResource(R.drawable.person7);
        }

        SmsThread sms = items.get(position);
        if (sms != null) {
            // An empty name shows the number instead; name must be non-null, since length() is
            // called on it.
            if (sms.name.length() <= 0) {
                holder.titleView.setText(sms.number);
            } else {
                holder.titleView.setText(sms.name);
            }
            holder.contentView.setText(sms.body);
        }

        if (holder.checkBox != null) {
            holder.checkBox.setChecked(sms.selected);

            // A new listener is attached on each bind and replaces the one left from the row's
            // previous item, so the box always toggles the thread now shown.
            if (activity.importTarget == 1) {
                holder.checkBox.setOnClickListener(new ThreadCheckListener(this, sms));
            } else if (activity.importTarget == 2) {
                holder.checkBox.setFocusable(false);
                holder.checkBox.setClickable(false);
                holder.checkBox.setFocusableInTouchMode(false);
            }
        }
        return convertView;
    }
}
