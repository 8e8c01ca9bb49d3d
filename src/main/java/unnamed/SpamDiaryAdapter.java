/*
 * Builds one list row per DiaryEntry for the diary of blocked messages and calls. Each row's views
 * are inflated once and cached in a ViewHolder3 kept as the view's tag, then filled on every call:
 * the title is the address, the subtitle starts with the entry's time in orange, and the icon,
 * body text and expiry widgets depend on itemType and blockType.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public final class SpamDiaryAdapter extends ArrayAdapter<DiaryEntry> {
    private Context context;
    private ArrayList<DiaryEntry> entries;

    public SpamDiaryAdapter(Context context, ArrayList<DiaryEntry> entries) {
        super(context, R.layout.spam_diary_row, entries);
        this.context = context;
        this.entries = entries;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // Views are inflated and looked up only when the list supplies no recycled view; a
        // recycled one already carries its holder in the tag.
        if(view == null) {
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.spam_diary_row, parent, false);

            ViewHolder3 holder = new ViewHolder3();
            holder.title = (TextView) view.findViewById(ResourceIds2.toptext);
            holder.expiredText = (TextView) view.findViewById(ResourceIds2.expired_text);
            holder.subtitle = (TextView) view.findViewById(ResourceIds2.bottomtext);
            holder.icon = (ImageView) view.findViewById(ResourceIds2.icon);
            holder.actionButton = (Button) view.findViewById(ResourceIds2.buy_button);

            view.setTag(holder);
        }

        ViewHolder3 holder = (ViewHolder3) view.getTag();
        DiaryEntry entry = entries.get(position);
        if(entry != null) {
            // Block types 14 and 15 get a fixed label after the address; every other type shows
            // the address alone.
            if(entry.blockType == 14) {
                holder.title.setText(entry.address + " (Viber)");
            } else if(entry.blockType == 15) {
                holder.title.setText(entry.address + " (Zalo)");
            } else {
                holder.title.setText(entry.address);
            }
            // Item type 1 shows the spam icon and body; with block type 13 it also shows the
            // expired header and buy button.
            if(entry.itemType == 1) {
                if(entry.blockType == 13) {
                    holder.expiredText.setVisibility(View.VISIBLE);
                    holder.actionButton.setVisibility(View.VISIBLE);
                    holder.expiredText.setText(context.getString(R.string.spam_expired_header));
                    holder.actionButton.setText(context.getString(R.string.datmua));
                } else {
                    holder.expiredText.setVisibility(View.GONE);
                    holder.actionButton.setVisibility(View.GONE);
                }
                holder.subtitle.setText(Html.fromHtml("<font color=\"#EB7025\">" + entry.timeText + "</font><br>" + entry.body));
                holder.icon.setImageResource(R.drawable.spam);
            } else if(entry.itemType == 3) {
                holder.expiredText.setVisibility(View.GONE);
                holder.actionButton.setVisibility(View.GONE);
                holder.subtitle.setText(Html.fromHtml("<font color=\"#EB7025\">" + entry.timeText
                        + "</font><br>(" + context.getString(R.string.privatemode_tit) + ") "
                        + context.getString(R.string.sms_notify_private) + "<br>" + entry.body));
                holder.icon.setImageResource(R.drawable.notify_blocked);
            } else if(entry.itemType == 4) {
                holder.expiredText.setVisibility(View.GONE);
                holder.actionButton.setVisibility(View.GONE);
                holder.subtitle.setText(Html.fromHtml("<font color=\"#EB7025\">" + entry.timeText
                        + "</font><br>(" + context.getString(R.string.privatemode_tit) + ") "
                        + context.getString(R.string.call_notify_private) + "<br>"));
                holder.icon.setImageResource(R.drawable.notify_blocked);
            } else {
                holder.expiredText.setVisibility(View.GONE);
                holder.actionButton.setVisibility(View.GONE);
                holder.subtitle.setText(Html.fromHtml("<font color=\"#EB7025\">" + entry.timeText + "</font><br>"));
                holder.icon.setImageResource(R.drawable.call_blocked);
            }
        }

        return view;
    }

}
