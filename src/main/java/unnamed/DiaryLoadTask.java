package unnamed;

import android.os.AsyncTask;

import com.braverex.antispam.PrivateDiaryActivity;

import java.util.ArrayList;

/**
 * Reads the next page of the private diary off the UI thread and appends it to the list; an empty
 * page locks further loading.
 */
public final class DiaryLoadTask extends AsyncTask<Object, Object, ArrayList<DiaryEntry>> {
    final PrivateDiaryActivity activity;
    final DiaryRowAdapter adapter;

    public DiaryLoadTask(PrivateDiaryActivity activity, DiaryRowAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    protected ArrayList<DiaryEntry> doInBackground(Object... params) {
        return activity.loadNextPage();
    }

    @Override
    protected void onPostExecute(ArrayList<DiaryEntry> entries) {
        if (entries == null || entries.size() == 0) {
            activity.scrollLocked = true;
        } else {
            for (DiaryEntry entry : entries) {
                adapter.add(entry);
            }
        }
        PrivateDiaryActivity.clearLoadingMore(activity);
    }

    @Override
    protected void onCancelled() {
        PrivateDiaryActivity.clearLoadingMore(activity);
    }
}
