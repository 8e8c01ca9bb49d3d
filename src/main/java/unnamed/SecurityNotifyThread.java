/*
 * Thread that applies a security-notice reply handed to it as a string. It parses "||"-separated
 * "key::value" pairs, copies result, type, title, url and content into AppPrefs under
 * showSecurityNotify keys, and shows a security notification using the stored title when any
 * "result" pair was "1".
 */
package unnamed;

import com.braverex.core.AutoProtect;
import com.braverex.core.BkavApplication;

import java.util.ArrayList;
import java.util.List;

public final class SecurityNotifyThread extends Thread {

    final String content;
    /**
     * Latched true by a "result::1" pair and not cleared by a later "result::0"; reset to false
     * after the notification check.
     */
    boolean notifyShown = false;

    public SecurityNotifyThread(String content) {
        this.content = content;
    }

    @Override
    public final void run() {
        AppPrefs prefs = AppPrefs.getInstance(BkavApplication.getContext());
        List<ResponseEntry> result;
        try {
            String response = this.content;
            result = new ArrayList<ResponseEntry>();
            for (String field : BmsUtils.splitString(response, "||")) {
                ResponseEntry node = null;
                List<String> vector = BmsUtils.splitString(field, "::");
                // Fields that do not split into exactly two parts are skipped.
                if (vector.size() == 2) {
                    String key = vector.get(0);
                    String value = vector.get(1);
                    node = new ResponseEntry(key, value);
                }
                if (node != null)
                    result.add(node);
            }
            for (int i = 0; i < result.size(); i++) {
                ResponseEntry temp = result.get(i);
                String value = temp.value;

                if (temp.key.equals("result")) {
                    if (value.equals("1")) {
                        notifyShown = true;
                        // The pref follows the last result pair while notifyShown stays latched,
                        // so "result::1||result::0" stores false yet still notifies.
                        prefs.putBoolean("showSecurityNotify",true);

                    } else if (value.equals("0")) {
                        prefs.putBoolean("showSecurityNotify",false);

                    }
                } else if (temp.key.equals("type")) {
                    // Empty values leave the previously stored pref untouched, so a value from an
                    // earlier notice can persist.
                    if (value == null || value.length() == 0) {

                    } else {
                        // A non-numeric type throws NumberFormatException, which is rethrown below
                        // and ends the thread after earlier pairs were already stored.
                        prefs.putInt("showSecurityNotifyType",Integer.parseInt(value));
                    }

                } else if (temp.key.equals("title")) {

                    if (value == null || value.length() == 0) {

                    } else {
                        prefs.putString("showSecurityNotifyTitle",value);
                    }
                } else if (temp.key.equals("url")) {
                    if (value == null || value.length() == 0) {

                    } else {
                        prefs.putString("showSecurityNotifyURL",value);
                    }

                } else if (temp.key.equals("content")) {
                    if (value == null || value.length() == 0) {

                    } else {
                        prefs.putString("showSecurityNotifyContent",value);
                    }

                }
            }
            if (notifyShown) {
                // The title is read back from prefs, so a reply without one shows the title from
                // an earlier notice; the message argument is empty.
                AutoProtect
                        .showSecurityNotification(
                                BkavApplication.getContext(),
                                "",
                                prefs.getString(
                                        "showSecurityNotifyTitle",
                                        ""));
            }
            notifyShown = false;
        } catch (RuntimeException re) {
            // Runtime exceptions propagate; checked exceptions are dropped.
            throw re;
        } catch (Exception e) {

        }
    }

}
