/*
 * Click listener for LicenseExpiredActivity that opens KeyRequestActivity. When the
 * HavePhoneNumber preference is empty or missing, it starts GetPhoneNumber first.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.license.LicenseExpiredActivity;
import com.braverex.setup.GetPhoneNumber;
import com.braverex.setup.KeyRequestActivity;

public final class KeyRequestClickListener2 implements View.OnClickListener {
  final LicenseExpiredActivity activity;
  
  KeyRequestClickListener2(LicenseExpiredActivity activity) {
    this.activity = activity;
  }

  /**
   * The byte argument is ignored; this public constructor only delegates to the package-private
   * one.
   */
  public KeyRequestClickListener2(LicenseExpiredActivity activity, byte b) {
    this(activity);
  }
  
  public final void onClick(View paramView) {
    // Without a stored number, both activities start from one click, with GetPhoneNumber launched
    // before KeyRequestActivity.
    if (this.activity.preferences.getString("HavePhoneNumber", "").length() == 0) {
      Intent intent1 = new Intent(this.activity, GetPhoneNumber.class);
      this.activity.startActivity(intent1);
    } 
    Intent intent = new Intent(this.activity, KeyRequestActivity.class);
    this.activity.startActivity(intent);
  }
}
