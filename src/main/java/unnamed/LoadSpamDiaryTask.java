/*
 * Loads one batch of diary entries in the background and appends them to the list adapter in order
 * on completion. Entries are fetched through the activity. Completion and cancellation both clear
 * the activity's running flag, so the scroll listener can start another load.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.braverex.antispam.SpamDiaryActivity;

import java.util.ArrayList;

public final class LoadSpamDiaryTask extends AsyncTask {
    final SpamDiaryActivity activity;
    SpamDiaryAdapter adapter = null;
    ArrayList<DiaryEntry> items = null;

    @Override
    protected void onPostExecute(Object o) {
        ArrayList<DiaryEntry> result = (ArrayList<DiaryEntry>) o;

        // A null or empty batch sets isLoadingMore, which makes the scroll listener hide the
        // footer and stop starting loads.
        if (result == null || result.size() <= 0) {
            activity.isLoadingMore = true;
        } else {
            for (DiaryEntry item : result) {
                adapter.add(item);
            }
        }
        SpamDiaryActivity.clearTaskRunning(activity);
        super.onPostExecute(result);
    }

    public LoadSpamDiaryTask(SpamDiaryActivity activity, SpamDiaryAdapter adapter) {
        super();
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        SpamDiaryActivity.clearTaskRunning(activity);
        super.onCancelled();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        items = activity.fetchMessages((Context) activity);
        return items;
    }
}
