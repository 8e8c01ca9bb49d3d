/*
 * Handles the answer to the remove dialog for one list position. On confirm it deletes the
 * matching ignore rows, by package for installed apps and by path otherwise. Only when that delete
 * reports success does it show a toast, drop the item from the in-memory list and refresh the
 * adapter. Cancel changes nothing.
 */
package unnamed;

import android.widget.Toast;

final class RemoveConfirmCallback implements ConfirmCallback
{

    final RemoveItemClickListener parent;
    /**
     * Captured when the row was clicked; it indexes ignoredApps at confirm time.
     */
    final int position;

    RemoveConfirmCallback(RemoveItemClickListener parent, int position)
    {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public final void onConfirm()
    {
        // Makes sure the database singleton exists, which openDatabase relies on; the return value
        // is not needed.
        IgnoreListDb.getInstance(parent.activity
                .getApplicationContext());
        IgnoredApp app = parent.activity.ignoredApps.get(position);
        if (app.type == 2) {
            if (IgnoreListDb.removeByPackage(parent.activity.ignoredApps
                    .get(position).packageName)) {
                // The label is read for the toast before remove shifts later items down, so it
                // names the removed entry.
                Toast.makeText(
                        parent.activity.getApplicationContext(),
                        parent.activity
                                .getString(StringIds2.removed_ignore)
                                + " "
                                + parent.activity.ignoredApps
                                .get(position).label
                                + " "
                                + parent.activity
                                .getString(StringIds2.from_ignore_list),
                        Toast.LENGTH_LONG).show();
                parent.activity.ignoredApps.remove(position);
                parent.activity.listAdapter.notifyDataSetChanged();
            }
        } else {
            if (IgnoreListDb.removeByPath(app.path)) {
                Toast.makeText(
                        parent.activity.getApplicationContext(),
                        parent.activity
                                .getString(StringIds2.removed_ignore)
                                + " "
                                + parent.activity.ignoredApps
                                .get(position).label
                                + " "
                                + parent.activity
                                .getString(StringIds2.from_ignore_list),
                        Toast.LENGTH_LONG).show();
                parent.activity.ignoredApps.remove(position);
                parent.activity.listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onCancel()
    {
    }

}
