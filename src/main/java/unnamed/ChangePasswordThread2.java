/*
 * Runs on a background thread to submit a password change to the server and report the outcome to
 * the password screen's handler as a string code under "data". It builds a URL-encoded form body
 * from the stored account phone, the stored plain password, the new password and the device IMEI,
 * then posts it over HTTPS. The reply is mapped as follows: no reply gives "-1", an IMEI rejection
 * gives "-2", and a reply with no parsable "result" line gives "-1". Result "1" gives "4" or "7"
 * depending on whether the screen is in updating mode, and any other result gives "0".
 * ChangePassHandler acts on these codes on the UI thread.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.braverex.setting.ChangePassActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public final class ChangePasswordThread2 extends Thread {
  /**
   * The screen whose prefs, handler and mode this thread reads; it is held strongly for the
   * thread's lifetime.
   */
  final ChangePassActivity activity;

  final String newPassword;

  public ChangePasswordThread2(final ChangePassActivity activity, final String password) {
    this.activity = activity;
    this.newPassword = password;
  }

  @Override
  public final void run() {
    try {
      // postData is assigned only after every field encodes, so an encoding failure leaves it
      // empty and the request is still sent.
      String postData = "";
      try {
        final String username =
            "username=" + URLEncoder.encode(activity.prefs.getString("HavePhoneNumber", ""), "utf-8");
        final String oldPassword =
            "&password=" + URLEncoder.encode(activity.prefs.getString("PLAIN_TEXT_PASS", ""),
                "utf-8");
        // This local shadows the field; this.newPassword holds the raw value.
        final String newPassword = "&newpassword=" + URLEncoder.encode(this.newPassword, "utf-8");
        final String imei = "&imei=" + URLEncoder.encode(BmsUtils.getImei(activity), "utf-8");
        // For example, a stored phone "+1 555" becomes "username=%2B1+555", because URLEncoder
        // turns '+' into %2B and a space into '+'.
        postData = username + oldPassword + newPassword + imei;
      } catch (final UnsupportedEncodingException e) {
        BmsUtils.appendBmsLog(e.getLocalizedMessage());
      }

      // The URL is decrypted on first use and cached in a static field shared by every instance.
      if (ServerConfig.changePasswordUrl == null) {
        ServerConfig.changePasswordUrl =
            StringCipher.decrypt("lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuGrLqd8N5gFM04CN0"
                + "bVupJc9/qVptu9iJA=");
      }
      final String responseText = BmsUtils.postHttpsRequest(ServerConfig.changePasswordUrl,
          postData);

      if (responseText == null) {
        final Message message = new Message();
        final Bundle bundle = new Bundle();
        bundle.putCharSequence("data", "-1");
        message.setData(bundle);
        activity.passwordHandler.sendMessage(message);
        return;
      }

      // This is checked before parsing because "result:imei:0" has three colon-separated parts,
      // which parseResults would drop. Both the plain form and the form with a trailing newline
      // are accepted.
      if (responseText.equals("result:imei:0")
          || responseText.equals("result:imei:0\n")) {
        final Message message = new Message();
        final Bundle bundle = new Bundle();
        bundle.putCharSequence("data", "-2");
        message.setData(bundle);
        activity.passwordHandler.sendMessage(message);
        return;
      }

      final List<ResponseEntry> collection = parseResults(responseText);

      if (collection.isEmpty()) {
        final Message message = new Message();
        final Bundle bundle = new Bundle();
        bundle.putCharSequence("data", "-1");
        message.setData(bundle);
        activity.passwordHandler.sendMessage(message);
        return;
      }

      boolean found = false;

      // Every line keyed "result" posts its own message, so a reply with two result lines sends
      // two codes. The key match ignores case, but the value must be exactly "1".
      for (int i = 0; i < collection.size(); i++) {
        final ResponseEntry resp = collection.get(i);
        if ("result".equalsIgnoreCase(resp.key)) {
          found = true;
          final Message message = new Message();
          final Bundle params = new Bundle();

          if (resp.value.equals("1")) {
            if (ChangePassActivity.isUpdating(activity)) {
              params.putCharSequence("data", "4");
            } else {
              params.putCharSequence("data", "7");
            }
          } else {
            params.putCharSequence("data", "0");
          }
          message.setData(params);
          activity.passwordHandler.sendMessage(message);
        }
      }

      // found stays false when lines were parsed but none was keyed "result".
      if (!found) {
        Message message = new Message();
        Bundle params = new Bundle();
        params.putCharSequence("data", "-1");
        message.setData(params);
        activity.passwordHandler.sendMessage(message);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /** Splits the response into lines of the form "key:value". */
  private static List<ResponseEntry> parseResults(final String responseText) {
    final List<ResponseEntry> entries = new ArrayList<ResponseEntry>();

    // Lines are split on '\n' only, so a '\r' stays at the end of the value; StringTokenizer skips
    // empty lines.
    final StringTokenizer tokenizer = new StringTokenizer(responseText, "\n");
    while (tokenizer.hasMoreElements()) {
      String token = tokenizer.nextToken();
      final StringTokenizer nameValueTokenizer = new StringTokenizer(token, ":");
      ResponseEntry resp = null;
      // Only lines with exactly two non-empty parts are kept. "result:1" is kept; "result:imei:0"
      // has 3 parts and "result:" has 1, so both are dropped. "a::b" yields 2 parts, because
      // consecutive colons collapse.
      if (nameValueTokenizer.countTokens() != 2) {
        resp = null;
      } else {
        resp = new ResponseEntry(nameValueTokenizer.nextToken(),
            nameValueTokenizer.nextToken());
      }
      if (resp != null) {
        entries.add(resp);
      }
    }
    return entries;
  }
}
