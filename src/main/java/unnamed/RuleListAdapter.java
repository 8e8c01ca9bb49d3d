package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.braverex.antispam.ListRuleSpamActivity;
import com.braverex.mobile.bms.batman.R;

import java.util.ArrayList;

/**
 * Rows of the rule list: the number with its name, or the word, over the detail line.
 */
public final class RuleListAdapter extends ArrayAdapter<RuleItem> {
    private final ListRuleSpamActivity activity;
    private final int layout;
    private final ArrayList<RuleItem> items;

    public RuleListAdapter(Context context, ListRuleSpamActivity activity, int layout, ArrayList<RuleItem> items) {
        super(context, layout, items);
        this.activity = activity;
        this.layout = layout;
        this.items = items;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(layout, parent, false);
        }
        RuleItem item = items.get(position);
        String title;
        if (item.key == null) {
            title = item.detail;
        } else if (item.name != null && item.name.length() > 0) {
            title = item.key + " (" + item.name + ")";
        } else {
            title = item.key;
        }
        ((TextView) view.findViewById(R.id.tv_row_main_bms_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_row_main_bms_content)).setText(item.key == null ? "" : item.detail);
        return view;
    }
}
