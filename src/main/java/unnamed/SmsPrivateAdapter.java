/*
 * Renders the private conversation list held in its SmsEntry list, one row per entry, and reuses
 * inflated rows through an SmsRowHolder stored as the row's tag. Each row shows a rotating avatar,
 * the name with its message count, a one-line preview, a shortened date and a checkbox whose
 * visibility follows the activity's edit mode. Rendering also writes back to the data: outside
 * edit mode it clears the selected flag of each entry it draws.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.message.SmsPrivateActivity;

import java.util.ArrayList;

public final class SmsPrivateAdapter extends BaseAdapter {
    final SmsPrivateActivity activity;
    private Context context;
    /**
     * The same list object the caller passed in, so changes made to it elsewhere appear after
     * notifyDataSetChanged.
     */
    private ArrayList<SmsEntry> items;

    public SmsPrivateAdapter(SmsPrivateActivity activity, Context appContext, ArrayList<SmsEntry> _items, byte marker) {
        this(activity, appContext, _items);
    }

    SmsPrivateAdapter(SmsPrivateActivity activity, Context appContext, ArrayList<SmsEntry> _items) {
        super();
        this.activity = activity;
        this.context = appContext;
        this.items = _items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, not the SmsEntry; code that needs the entry reads the list
        // directly.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView,
                              ViewGroup parent) {
        View row = null;
        SmsRowHolder holder = null;
        // Rows are inflated once and their child views are cached in the holder. A recycled
        // convertView brings back its cached holder, so every view below is reset for each
        // position.
        if (convertView == null) {
            row = View.inflate(activity, R.layout.row_sms_private, null);
            holder = new SmsRowHolder();
            holder.numberText = (TextView) (row
                    .findViewById(ViewIds5.tv_row_sms_private_number));
            holder.timeText = (TextView) row
                    .findViewById(ViewIds5.tv_row_sms_private_time);
            holder.contentText = (TextView) row
                    .findViewById(ViewIds5.tv_row_sms_private_content);
            holder.checkBox = (CheckBox) row
                    .findViewById(ViewIds5.cb_row_sms_private_check_box);
            holder.iconView = (ImageView) row
                    .findViewById(ViewIds5.iv_row_sms_private_icon);
            row.setTag(holder);
        } else {
            row = convertView;
            holder = (SmsRowHolder) row.getTag();
        }
        try {
            SmsEntry entry = items.get(position);
            if (entry != null) {
                // The avatar cycles through seven drawables by position: position 0 gets person7
                // and positions 1 to 6 get person1 to person6, so position 9 shows person2 (9 % 7
                // = 2).
                switch (position % 7) {
                    case 0:
                        holder.iconView
                                .setBackgroundResource(DrawableIds4.person7);
                        break;
                    case 1:
                        holder.iconView
                                .setBackgroundResource(DrawableIds4.person1);
                        break;
                    case 2:
                        holder.iconView
                                .setBackgroundResource(DrawableIds4.person2);
                        break;
                    case 3:
                        holder.iconView
                                .setBackgroundResource(DrawableIds4.person3);
                        break;
                    case 4:
                        holder.iconView
                                .setBackgroundResource(DrawableIds4.person4);
                        break;
                    case 5:
                        holder.iconView
                                .setBackgroundResource(DrawableIds4.person5);
                        break;
                    case 6:
                        holder.iconView
                                .setBackgroundResource(DrawableIds4.person6);
                        break;
                }
                String name = entry.name;
                // A null name falls back to the address. If that is also null, an empty name
                // is shown.
                if (name == null) {
                    name = entry.number;
                }
                if (name == null) {
                    name = "";
                }
                // Names over 15 characters keep their first 12 characters plus "...", so a
                // 20-character name is shown as 15 characters.
                if (name.length() > 15) {
                    name = name.substring(0, 12) + "...";
                }
                // The message count follows in parentheses; a number with 3 messages shows as that
                // number followed by " (3)".
                holder.numberText.setText(name + " (" + entry.count + ")");
                // Only kind 0 gets a preview, and other kinds show an empty content line. Line
                // breaks become spaces so the preview stays on one line.
                if (entry.kind == 0) {
                    String body = entry.body;
                    body = body.replace("\n", " ").replace("\r", " ");
                    holder.contentText.setText(body);
                } else {
                    holder.contentText.setText("");
                }

                String dateText = entry.dateText;
                // When the formatted date ends with the string
                // SafeBoxSmsUtils.getCurrentDateString returns, the text from that string onward
                // is dropped and only the part before it is shown.
                String dateNow = SafeBoxSmsUtils.getCurrentDateString();
                if (dateText.endsWith(dateNow)) {
                    dateText = dateText
                            .substring(0, dateText.indexOf(dateNow));
                }
                holder.timeText.setText(dateText);

                // A read value of 0 makes the name bold and any other value makes it normal. Both
                // branches set the typeface because the row may be recycled.
                if (entry.read == 0) {
                    holder.numberText.setTypeface(
                            holder.numberText.getTypeface(), Typeface.BOLD);
                } else {
                    holder.numberText.setTypeface(
                            holder.numberText.getTypeface(), Typeface.NORMAL);
                }
                // In edit mode (1) the time is hidden and the checkbox shows the entry's
                // selection. Otherwise the entry's own flag is cleared, so leaving edit mode drops
                // the selections as each row is drawn; entries that are never drawn keep their
                // flag.
                if (SmsPrivateActivity.getEditMode(activity) == 1) {
                    holder.timeText.setVisibility(View.GONE);
                    holder.checkBox.setChecked(entry.selected);
                    holder.checkBox.setVisibility(View.VISIBLE);
                } else {
                    entry.selected = false;
                    holder.checkBox.setChecked(false);
                    holder.checkBox.setVisibility(View.INVISIBLE);
                    holder.timeText.setVisibility(View.VISIBLE);
                }
            }
        } catch (RuntimeException e) {
            // Errors while filling a row are printed and the row is still returned, possibly
            // showing fields from an earlier position.
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return row;
    }
}
