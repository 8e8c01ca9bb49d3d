/*
 * Cancel listener whose callback does nothing, so cancelling the dialog runs no extra action.
 */
package unnamed;

import android.content.DialogInterface;

final class EmptyCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
    }
}
