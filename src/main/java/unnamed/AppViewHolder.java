/*
 * Holds the icon, title and content views of one inflated list row, looked up once by id so the
 * adapter can reuse them whenever the row view is recycled.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.antivirus.IgnoreAppsList;

public final class AppViewHolder
{

    ImageView icon;
    TextView title;
    TextView content;

    final IgnoreAppsList activity;

    public AppViewHolder(IgnoreAppsList activity, View view)
    {
        this.activity = activity;
        icon = (ImageView) view.findViewById(ViewIds2.iv_row_main_bms_icon);
        title = (TextView) view.findViewById(ViewIds2.tv_row_main_bms_title);
        content = (TextView) view.findViewById(ViewIds2.tv_row_main_bms_content);
    }
}
