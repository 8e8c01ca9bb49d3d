/*
 * Reloads the activity's shared notification list from the database on a background thread while a
 * progress dialog is shown. It then refreshes the adapter and, if the list is not empty, shows the
 * list and hides the empty view. onPreExecute and onPostExecute run on the UI thread around
 * doInBackground.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.braverex.bms.disturbblock.notification.ui.NotificationsListActivity;

public final class LoadNotificationsTask extends AsyncTask<Void, Void, Void> {

    /**
     * @param listActivity NotificationsListActivity
     */
    LoadNotificationsTask(final NotificationsListActivity listActivity) {
        this.listActivity = listActivity;
    }

    /**
     * The byte argument is ignored; this overload only delegates to the other constructor.
     */
    public LoadNotificationsTask(final NotificationsListActivity listActivity, final byte ignored) {
        this(listActivity);
    }

    final NotificationsListActivity listActivity;

    /**
     * Progress dialog.
     */
    private ProgressDialog progressDialog = null;

    /**
     * Pre do background execution.
     */
    @Override
    protected void onPreExecute() {
        // The dialog is created before the background work starts and is dismissed in
        // onPostExecute.
        progressDialog = ProgressDialog.show(listActivity, null, "Loading notifications list...");
        super.onPreExecute();
    }

    /**
     * Background execution.
     *
     * @param params void
     * @return void
     */
    @Override
    protected Void doInBackground(final Void... params) {
        NotificationsListActivity.getItems(listActivity).clear();
        for (final NotificationItem item : NotificationsListActivity.getStore(listActivity)
                .getNotifications()) {
            // The store returns rows newest first and each one is inserted at index 0, which
            // reverses them: rows with times 3, 2, 1 end up as 1, 2, 3, with the oldest at the
            // top.
            NotificationsListActivity.getItems(listActivity).add(0, item);
        }
        return null;
    }

    /**
     * Post do background execution.
     *
     * @param param void
     */
    @Override
    protected void onPostExecute(final Void param) {
        // Notify dataset changed.
        NotificationsListActivity.getAdapter(listActivity).notifyDataSetChanged();
        // Update UI status.

        if (NotificationsListActivity.getItems(listActivity).size() > 0) {
            // Visibility changes only when items exist; an empty result leaves the views as they
            // were.
            NotificationsListActivity.getListView(listActivity).setVisibility(View.VISIBLE);
            NotificationsListActivity.getEmptyView(listActivity).setVisibility(View.GONE);
            NotificationsListActivity.getListImage(listActivity).setVisibility(View.VISIBLE);
        }

        // Dismiss progress dialog.
        progressDialog.dismiss();

        super.onPostExecute(param);
    }

    /**
     * On progress update.
     *
     * @param values values.
     */
    @Override
    protected void onProgressUpdate(final Void... values) {
        super.onProgressUpdate(values);
    }

    /**
     * Cancel task execution.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
