/*
 * Opens CustomerProInfoActivity for a result with request code 1191.
 * LicenseFragment.onActivityResult matches that code and refreshes the customer info after the
 * screen returns OK.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.license.CustomerProInfoActivity;

final class ProInfoClickListener implements View.OnClickListener {
  final LicenseFragment fragment;
  
  ProInfoClickListener(LicenseFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The byte argument is ignored; this constructor only delegates to the one-argument form.
   */
  ProInfoClickListener(LicenseFragment fragment, byte b) {
    this(fragment);
  }
  
  public final void onClick(View paramView) {
    Intent intent = new Intent(this.fragment.getActivity(), CustomerProInfoActivity.class);
    this.fragment.startActivityForResult(intent, 1191);
  }
}
