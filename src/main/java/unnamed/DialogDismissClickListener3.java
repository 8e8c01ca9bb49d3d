/*
 * Button click handler that finishes the activity held by the given LoadImagesTask2, then
 * dismisses the dialog it was built with.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener3 implements View.OnClickListener {
    final Dialog dialog;
    final LoadImagesTask2 owner;

    DialogDismissClickListener3(LoadImagesTask2 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        owner.activity.finish();
        dialog.dismiss();
    }
}
