/*
 * Rebuilds LicenseFragment's customer info text from AppPrefs, one value per line: name, card,
 * formatted end date, address, phone and email. onActivityResult posts it with a delay after the
 * pro-info screen returns.
 */
package unnamed;

final class CustomerInfoRefresher implements Runnable {
  final LicenseFragment fragment;
  
  CustomerInfoRefresher(LicenseFragment fragment) {
    this.fragment = fragment;
  }
  
  public final void run() {
    String proInfoName = this.fragment.prefs.getString("customerProInfoName", "");
    String proInfoAddress = this.fragment.prefs.getString("customerProInfoAddress", "");
    String proInfoEmail = this.fragment.prefs.getString("customerProInfoEmail", "");
    // Line breaks inside name, address and email become spaces, so each value takes exactly one of
    // the six lines; a missing key shows as an empty line, and a missing date_end is formatted
    // from 0.
    this.fragment.customerInfoText.setText(proInfoName.replace("\n", " ") + "\n" + this.fragment.prefs.getString("customerProInfoCard", "") + "\n" + BmsUtils.formatDateMillis(this.fragment.prefs.getLong("date_end", 0L)) + "\n" + proInfoAddress.replace("\n", " ") + "\n" + this.fragment.prefs.getString("customerProInfoPhoneNumber", "") + "\n" + proInfoEmail.replace("\n", " "));
  }
}
