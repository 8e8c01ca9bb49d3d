/*
 * Checks the entered password and runs the password-reset choice for the current account.
 * checkPassword compares a salted MD5 of the entered password with the stored hash. On a match it
 * switches the layouts. Offline it shows an error toast; online it starts LoginCheckThread behind
 * a progress dialog. showResetOptions builds a list of usable reset channels (email first, then a
 * trusted phone with a ready SIM). The user's choice is handed to ResetChoiceListener, which
 * writes the selection flags back into this object.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public final class PasswordResetController {
    Context context;
    ProgressDialog progressDialog;
    String password;
    ResultHandler2 handler = new ResultHandler2(this);
    AlertDialog dialog = null;
    AppPrefs prefs;
    /**
     * These two flags are written by ResetChoiceListener.validate to record the chosen reset
     * channel.
     */
    boolean emailSelected = false;
    boolean phoneSelected = false;
    RelativeLayout inputLayout;
    RelativeLayout confirmLayout;
    /**
     * The password constructors set this to 2; the first constructor leaves it 0, so a matching
     * password then switches no view.
     */
    int mode;
    String info;

    /**
     * Online, starts a sync task when the account location is 3 and an update check for any other
     * value. It stores no password.
     */
    public PasswordResetController(Context context) {
        this.context = context;
        if (BmsUtils.isNetworkConnected(this.context)) {
            if (prefs == null)
                prefs = AppPrefs.getInstance(this.context);
            if (prefs.getInt("Account's Location", 0) != 3) {
                BmsUtils.startUpdateCheck(this.context);
            } else {
                BmsUtils.startSyncTask(this.context);
            }
        }
    }

    public PasswordResetController(Context context, String password) {
        this.context = context;
        this.password = password;
        this.mode = 2;
        if (BmsUtils.isNetworkConnected(this.context)) {
            try {
                if (this.prefs == null) {
                    this.prefs = AppPrefs.getInstance(context);
                }
                if (this.prefs.getInt("Account's Location", 0) != 3) {
                    BmsUtils.startUpdateCheck(this.context);
                } else {
                    BmsUtils.startSyncTask(this.context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only stores the layouts and password; no network work starts here, unlike the other
     * constructors.
     */
    public PasswordResetController(Context context, String password, RelativeLayout inputLayout, RelativeLayout confirmLayout) {
        this.mode = 2;
        this.context = context;
        this.password = password;
        this.inputLayout = inputLayout;
        this.confirmLayout = confirmLayout;
    }

    public final void checkPassword() {
        if (this.context == null)
            return;
        this.prefs = AppPrefs.getInstance(this.context);
        // With no stored hash and the flag unset, the method only reports a missing connection and
        // does nothing more.
        if ((this.prefs.getString("MD5Pass", "").length() == 0) && (!this.prefs
                .getBoolean("xac_thuc_chua_co_pass", false))) {
            if (!BmsUtils.isNetworkConnected(this.context)) {
                BmsUtils.showNoNetworkDialog(this.context);
                return;
            }
        } else {
            String storedHash = this.prefs.getString("MD5Pass", "");
            // Same salted MD5 as hashPassword, so stored and entered hashes are comparable.
            String enteredHash =
                    BmsUtils
                            .md5Hex(("SALT_PREFIX" + this.password + "SALT_SUFFIX")
                                    .getBytes());
            if (enteredHash.equals(storedHash)) {
                this.prefs.putInt("LoginOk", 1);
                if (this.mode == 1) {
                    showSuccessView();
                } else if (this.mode == 2) {
                    showResultView();
                }
            } else {
                // A wrong password offline cannot be checked against the server, so it is rejected
                // right away.
                if (!BmsUtils.isNetworkConnected(this.context)) {
                    BmsUtils.showToast(this.context.getApplicationContext(),
                            this.context.getString(StringResourceIds4.wrong_pass),
                            Toast.LENGTH_LONG);
                    return;
                } else {
                    // verify the password online
                    this.progressDialog = new ProgressDialog(this.context);
                    this.progressDialog.setMessage(this.context
                            .getString(StringResourceIds4.logging));
                    this.progressDialog.show();
                    // The login check runs on its own thread while the progress dialog stays open.
                    new LoginCheckThread(this).start();
                }
            }
        }
    }

    public final void showResetOptions() {
        this.prefs = AppPrefs.getInstance(this.context);
        String trustedPhone = this.prefs.getString("Have2PhoneNumber", "");
        String email = this.prefs.getString("BMISEmail", "");
        TelephonyManager telephonyManager =
                (TelephonyManager) this.context
                        .getSystemService(Context.TELEPHONY_SERVICE);
        // no usable reset channel: refer the user to support
        boolean noResetChannel =
                (this.prefs.getString("MD5Pass", "").length() == 0)
                        || ((trustedPhone.length() <= this.prefs.getString(
                        "countrycode", "").length()) && (email
                        .length() == 0))
                        || ((trustedPhone.length() > this.prefs.getString(
                        "countrycode", "").length()) && (telephonyManager
                        .getSimState() != TelephonyManager.SIM_STATE_READY) && (email
                        .length() == 0));
        // If this branch is skipped, the hash exists and either the email is set or the phone is
        // usable with a ready SIM, so the list below has at least one entry.
        if (noResetChannel) {
            String message;
            // Location 1 gets the reset_pass_supporter text; every other value gets the internal
            // variant.
            if (this.prefs.getInt("Account's Location", 0) != 1) {
                message =
                        this.context
                                .getString(StringResourceIds4.reset_pass_supporter_internal);
            } else {
                message =
                        this.context.getString(StringResourceIds4.reset_pass_supporter);
            }

            BmsUtils.showSimpleDialog(
                    this.context,
                    message);
            return;
        }
        if (!BmsUtils.isNetworkConnected(this.context)) {
            BmsUtils.showNoNetworkDialog(this.context);
            return;
        } else {
            ArrayList<String> strings = new ArrayList<String>();
            if (email.length() > 0) {
                // Email is added first, and ResetChoiceListener relies on that order when two
                // options exist.
                strings.add(context.getString(StringResourceIds4.send_by_email) + " <br></br><b>(" + email + ")</b>");
            }
            // A trusted phone counts only if it is longer than the country code and the SIM is
            // ready, matching the check above.
            if ((trustedPhone.length() > prefs.getString("countrycode", "").length()) && (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY)) {
                strings.add(context.getString(StringResourceIds4.send_by_trusted_phone) + " <br></br><b>(" + prefs.getString("countrycode", "") + BmsUtils.normalizePhoneNumber(context, trustedPhone) + ")</b>");
            }
            boolean[] checked = new boolean[strings.size()];
            // Preselects the first option; index 0 always exists because of the channel check
            // above.
            checked[0] = true;
            BmsUtils.showTitledChoiceDialog(context, context.getString(StringResourceIds4.reset_pass_notify), strings, checked, context.getString(StringResourceIds4.reset_pass), new ResetChoiceListener(this, email));

            return;
        }
    }

    @TargetApi(8)
    final void showSuccessView() {
        this.inputLayout.setVisibility(View.GONE);
        this.confirmLayout.setVisibility(View.VISIBLE);
    }

    final void showResultView() {
        this.inputLayout.setVisibility(View.GONE);
        this.confirmLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Produces the same salted hash that checkPassword compares against.
     */
    static String hashPassword(String password) {
        return BmsUtils.md5Hex(("SALT_PREFIX" + password + "SALT_SUFFIX").getBytes());
    }

    // parses "key:value" lines, skipping malformed ones
    static List parseResponse(String response) {
        List entries = new ArrayList<>();
        StringTokenizer tokenizer = new StringTokenizer(response, "\n");
        while (tokenizer.hasMoreElements()) {
            String token = tokenizer.nextToken();
            StringTokenizer sub = new StringTokenizer(token, ":");
            ResponseEntry entry;
            // Lines that do not split into exactly two colon-separated parts are skipped, as in
            // the license threads.
            if (sub.countTokens() != 2) {
                entry = null;
            } else {
                entry = new ResponseEntry(sub.nextToken(), sub.nextToken());
            }
            if (entry != null) {
                entries.add(entry);
            }
        }
        return entries;
    }
}
