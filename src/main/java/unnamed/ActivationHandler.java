/*
 * Turns status codes from the activation flow into toasts and license-screen updates on the
 * handler's thread. Each message carries a "data" string. Short codes pick an error toast or the
 * help screen, and "001" reports a registration success. Any other string longer than seven
 * characters is taken as a new end date and written to the fragment's preferences, with the remote
 * features switched on. The screen's views are static fields of LicenseFragment that the click
 * listeners share, and the fragment itself is held weakly, so a pending message never keeps it
 * alive.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.braverex.ui.activity.BMSActivity;

import java.lang.ref.WeakReference;

final class ActivationHandler extends Handler
{
    /**
     * Weak so a queued message does not keep a closed fragment in memory; handleMessage drops the
     * message once the fragment has been collected.
     */
    private final WeakReference<LicenseFragment> activityRef;

    public ActivationHandler(LicenseFragment activity)
    {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void handleMessage(Message msg)
    {
        LicenseFragment activity = activityRef.get();
        if (activity != null) {
            // The first chain below handles the short error codes and the second handles the
            // success and date payloads.
            String messageData = msg.getData().getString("data");

            if ("-2".equals(messageData)) {
                BmsUtils.openVerifyHelpActivity(activity.getContext());
            } else if (messageData.equals("-1")) {
                activity.showToast(activity.getString(R.string.failed));
            } else if (messageData.equals("0")) {
                activity.showToast(activity.getString(R.string.wrong_datetime));
            } else if (messageData.equals("3")) {
                activity.showToast(activity.getString(R.string.verify_key_failed));
            } else if (messageData.equals("5")) {
                activity.showToast(activity.getString(R.string.internet_temporarily_unavailable));
            }

            // This chain runs whatever the first one did; a short code such as "-1" also reaches
            // the last branch, but with length 2 it fails the length test and nothing more
            // happens.
            if (messageData.equals("001")) {
                // Location 3 gets its own success string and an immediate status refresh; every
                // other location only sees the toast.
                if (activity.prefs.getInt("Account's Location", 0) != 3) {
                    activity.showToast(activity.getString(R.string.regist_success));
                } else {
                    activity.showToast(activity.getString(R.string.regist_success_thai));

                    if (LicenseFragment.buyButton != null && LicenseFragment.buyButton.isShown()) {
                        LicenseFragment.buyButton.setVisibility(View.GONE);
                    }

                    if (LicenseFragment.promoText != null && LicenseFragment.promoText.isShown()) {
                        LicenseFragment.promoText.setVisibility(View.GONE);
                    }

                    // The counter is shown as a whole number between the expiry text and the
                    // day-unit text, so a counter of 30 reads as expiry text + "30" + day text.
                    String expinycountdown = Long.toString(BmsUtils.cacheTimeoutSeconds);

                    LicenseFragment.statusText.setText(activity.getString(R.string.bms_pro_status));
                    expinycountdown = activity.getString(R.string.bms_pro_expiry) + expinycountdown + activity.getString(R.string.day);
                    LicenseFragment.daysLeftText.setText(expinycountdown);
                }
            } else if (messageData.equals("000")) {
                activity.showToast(activity.getString(R.string.unknown_error));
            } else if (!messageData.equals("2") && !messageData.equals("4") && !"changePhoneFailure".equals(messageData) && !"changePhoneSuccess".equals(messageData)) {
                // Any other long payload is the new license end date in milliseconds
                if (messageData.length() > 7) {
                    // The flags are written one by one before the end date is parsed, so a payload
                    // that is not a number leaves these flags set, skips the rest of the try block
                    // and still reaches the invalidate calls below.
                    try {
                        if (!BMSActivity.adEnabled) {
                            BMSActivity.adEnabled = true;
                        }

                        activity.prefs.putBoolean("UseWipeRemote", true);
                        activity.prefs.putBoolean("UseLockRemote", true);
                        activity.prefs.putBoolean("BackupDataMode", true);
                        activity.prefs.putBoolean("experied", false);
                        // Stored as epoch milliseconds, with OlderDayTime reset to 0 next to it.
                        activity.prefs.putLong("date_end", Long.parseLong(messageData));
                        activity.prefs.putLong("OlderDayTime", 0L);

                        BmsUtils.startUpdateCheck(activity.getContext());
                        activity.showToast(activity.getString(2131624371));
                        // With a counter of 30 or less the buy buttons come back: location 3 hides
                        // the secondary button and shows buy unless "Renewed ThaiLand" is set, and
                        // other locations show both; with a larger counter an active license hides
                        // both and shows the pro status.
                        if (BmsUtils.cacheTimeoutSeconds <= 30L) {
                            if (activity.prefs.getInt("Account's Location", 0) == 3) {
                                LicenseFragment.secondaryButton.setVisibility(View.GONE);

                                if (activity.prefs.getBoolean("Renewed ThaiLand", false)) {
                                    LicenseFragment.buyButton.setVisibility(View.GONE);
                                } else {
                                    LicenseFragment.buyButton.setVisibility(View.VISIBLE);
                                }
                            } else {
                                LicenseFragment.secondaryButton.setVisibility(View.VISIBLE);
                                LicenseFragment.buyButton.setVisibility(View.VISIBLE);
                            }
                        } else if (activity.prefs.getBoolean("active", false)) {
                            LicenseFragment.statusText.setText(activity.getString(R.string.bms_pro_status));
                            LicenseFragment.secondaryButton.setVisibility(View.GONE);
                            LicenseFragment.buyButton.setVisibility(View.GONE);
                        }
                        // The dialog is a static shared with the fragment and may never have been
                        // created, hence the null check.
                        if (LicenseFragment.dialog != null) {
                            LicenseFragment.dialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Runs even when the try block failed, so the shared views redraw with
                    // whatever state they reached.
                    LicenseFragment.secondaryButton.invalidate();
                    LicenseFragment.buyButton.invalidate();
                    LicenseFragment.statusText.invalidate();
                    LicenseFragment.planLabel.invalidate();
                }
            }
        }
    }
}
