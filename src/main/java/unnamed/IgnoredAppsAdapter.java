/*
 * Feeds the activity's ignoredApps list into a list view. It reads the list live on every call, so
 * the view reflects what the loader task and the remove callback changed once notifyDataSetChanged
 * runs.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.braverex.antivirus.IgnoreAppsList;

public final class IgnoredAppsAdapter extends BaseAdapter {

    final IgnoreAppsList activity;

    private IgnoredAppsAdapter(IgnoreAppsList activity)
    {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; it only selects this public constructor over the private one.
     */
    public IgnoredAppsAdapter(IgnoreAppsList activity, byte b)
    {
        this(activity);
    }

    @Override
    public final int getCount()
    {
        return activity.ignoredApps == null ? 0 : activity.ignoredApps.size();
    }

    @Override
    public final Object getItem(int pos)
    {
        return activity.ignoredApps.get(pos);
    }

    @Override
    public final long getItemId(int pos)
    {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public final View getView(int pos, View view, ViewGroup parent)
    {
        AppViewHolder holder;
        // A fresh row is inflated only when no recycled view is offered. Its holder rides along in
        // the view tag, so later calls skip the id lookups.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.row_main_bms, null);
            holder = new AppViewHolder(activity, view);
            view.setTag(holder);
        } else {
            holder = (AppViewHolder) view.getTag();
        }
        IgnoredApp app = activity.ignoredApps
                .get(pos);
        if (app.icon != null) {
            holder.icon.setImageDrawable(app.icon);
        } else {
            // Rows without an icon, such as files whose archive could not be parsed, fall back to
            // a generic drawable.
            holder.icon.setImageResource(DrawableIds2.icon_virus64);
        }
        holder.title.setText(app.label);
        String errorsFound = AntivirusScanner.readFilePrefix(app.path);
        String malName = AntivirusScanner.getThreatName(
                app.malType, errorsFound, holder.activity
                        .getApplicationContext());
        holder.content.setText(malName);
        return view;
    }
}
