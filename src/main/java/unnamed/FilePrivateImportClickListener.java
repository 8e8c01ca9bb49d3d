/*
 * Handles taps in the import file browser. A tap on a directory, or on an entry whose fileType is
 * 1, opens another FilePrivateImportActivity at that entry's path. A tap on any other entry
 * toggles its checked flag and updates the import button with the number of checked entries.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.braverex.safebox.file.FilePrivateImportActivity;

import java.io.File;

public final class FilePrivateImportClickListener implements AdapterView.OnItemClickListener {
	final FilePrivateImportActivity activity;

	public FilePrivateImportClickListener(final FilePrivateImportActivity aAct) {
		this.activity = aAct;
	}

	// Accessor constructor; the byte argument is unused.
	public FilePrivateImportClickListener(final FilePrivateImportActivity aAct, final byte unused) {
		this(aAct);
	}

	@Override
	public final void onItemClick(final AdapterView<?> item, final View view, final int position,
			final long index) {

		final String displayName = activity.entries.get(position).displayName;
		String fileName;

		// Joins the path without doubling the separator: both "/sdcard/" and "/sdcard" with
		// "a.txt" give "/sdcard/a.txt".
		if (activity.currentPath.endsWith(File.separator)) {
			fileName = activity.currentPath + displayName;
		} else {
			fileName = activity.currentPath + File.separator + displayName;
		}
		File file = new File(fileName);
		if (file.isDirectory() || activity.entries.get(position).fileType == 1) {
			final Intent intent = new Intent(activity,
					FilePrivateImportActivity.class);
			// The new screen receives the entry's own filePath under the "path" extra, not the
			// fileName built above.
			intent.putExtra("path", activity.entries.get(position).filePath);
			activity.startActivity(intent);
			// Passing 0 for both animations switches off the transition animation.
			activity.overridePendingTransition(0, 0);
		} else {
			activity.entries.get(position).checked = !activity.entries
					.get(position).checked;
			activity.adapter.notifyDataSetChanged();

			// Recounts every entry on each tap instead of keeping a running total, so the label
			// always matches the flags.
			int checkedNumber = 0;
			for (final ImportFileItem fileItem : activity.entries) {
				if (fileItem.checked) {
					checkedNumber++;
				}
			}

			// With three entries checked, the button is enabled and reads the button_import text
			// followed by " (3)"; with none checked, it is disabled and shows the plain text.
			if (checkedNumber > 0) {
				activity.importButton.setEnabled(true);
				activity.importButton.setText(activity.getResources()
						.getString(R.string.button_import)
						+ " (" + checkedNumber + ")");
			} else {
				activity.importButton.setEnabled(false);
				activity.importButton.setText(activity.getResources()
						.getString(R.string.button_import));
			}
		}
	}
}
