/*
 * Handles taps on the video import list. It flips the tapped item's selected flag and its row
 * check box, refreshes the adapter, then counts the selected items to set the import button's
 * label and enabled state.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.braverex.safebox.video.SendActionVideoImportActivity;

public final class VideoItemClickListener implements AdapterView.OnItemClickListener {
    final SendActionVideoImportActivity activity;

    public VideoItemClickListener(SendActionVideoImportActivity sendActionVideoImportActivity) {
        this.activity = sendActionVideoImportActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PrivateItem video = this.activity.selectedVideos.get(position);
        // The check box is found inside the tapped row and set directly, so it changes before the
        // adapter redraws.
        CheckBox checkBox = view.findViewById(R.id.cb_row_video_private_check_box);
        if (video.selected) {
            video.selected = false;
            checkBox.setChecked(false);
        } else {
            video.selected = true;
            checkBox.setChecked(true);
        }
        this.activity.adapter.notifyDataSetChanged();
        // Counting runs over the whole list: two selected videos give the import text followed by
        // " (2)" and an enabled button, while zero disables the button and drops the count.
        int selectedCount = 0;
        for (PrivateItem item : this.activity.selectedVideos) {
            if (item.selected) {
                selectedCount++;
            }
        }
        if (selectedCount > 0) {
            this.activity.restoreButton.setEnabled(true);
            this.activity.restoreButton.setText(this.activity.getResources().getString(R.string.button_import) + " (" + selectedCount + ")");
            return;
        }

        this.activity.restoreButton.setEnabled(false);
        this.activity.restoreButton.setText(this.activity.getResources().getString(R.string.button_import));
    }
}
