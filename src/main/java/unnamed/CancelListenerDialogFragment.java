/*
 * Wraps a prebuilt Dialog in a DialogFragment so the fragment manager shows it across the fragment
 * lifecycle, and forwards cancellation to an optional listener. newInstance supplies the dialog;
 * show hands over to the platform, which then asks onCreateDialog for that dialog.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

@TargetApi(11)
public final class CancelListenerDialogFragment extends DialogFragment {
    private Dialog dialog = null;
    private DialogInterface.OnCancelListener cancelListener = null;

    public static CancelListenerDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener onCancelListener) {
        CancelListenerDialogFragment cancelListenerDialogFragment = new CancelListenerDialogFragment();
        Dialog checkedDialog = Checks.checkNotNull(dialog, "Cannot display null dialog");
        // The fragment installs its own cancel and dismiss callbacks on the dialog it shows, so
        // earlier listeners are cleared here; cancel handling goes through onCancel instead.
        checkedDialog.setOnCancelListener(null);
        checkedDialog.setOnDismissListener(null);
        cancelListenerDialogFragment.dialog = checkedDialog;
        if (onCancelListener != null) {
            cancelListenerDialogFragment.cancelListener = onCancelListener;
        }
        return cancelListenerDialogFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The listener is optional; with none, a cancel is not forwarded anywhere.
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // After the system recreates the fragment through its no-argument constructor the dialog
        // field is null; turning off showsDialog makes the fragment skip dialog setup rather than
        // use a null dialog.
        if (this.dialog == null) {
            setShowsDialog(false);
        }
        return this.dialog;
    }

    @Override
    public final void show(FragmentManager fragmentManager, String string) {
        super.show(fragmentManager, string);
    }
}
