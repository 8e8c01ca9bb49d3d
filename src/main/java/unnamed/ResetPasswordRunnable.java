/*
 * Posts a password reset to the server and reports back through the password screen's handler. It
 * sends "7" when a "result" line says "1" and "0" otherwise. The body combines the stored account
 * phone, the stored "MD5Pass", the screen's extraText as the new password, and the stored email.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.braverex.setting.ChangePassActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public final class ResetPasswordRunnable implements Runnable {
  final ChangePassActivity activity;

  public ResetPasswordRunnable(final ChangePassActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    // If encoding fails, postData stays empty and the request is still sent.
    String postData = "";
    try {
      final String username =
          "username=" + URLEncoder.encode(activity.prefs.getString("HavePhoneNumber", ""), "utf-8");

      final String oldPassword =
          "&password=" + URLEncoder.encode(activity.prefs.getString("MD5Pass", ""), "utf-8");

      final String newPassword =
          "&new_password=" + URLEncoder.encode(activity.extraText, "utf-8");

      final String email =
          "&email=" + URLEncoder.encode(activity.prefs.getString("BMISEmail", ""), "utf-8");

      postData = username + oldPassword + newPassword + email;
    } catch (final UnsupportedEncodingException e) {
      BmsUtils.appendBmsLog(e.getLocalizedMessage());
    }

    // The URL is decrypted on first use and cached in a static field.
    if (ServerConfig.resetPasswordUrl == null) {
      ServerConfig.resetPasswordUrl =
          StringCipher.decrypt("lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuGrLqd8N5gFM04CN0"
              + "bVupJcFLmgW1VxrksHdlwU6j1OcQ==");
    }
    final String responseText = BmsUtils.postHttpsRequest(ServerConfig.resetPasswordUrl, postData);

    boolean flag = false;
    // A null or empty reply skips parsing, so flag stays false and a single "0" is sent below.
    if (responseText != null && responseText.length() != 0) {
      final List<ResponseEntry> collection =
          ChangePassActivity.parseEntries(responseText);

      // An empty parse sends "0" here and sets flag to true, so the final check does not send a
      // second "0".
      if (collection.isEmpty()) {
        final Message message = new Message();
        final Bundle bundle = new Bundle();
        bundle.putCharSequence("data", "0");
        message.setData(bundle);
        activity.passwordHandler.sendMessage(message);
      }
      flag = collection.isEmpty();

      // flag follows the last "result" line. For example, "result:1" then "result:0" sends "7",
      // then resets flag, then the final check sends "0". Lines with other keys leave flag
      // unchanged, so a non-empty reply without a "result" line ends in "0".
      for (int i = 0; i < collection.size(); i++) {
        final ResponseEntry resp = collection.get(i);
        if ("result".equalsIgnoreCase(resp.key)) {
          if (resp.value.equals("1")) {
            final Message message = new Message();
            final Bundle params = new Bundle();
            params.putCharSequence("data", "7");
            message.setData(params);
            activity.passwordHandler.sendMessage(message);
            flag = true;
          } else {
            flag = false;
          }
        }
      }
    }
    if (!flag) {
      Message message = new Message();
      Bundle params = new Bundle();
      params.putCharSequence("data", "0");
      message.setData(params);
      activity.passwordHandler.sendMessage(message);
    }
  }
}
