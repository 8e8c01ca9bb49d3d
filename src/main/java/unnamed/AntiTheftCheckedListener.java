/*
 * Reacts to one anti-theft checkbox being toggled, either by writing that box's feature flag into
 * the fragment's anti-theft preferences or, for the phone-number features and device admin, by
 * running an extra step first. Each instance is bound to a single CheckBox, and onCheckedChanged
 * finds out which box it is by comparing that reference with each of the fragment's box accessors.
 * Turning on the trusted-number or SIM-alert feature with no stored trusted number needs network
 * access and opens a phone-number dialog. That dialog's buttons are handled by separate listener
 * classes that receive this instance as their owner. The anti-uninstall box starts the system
 * device-admin request, or removes the active admin.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.braverex.mobile.bms.batman.R;
import com.braverex.mobile.bms.batman.operating.BkavDeviceAdminReceiver;
import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;

public final class AntiTheftCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Package-visible so the dialog button listeners created here can reach the fragment through
     * their owner reference.
     */
    final AntiTheftFragment fragment;
    /**
     * The box this instance serves. It is matched by reference identity, so a listener built with
     * a box that no fragment accessor returns changes nothing.
     */
    private CheckBox checkBox;

    public AntiTheftCheckedListener(AntiTheftFragment fragment, CheckBox checkBox) {
        this.fragment = fragment;
        this.checkBox = checkBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The trusted-phone test is a separate if from the chain below, so control still walks
        // that chain afterwards; no later comparison matches this box, and the method ends at the
        // final return.
        if (checkBox == AntiTheftFragment.getCbTrustedPhone(fragment)) {
            if (!isChecked) {
                fragment.antiTheftPreferences.setEnableFeature("com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER", false);
                AntiTheftFragment.getLogger().info("Disable feature Trusted Number");
            } else {
                // With a number already stored, the flag is switched on directly; only a missing
                // number leads to the network check and the dialog.
                if (fragment.antiTheftPreferences.hasTrustedNumber()) {
                    fragment.antiTheftPreferences.setEnableFeature("com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER", true);
                    AntiTheftFragment.getLogger().info("Enable feature Trusted Number");
                } else {
                    if (!BmsUtils.isNetworkConnected(fragment.getContext())) {
                        BmsUtils.showNoNetworkDialog(fragment.getActivity());
                        // CompoundButton.setChecked notifies the box's change listener when the
                        // state changes, so if this instance is that listener the call comes back
                        // here with isChecked false and clears the flag.
                        AntiTheftFragment.getCbTrustedPhone(fragment).setChecked(false);
                    } else {
                        // Confirm Trusted Number
                        final EditText etTrustedNumber = new EditText(fragment.getActivity());
                        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(fragment.getActivity());
                        // The neutral button opens a contact picker, the positive button
                        // normalises and posts the typed number, and the negative button unchecks
                        // the box. This branch never enables the flag itself.
                        alertBuilder.setNeutralButton(fragment.getString(R.string.contact), new ContactsNeutralListener(this));
                        alertBuilder.setPositiveButton(fragment.getString(R.string.yes), new TrustedNumberConfirmListener(this, etTrustedNumber));
                        alertBuilder.setNegativeButton(R.string.cancel, new RemindNegativeListener(this));
                        // The phone input type brings up a dial-pad style keyboard for the number
                        // field.
                        etTrustedNumber.setInputType(InputType.TYPE_CLASS_PHONE);
                        alertBuilder.setMessage(R.string.remind_enter_new_phone_number);
                        alertBuilder.setView(etTrustedNumber);
                        alertBuilder.show();
                    }
                }
            }
        }
        // Each box in this chain maps to one preference key and stores isChecked unchanged, in
        // both directions, with no further checks.
        if (checkBox == AntiTheftFragment.getCbLocation(fragment)) {
            fragment.getAntiTheftPrefs().setEnableFeature("UseLocationRemote", isChecked);
        } else {
            if (checkBox == AntiTheftFragment.getCbWipe(fragment)) {
                fragment.getAntiTheftPrefs().setEnableFeature("UseWipeRemote", isChecked);
            } else {
                if (checkBox == AntiTheftFragment.getCbScream(fragment)) {
                    fragment.getAntiTheftPrefs().setEnableFeature("SCREAMMODE", isChecked);
                } else {
                    if (checkBox == AntiTheftFragment.getCbLock(fragment)) {
                        fragment.getAntiTheftPrefs().setEnableFeature("UseLockRemote", isChecked);
                    } else {
                        if (checkBox == AntiTheftFragment.getCbCallLog(fragment)) {
                            fragment.getAntiTheftPrefs().setEnableFeature("UseCallLog", isChecked);
                        } else {
                            if (checkBox == AntiTheftFragment.getCbCapture(fragment)) {
                                fragment.getAntiTheftPrefs().setEnableFeature("TakePictureMode", isChecked);
                            } else {
                                if (checkBox == AntiTheftFragment.getCbBackup(fragment)) {
                                    fragment.getAntiTheftPrefs().setEnableFeature("BackupDataMode", isChecked);
                                } else {
                                    if (checkBox == AntiTheftFragment.getCbSimAlert(fragment)) {
                                        if (!isChecked) {
                                            fragment.getAntiTheftPrefs().setEnableFeature("com.braverex.mobile.bms.prefs.SIM_NOTIFICATION", false);
                                            AntiTheftFragment.getLogger().info("Disable feature Trusted Number");
                                        } else {
                                            // The SIM alert uses the same hasTrustedNumber test as
                                            // the trusted-phone box. Its dialog differs in two
                                            // ways: the positive button posts a different handler
                                            // message, and cancel unchecks both boxes.
                                            if (fragment.antiTheftPreferences.hasTrustedNumber()) {
                                                fragment.getAntiTheftPrefs().setEnableFeature("com.braverex.mobile.bms.prefs.SIM_NOTIFICATION", true);
                                                AntiTheftFragment.getLogger().info("Enable feature Trusted Number");
                                            } else {
                                                if (!BmsUtils.isNetworkConnected(fragment.getContext())) {
                                                    BmsUtils.showNoNetworkDialog(fragment.getActivity());
                                                    AntiTheftFragment.getCbSimAlert(fragment).setChecked(false);
                                                    // Returning here keeps the dialog from being built
                                                    // while offline.
                                                    return;
                                                }
                                                // Confirm Sim Alert
                                                final EditText etTrustedNumber = new EditText(fragment.getActivity());
                                                final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(fragment.getActivity());
                                                alertBuilder.setNeutralButton(fragment.getString(R.string.contact), new ContactsDialogListener(this));
                                                alertBuilder.setPositiveButton(fragment.getString(R.string.yes), new SimNumberConfirmListener(this, etTrustedNumber));
                                                alertBuilder.setNegativeButton(R.string.cancel, new RemindCancelListener(this));
                                                etTrustedNumber.setInputType(InputType.TYPE_CLASS_PHONE);
                                                alertBuilder.setMessage(R.string.remind_enter_new_phone_number);
                                                alertBuilder.setView(etTrustedNumber);
                                                alertBuilder.show();
                                            }
                                        }
                                    } else {
                                        // Only this box triggers device-admin work. Checking it
                                        // records that the lock screen should show, then asks the
                                        // user through the system ADD_DEVICE_ADMIN screen to
                                        // activate the app's admin receiver.
                                        if (checkBox == AntiTheftFragment.getCbAntiUninstall(fragment)) {
                                            if (isChecked) {
                                                AntiTheftFragment.getBmsPreference(fragment).putBoolean("SHOULD_SHOW_LOCK_SCREEN", true);
                                                Intent intent = new Intent("android.app.action.ADD_DEVICE_ADMIN");
                                                intent.putExtra("android.app.extra.DEVICE_ADMIN", new ComponentName(fragment.getActivity(), BkavDeviceAdminReceiver.class));
                                                intent.putExtra("android.app.extra.ADD_EXPLANATION", fragment.getString(R.string.desc_device_admin_activation));
                                                // The outcome comes back later through the
                                                // fragment's onActivityResult under request code
                                                // 2812; the box state is not changed here.
                                                fragment.startActivityForResult(intent, 2812);
                                                return;
                                            }
                                            // Unchecking clears the lock-screen flag and
                                            // deactivates the admin receiver through
                                            // DevicePolicyManager, which is obtained with the
                                            // "device_policy" service name.
                                            AntiTheftFragment.getBmsPreference(fragment).putBoolean("SHOULD_SHOW_LOCK_SCREEN", false);
                                            ((DevicePolicyManager) fragment.getActivity().getSystemService("device_policy")).removeActiveAdmin(new ComponentName(fragment.getActivity(), BkavDeviceAdminReceiver.class));
                                            return;
                                        }
                                        // Reached for the trusted-phone box and for any box that
                                        // none of the comparisons matched.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
