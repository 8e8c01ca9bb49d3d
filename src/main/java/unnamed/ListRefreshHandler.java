/*
 * Handler that, on any message, empties the private SMS item list and reloads it with a new
 * SmsPrivateLoadTask.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.braverex.safebox.message.SmsPrivateActivity;

public final class ListRefreshHandler extends Handler {
    final SmsPrivateActivity activity;
    public ListRefreshHandler(SmsPrivateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        SmsPrivateActivity.getItems(this.activity).clear();
        SmsPrivateActivity.getAdapter(this.activity).notifyDataSetChanged();
        // A reload starts only when a load task already exists and is not running. If none was
        // ever set, the list stays empty. A running task is left alone so that two loads do not
        // overlap.
        if (SmsPrivateActivity.getLoadTask(this.activity) != null && SmsPrivateActivity.getLoadTask(this.activity).getStatus() != AsyncTask.Status.RUNNING) {
            // A new instance is needed because an AsyncTask can execute only once.
            SmsPrivateActivity.setLoadTask(this.activity, new SmsPrivateLoadTask(this.activity, SmsPrivateActivity.getContext(this.activity)));
            SmsPrivateActivity.getLoadTask(this.activity).execute(new Void[]{null, null, null});
        }
    }
}
