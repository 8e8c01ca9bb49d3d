/*
 * Acts on the entry picked from the per-file menu. It dismisses the menu and then, for row
 * position in activity.files, starts a DecryptFileTask for choice 0, a RestoreTask2 for choice 1,
 * an info dialog for choice 2, or a DeleteFilesTask for choice 3. Any other index only dismisses
 * the menu.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R.layout;
import com.braverex.mobile.bms.batman.R.id;
import com.braverex.mobile.bms.batman.R.string;

import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

final class FilePrivateMenuClickListener implements
		AdapterView.OnItemClickListener {
	final Dialog dialog;
	/**
	 * position is the file row taken at the long press, separate from posistion, which is the
	 * index of the chosen menu entry.
	 */
	final int position;
    final FilePrivateItemLongClickListener parent;

	FilePrivateMenuClickListener(FilePrivateItemLongClickListener parent,
			Dialog dialog, int position) {
		this.parent = parent;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View itemView,int posistion, long rowId) {

		dialog.dismiss();
		switch (posistion) {
		// decrypt
		case 0: {
			(new DecryptFileTask(parent.activity, parent.activity.context,
					parent.activity.files.get(position))).execute(new Void[0]);
			dialog.dismiss();
			break;
		}
		case 1: {
			// The selection is reset to just this item because the restore and delete tasks work
			// on selectedFiles, which means any earlier multi-selection is dropped.
			parent.activity.selectedFiles.clear();
			parent.activity.selectedFiles
					.add(parent.activity.files.get(position));
			(new RestoreTask2(parent.activity, parent.activity.context,
					parent.activity.selectedFiles)).execute(new Void[0]);
			dialog.dismiss();
			break;
		}
		// info
		case 2: {
			View infoDialogView = View.inflate(
					parent.activity.getApplicationContext(),
					layout.dialog_info_nocancle, null);
			final TextView message = (TextView) infoDialogView
					.findViewById(id.dialog_info_no_cancle_message);
			Button btnOk = (Button) infoDialogView
					.findViewById(id.dialog_info_no_cancle_btnok);
			// Each label is a string resource parsed as HTML, followed by the plain value and two
			// line separators.
			message.setText(Html.fromHtml(parent.activity.getString(string.file_name)));
			message.append(parent.activity.files
					.get(position).name);
			message.append(System.getProperty("line.separator"));
			message.append(System.getProperty("line.separator"));
			message.append(Html.fromHtml(parent.activity
					.getString(string.file_path)));
			message.append(parent.activity.files
					.get(position).parentPath);
			message.append(System.getProperty("line.separator"));
			message.append(System.getProperty("line.separator"));
			message.append(Html.fromHtml(parent.activity
					.getString(string.file_size)));
			// SafeBoxFiles.formatFileSize turns the stored byte count into the displayed text.
			message.append(SafeBoxFiles
					.formatFileSize(parent.activity.files
							.get(position).size));
			message.append(System.getProperty("line.separator"));
			message.append(System.getProperty("line.separator"));
			Dialog infoDialog = new Dialog(parent.activity);

			infoDialog.getWindow().getDecorView()
					.setBackgroundResource(android.R.color.transparent);
			infoDialog.setContentView(infoDialogView);
			infoDialog.show();
			btnOk.setOnClickListener(new DismissDialogClickListener(this, infoDialog));
			dialog.dismiss();
			break;
		}
		// delete
		case 3: {
			parent.activity.selectedFiles.clear();
			parent.activity.selectedFiles
					.add(parent.activity.files.get(position));
			(new DeleteFilesTask(parent.activity, parent.activity.context,
					parent.activity.selectedFiles)).execute(new Void[0]);
			dialog.dismiss();
			break;
		}
		}
	}
}
