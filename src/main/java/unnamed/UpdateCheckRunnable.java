package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class UpdateCheckRunnable implements Runnable {
    final SettingsFragment fragment;
    
    UpdateCheckRunnable(SettingsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        String params = "";
        try {
            fragment.preferences = AppPrefs.getInstance(fragment.getActivity());
            params = "username=" + URLEncoder.encode(fragment.preferences.getString("HavePhoneNumber", ""), "utf-8") + "&id_spamlaw=" + URLEncoder.encode(Integer.toString(fragment.preferences.getInt("MAXRULEUPDATED", 0)), "utf-8") + "&usertype=" + URLEncoder.encode("2", "utf-8") + "&language_id=" + URLEncoder.encode(Integer.toString(fragment.preferences.getInt("language", 0)), "utf-8");
        } 
        catch (UnsupportedEncodingException e) {
            BmsUtils.appendBmsLog(e.getLocalizedMessage());
        }
        
        if (ServerConfig.updateUrl == null) {
            ServerConfig.updateUrl = StringCipher.decrypt("e3VFIKyi4jJ3Oz04FxUg7/D+8+CCacKwg0yLSv2p0XYZFVCOyMDaYp7wekSl8PoDVbORV7mc510=");
        }
        
        String response = BmsUtils.postHttpRequest(ServerConfig.updateUrl, params);
        if (response == null || response.length() == 0) {
            return;
        }
        
        // Entries are separated by "@@"
        String[] updates = response.split("@@");
        int count = updates.length;
        
        for (int i = 0; i < count; ++i) {
            String entry = updates[i];
            if (entry.startsWith("heudb_version:")) {
                HeudbUpdater updater = HeudbUpdater.getInstance(fragment.getActivity());
                if (updater != null) {
                    updater.applyUpdate(fragment.getActivity(), entry);
                }
            }
        }
    }
}
