/*
 * Sets the fragment's userTouchedSpinner the first time a finger lifts from the language spinner.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class SpinnerTouchListener implements View.OnTouchListener {
  final SettingsFragment settingsFragment;

  SpinnerTouchListener(final SettingsFragment settingsFragment) {
    this.settingsFragment = settingsFragment;
  }

  @Override
  public final boolean onTouch(final View view, final MotionEvent event) {
    // Once true, the flag is not cleared here; only onCreateView resets it.
    if (!settingsFragment.userTouchedSpinner) {
      if (event.getAction() == MotionEvent.ACTION_UP) {
        settingsFragment.userTouchedSpinner = true;
      }
    }
    // Returning false lets the spinner handle the touch as usual.
    return false;
  }
}
