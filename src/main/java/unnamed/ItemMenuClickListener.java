/*
 * Acts on a choice from the long-press menu for one folder entry, whose list index is kept in the
 * position field. Menu row 0 starts a FileDecryptTask for the entry. Row 1 makes it the sole
 * selection and starts a FolderRestoreTask. Row 2 shows a detail dialog with its name, destination
 * and formatted size. Row 3 makes it the sole selection and starts a FolderDeleteTask. The menu
 * dialog is dismissed first in every case, and other rows do nothing more.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

final class ItemMenuClickListener implements AdapterView.OnItemClickListener
{
	final FolderItemLongClickListener parentListener;
    final Dialog dialog;
    final int position;
	ItemMenuClickListener(FolderItemLongClickListener folderItemLongClickListener, Dialog dialog, int position)
	{
			this.parentListener = folderItemLongClickListener;
		    this.dialog = dialog;
		    this.position = position;
	}
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
    	dialog.dismiss();
		// The parameter position is the menu row chosen, while this.position is the folder entry,
		// so every read of activity.files uses this.position.
		switch(position)
		{
		// export
		case 0:
				(new FileDecryptTask(parentListener.activity, parentListener.activity.context, parentListener.activity.files.get(this.position))).execute(new Void[0]);
				dialog.dismiss();
				break;
		case 1:
				parentListener.activity.selectedFiles.clear();
				parentListener.activity.selectedFiles.add(parentListener.activity.files.get(this.position));
				(new FolderRestoreTask(parentListener.activity, parentListener.activity.context)).execute(new Void[0]);
				dialog.dismiss();
				break;
		// file detail
		case 2:
				View dialogView = View.inflate(parentListener.activity.getApplicationContext(), R.layout.dialog_info_nocancle, null);
				final TextView dialogInfoMessage = (TextView) dialogView.findViewById(R.id.dialog_info_no_cancle_message);
				final Button dialogInfoOk = (Button) dialogView.findViewById(R.id.dialog_info_no_cancle_btnok);
		        // Each label comes from an HTML string resource with the value appended after it,
		        // and fields are separated by two line separators.
		        dialogInfoMessage.setText(Html.fromHtml(parentListener.activity.getString(R.string.file_name)));
		        dialogInfoMessage.append(parentListener.activity.files.get(this.position).name);
		        dialogInfoMessage.append(System.getProperty("line.separator"));
		        dialogInfoMessage.append(System.getProperty("line.separator"));
		        dialogInfoMessage.append(Html.fromHtml(parentListener.activity.getString(R.string.file_path)));
		        dialogInfoMessage.append(parentListener.activity.files.get(this.position).destination);
		        dialogInfoMessage.append(System.getProperty("line.separator"));
		        dialogInfoMessage.append(System.getProperty("line.separator"));
		        dialogInfoMessage.append(Html.fromHtml(parentListener.activity.getString(R.string.file_size)));
		        dialogInfoMessage.append(SafeBoxFiles.formatFileSize(parentListener.activity.files.get(this.position).size));
		        dialogInfoMessage.append(System.getProperty("line.separator"));
		        dialogInfoMessage.append(System.getProperty("line.separator"));
		        
		        final Dialog dialogInfo = new Dialog(parentListener.activity);
		        dialogInfo.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
		        dialogInfo.setContentView(dialogView);
		        dialogInfo.show();
		        
		        // The OK button closes only the detail dialog; the menu dialog was already
		        // dismissed above.
		        dialogInfoOk.setOnClickListener(new DialogDismissClickListener2(this, dialogInfo));
		        
				dialog.dismiss();
				break;
		// delete
		case 3:
				// Clearing first leaves only this entry in selectedFiles, which FolderDeleteTask
				// uses both for its progress total and as the list it deletes.
				parentListener.activity.selectedFiles.clear();
				parentListener.activity.selectedFiles.add(parentListener.activity.files.get(this.position));
				(new FolderDeleteTask(parentListener.activity, parentListener.activity.context)).execute(new Void[0]);
				dialog.dismiss();
				break;
		}
    }

}
