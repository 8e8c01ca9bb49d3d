package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;

import java.lang.ref.WeakReference;

final class FragmentCallback extends Handler {
    private final WeakReference<SettingsFragment> fragmentRef;
    
    public FragmentCallback(SettingsFragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }
    
    @Override
    public final void handleMessage(Message message) {
        SettingsFragment fragment = this.fragmentRef.get();
        if (fragment != null) {
            String data = message.getData().getString("data");
            if ("-2".equals(data)) {
                BmsUtils.openVerifyHelpActivity(fragment.getContext());
            } 
            else if (data.equals("-1")) {
                try {
                    fragment.showToast(fragment.getString(R.string.string_no_connect_host));
                } 
                catch (Exception vE) {
                    vE.printStackTrace();
                }
            } 
            else if (data.equals("2")) {
                SettingsFragment.showUpdateDialog(fragment);
            } 
            else if (data.equals("4")) {
                fragment.showToast(fragment.getString(R.string.dialog_have_version_update));
            } 
            else if ("changePhoneFailure".equals(data)) {
                fragment.showToast(fragment.getString(R.string.changePhoneFailure));
            } 
            else if ("changePhoneSuccess".equals(data)) {
                fragment.preferences.putBoolean("REMIND_TRUSTED_PHONE", true);
                // A number longer than the bare country code counts as set
                if (SettingsFragment.cachedValue.length() > fragment.preferences.getString("countrycode", "").length()) {
                    fragment.phoneView.setText(SettingsFragment.cachedValue);
                    fragment.preferences.putString("Have2PhoneNumber", SettingsFragment.cachedValue);
                    AntiTheftPreferencesManager.getInstance(fragment.getContext()).setEnableFeature("com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER", true);
                    AntiTheftPreferencesManager.getInstance(fragment.getContext()).setEnableFeature("com.braverex.mobile.bms.prefs.SIM_NOTIFICATION", true);
                } 
                else {
                    fragment.phoneView.setText(fragment.getContext().getString(R.string.tap_to_add_phone_num));
                    fragment.preferences.putString("Have2PhoneNumber", "");
                    AntiTheftPreferencesManager.getInstance(fragment.getContext()).setEnableFeature("com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER", false);
                    AntiTheftPreferencesManager.getInstance(fragment.getContext()).setEnableFeature("com.braverex.mobile.bms.prefs.SIM_NOTIFICATION", false);
                }
                
                fragment.showToast(fragment.getString(R.string.toast_change_phone_num_success));
                Intent intent = new Intent("bkav.bms.PHONE_NUMBER_RECEIVED_ACTION");
                intent.putExtra("bms_number", SettingsFragment.cachedValue);
                fragment.getActivity().sendBroadcast(intent);
            }
        }
    }
}
