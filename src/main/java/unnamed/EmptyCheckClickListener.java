/*
 * Click handler for clearing the diary. It opens the shared diary database and counts stored
 * entries. With none it shows an empty-list toast; otherwise it asks the activity to show the
 * clear confirmation.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.widget.Toast;

import com.braverex.antispam.SpamDiaryActivity;

public final class EmptyCheckClickListener implements View.OnClickListener {
    final SpamDiaryActivity activity;

    public EmptyCheckClickListener(SpamDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The shared SpamDiaryDbHelper is created lazily and opened before the static count reads it.
        if (SpamDiaryActivity.getSpamDb(activity) == null) {
            SpamDiaryActivity.setSpamDb(activity, SpamDiaryDbHelper.getInstance(activity));
        }
        SpamDiaryActivity.getSpamDb(activity).open();
        SpamDiaryActivity.getSpamDb(activity);
        // Counting the database rather than the adapter also covers entries not yet paged into the
        // list.
        if (SpamDiaryDbHelper.countEntries() == 0) {
            BmsUtils.showToast(activity.getApplicationContext(),
                    activity.getString(R.string.empty_list), Toast.LENGTH_LONG);
        } else {
            SpamDiaryActivity.confirmClearLogs(activity);
        }
    }
}
