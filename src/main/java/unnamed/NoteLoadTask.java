/*
 * Loads all notes through NoteDao on a background thread and assigns the result directly to the
 * activity's notes field. It then publishes progress so the adapter refreshes on the UI thread.
 * When done, it shows the description layout in place of the list if no notes were loaded.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.braverex.safebox.note.NotePrivateActivity;

public final class NoteLoadTask extends AsyncTask<Void, Void, Void> {
    final NotePrivateActivity activity;

    public NoteLoadTask(NotePrivateActivity notePrivateActivity) {
        this.activity = notePrivateActivity;
    }

    @Override
    protected final void onPostExecute(Void result) {
        // BaseAdapter.isEmpty is based on getCount, which here is notes.size(), so both tests
        // check the same list.
        if ((this.activity.adapter.isEmpty()) || (this.activity.notes.size() == 0)) {
            this.activity.descriptionLayout.setVisibility(View.VISIBLE);
            this.activity.listView.setVisibility(View.GONE);
        } else {
            this.activity.descriptionLayout.setVisibility(View.GONE);
            this.activity.listView.setVisibility(View.VISIBLE);
        }
        super.onPostExecute(result);
    }

    @Override
    protected final void onProgressUpdate(Void[] values) {
        this.activity.adapter.notifyDataSetChanged();
        super.onProgressUpdate(values);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected final Void doInBackground(Void[] params) {
        NoteDao.getInstance(this.activity.getApplicationContext());
        this.activity.notes = NoteDao.getAllNotes(this.activity);
        // publishProgress makes onProgressUpdate run on the UI thread, where notifyDataSetChanged
        // is called.
        publishProgress(new Void[0]);
        return null;
    }
}
