/*
 * A no-op OK handler for the SMS confirmation dialog; clicking OK only closes it.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Empty dialog click listener for ResultHandler
 */
final class ResultHandlerDialogListener implements DialogInterface.OnClickListener {

    final ResultHandler handler;

    ResultHandlerDialogListener(ResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
