package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.braverex.antispam.PrivateDiaryActivity;
import com.braverex.mobile.bms.batman.R;

/**
 * Offers to remove the tapped entry from the private diary.
 */
public final class DiaryItemClickListener implements AdapterView.OnItemClickListener, ConfirmCallback {
    final PrivateDiaryActivity activity;

    public DiaryItemClickListener(PrivateDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedItem = PrivateDiaryActivity.getAdapter(activity).getItem(position);
        BmsUtils.showDialogWithCallback(activity, activity.getString(R.string.removeFromLog), this);
    }

    @Override
    public void onConfirm() {
        PrivateDiaryDatabase.getInstance().openDatabase();
        PrivateDiaryDatabase.deleteEntry(activity.selectedItem);
        PrivateDiaryActivity.getAdapter(activity).remove(activity.selectedItem);
        new Thread(new ContextRunnable(activity)).start();
    }

    @Override
    public void onCancel() {
    }
}
