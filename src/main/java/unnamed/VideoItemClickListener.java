package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.braverex.safebox.video.SendActionVideoImportActivity;

/**
 * Toggles a video's selection and updates the import button's count and enabled state.
 */
public final class VideoItemClickListener implements AdapterView.OnItemClickListener {
    final SendActionVideoImportActivity activity;

    public VideoItemClickListener(SendActionVideoImportActivity paramBkavPrivateVideoListActivity) {
        this.activity = paramBkavPrivateVideoListActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long id) {
        PrivateItem localPrivateItem = this.activity.selectedVideos.get(paramInt);
        // The checkbox is found in the tapped row's view.
        CheckBox localCheckBox = paramView.findViewById(R.id.cb_row_video_private_check_box);
        if (localPrivateItem.selected) {
            localPrivateItem.selected = false;
            localCheckBox.setChecked(false);
        } else {
            localPrivateItem.selected = true;
            localCheckBox.setChecked(true);
        }
        // A rebind is needed so recycled rows reflect the new selection.
        this.activity.adapter.notifyDataSetChanged();
        int i = 0;
        for (PrivateItem item : this.activity.selectedVideos) {
            if (item.selected) {
                i++;
            }
        }
        // With two selected the label becomes "<import> (2)"; with none the button is disabled and
        // shows the plain label.
        if (i > 0) {
            this.activity.restoreButton.setEnabled(true);
            this.activity.restoreButton.setText(this.activity.getResources().getString(R.string.button_import) + " (" + i + ")");
            return;
        }

        this.activity.restoreButton.setEnabled(false);
        this.activity.restoreButton.setText(this.activity.getResources().getString(R.string.button_import));
    }
}
