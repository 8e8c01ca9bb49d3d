/*
 * Click handler that dismisses the dialog it was built with; ItemMenuClickListener uses it for the
 * OK button of the detail dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener2 implements View.OnClickListener {
	final ItemMenuClickListener parentListener;
	 final Dialog dialog;

	DialogDismissClickListener2(ItemMenuClickListener itemMenuClickListener, Dialog dialog)
	{
		this.parentListener = itemMenuClickListener;
		this.dialog = dialog;
	}
	 public void onClick(View v)
	    {
	        dialog.dismiss();
	    }
}
