/*
 * Click handler for the no-log dialog shown by CallLogLoadTask. It dismisses that dialog and then
 * closes the import activity the task belongs to, reaching it through the task's activity field.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.braverex.safebox.call.CallLogPrivateImportActivity;

final class DialogDismissClickListener
    implements android.view.View.OnClickListener
{
	
	final CallLogLoadTask task;
	final Dialog dialog;


    public final void onClick(View view)
    {
        dialog.dismiss();
        CallLogPrivateImportActivity.close(task.activity);
    }

    DialogDismissClickListener(CallLogLoadTask loadtask, Dialog dialog1)
    {
        super();
        task = loadtask;
        dialog = dialog1;
    }
}
