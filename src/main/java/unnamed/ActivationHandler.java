package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.braverex.ui.activity.BMSActivity;

import java.lang.ref.WeakReference;

final class ActivationHandler extends Handler
{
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
            String messageData = msg.getData().getString("data");

            if ("-2".equals(messageData)) {
                BmsUtils.openVerifyHelpActivity(activity.getContext());
            } else if (messageData.equals("-1")) {
                activity.showMessage(activity.getString(R.string.failed));
            } else if (messageData.equals("0")) {
                activity.showMessage(activity.getString(R.string.wrong_datetime));
            } else if (messageData.equals("3")) {
                activity.showMessage(activity.getString(R.string.verify_key_failed));
            } else if (messageData.equals("5")) {
                activity.showMessage(activity.getString(R.string.internet_temporarily_unavailable));
            }

            if (messageData.equals("001")) {
                if (activity.prefs.getInt("Account's Location", 0) != 3) {
                    activity.showMessage(activity.getString(R.string.regist_success));
                } else {
                    activity.showMessage(activity.getString(R.string.regist_success_thai));

                    if (LicenseFragment.thaiRenewView != null && LicenseFragment.thaiRenewView.isShown()) {
                        LicenseFragment.thaiRenewView.setVisibility(View.GONE);
                    }

                    if (LicenseFragment.trialView != null && LicenseFragment.trialView.isShown()) {
                        LicenseFragment.trialView.setVisibility(View.GONE);
                    }

                    String expinycountdown = Long.toString(BmsUtils.cacheTimeoutSeconds);

                    LicenseFragment.statusText.setText(activity.getString(R.string.bms_pro_status));
                    expinycountdown = activity.getString(R.string.bms_pro_expiry) + expinycountdown + activity.getString(R.string.day);
                    LicenseFragment.expiryText.setText(expinycountdown);
                }
            } else if (messageData.equals("000")) {
                activity.showMessage(activity.getString(R.string.unknown_error));
            } else if (!messageData.equals("2") && !messageData.equals("4") && !"changePhoneFailure".equals(messageData) && !"changePhoneSuccess".equals(messageData)) {
                // Any other long payload is the new license end date in milliseconds
                if (messageData.length() > 7) {
                    try {
                        if (!BMSActivity.adEnabled) {
                            BMSActivity.adEnabled = true;
                        }

                        activity.prefs.putBoolean("UseWipeRemote", true);
                        activity.prefs.putBoolean("UseLockRemote", true);
                        activity.prefs.putBoolean("BackupDataMode", true);
                        activity.prefs.putBoolean("experied", false);
                        activity.prefs.putLong("date_end", Long.parseLong(messageData));
                        activity.prefs.putLong("OlderDayTime", 0L);

                        BmsUtils.startUpdateCheck(activity.getContext());
                        activity.showMessage(activity.getString(2131624371));
                        if (BmsUtils.cacheTimeoutSeconds <= 30L) {
                            if (activity.prefs.getInt("Account's Location", 0) == 3) {
                                LicenseFragment.renewView.setVisibility(View.GONE);

                                if (activity.prefs.getBoolean("Renewed ThaiLand", false)) {
                                    LicenseFragment.thaiRenewView.setVisibility(View.GONE);
                                } else {
                                    LicenseFragment.thaiRenewView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                LicenseFragment.renewView.setVisibility(View.VISIBLE);
                                LicenseFragment.thaiRenewView.setVisibility(View.VISIBLE);
                            }
                        } else if (activity.prefs.getBoolean("active", false)) {
                            LicenseFragment.statusText.setText(activity.getString(R.string.bms_pro_status));
                            LicenseFragment.renewView.setVisibility(View.GONE);
                            LicenseFragment.thaiRenewView.setVisibility(View.GONE);
                        }
                        if (LicenseFragment.progressDialog != null) {
                            LicenseFragment.progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    LicenseFragment.renewView.invalidate();
                    LicenseFragment.thaiRenewView.invalidate();
                    LicenseFragment.statusText.invalidate();
                    LicenseFragment.rootView.invalidate();
                }
            }
        }
    }
}
