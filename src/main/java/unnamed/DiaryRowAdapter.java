package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Fills the spam diary list with rows that reuse views through a ContactViewHolder stored as each
 * row's tag. Each row shows the entry's time, the blocked icon, and either an SMS summary or a
 * call summary.
 */
public final class DiaryRowAdapter extends ArrayAdapter<DiaryEntry> {
    private ArrayList<DiaryEntry> rows;
    private Context context;

    public DiaryRowAdapter(final Context context, final ArrayList<DiaryEntry> rows) {
        super(context, R.layout.spam_diary_row, rows);
        this.context = context;
        this.rows = rows;
    }

    @Override
    public final View getView(final int index, View row, final ViewGroup viewGroup) {
        // A new row is inflated only when no recycled view is passed in; false keeps it unattached
        // so the ListView can add it. The holder saves the findViewById lookups when the row is
        // reused.
        if (row == null) {
            final LayoutInflater layoutInflater =
                    (LayoutInflater)this.context.getSystemService("layout_inflater");
            row = layoutInflater.inflate(R.layout.spam_diary_row, viewGroup, false);

            final ContactViewHolder newRow = new ContactViewHolder();
            newRow.titleView = (TextView)row.findViewById(ResourceIds2.toptext);
            newRow.summaryView = (TextView)row.findViewById(ResourceIds2.bottomtext);
            newRow.iconView = (ImageView)row.findViewById(ResourceIds2.icon);

            row.setTag(newRow);
        }
        final ContactViewHolder contactRow = (ContactViewHolder)row.getTag();
        final DiaryEntry entry = this.rows.get(index);
        // A null entry leaves the recycled row showing whatever it last displayed.
        if (entry != null){
            contactRow.titleView.setText(entry.timeText);
            contactRow.iconView.setImageResource(R.drawable.notify_blocked);
            // itemType 1 is shown as an SMS with the address and the body on a new line; every
            // other type is shown as a call with only the address.
            if (entry.itemType == 1) {
                String temp = this.context.getString(R.string.sms_notify_private)+ entry.address + "\n" +
                        entry.body;
                contactRow.summaryView.setText(temp);
            } else {
                String temp = this.context.getString(R.string.call_notify_private) + entry.address;
                contactRow.summaryView.setText(temp);
            }
        }
        return row;
    }
}
