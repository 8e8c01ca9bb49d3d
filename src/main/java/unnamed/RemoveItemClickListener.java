/*
 * Asks for confirmation before removing a clicked row from the ignore list. It passes the clicked
 * position to a RemoveConfirmCallback, which does the removal if the user agrees.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.braverex.antivirus.IgnoreAppsList;

public final class RemoveItemClickListener
        implements AdapterView.OnItemClickListener
{
    final IgnoreAppsList activity;

    public RemoveItemClickListener(IgnoreAppsList activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> list, View itemView, int pos,
                                  long id)
    {
        // The message joins the ask string, the label wrapped in <b> tags, the from-list string
        // and a question mark.
        String msg = activity.getString(StringIds2.ask_remove_ignore_list)
                + " <b>" + activity.ignoredApps.get(pos).label + "</b> "
                + activity.getString(StringIds2.from_ignore_list)
                + "?";
        BmsUtils.showFourFieldDialog(
                activity,
                activity.getString(StringIds2.recommendation), msg,
                activity.getString(StringIds2.yes),
                activity.getString(StringIds2.no),
                new RemoveConfirmCallback(this, pos));
    }

}
