package unnamed;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener4 implements View.OnClickListener {

    final Dialog dialog;

    DialogDismissClickListener4(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
