/*
 * The OK listener for the SMS-sent dialog in ChangePassHandler does nothing, so a click only
 * closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissClickListener3 implements DialogInterface.OnClickListener {
  final ChangePassHandler handler;

  DismissClickListener3(final ChangePassHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    // Do nothing.
  }
}
