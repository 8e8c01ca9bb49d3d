package unnamed;

import android.os.Bundle;
import android.os.Message;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

final class EmailResetRunnable implements Runnable {
   final PasswordResetController owner;
   final String newPassword;
   final boolean smsResetPass;

   EmailResetRunnable(PasswordResetController owner, String newPassword, boolean smsResetPass) {
      this.owner = owner;
      this.newPassword = newPassword;
      this.smsResetPass = smsResetPass;
   }

   @Override
   public final void run() {
      String query = "";

      try {
         String usernameParam = "username=" + URLEncoder.encode(this.owner.prefs.getString("HavePhoneNumber", ""), "utf-8");
         String passwordParam = "&password=" + URLEncoder.encode(this.owner.prefs.getString("MD5Pass", ""), "utf-8");
         String newPasswordParam = "&new_password=" + URLEncoder.encode(this.newPassword, "utf-8");
         String emailParam = "&email=" + URLEncoder.encode(this.owner.prefs.getString("BMISEmail", ""), "utf-8");
         query = usernameParam + passwordParam + newPasswordParam + emailParam;
      } catch (UnsupportedEncodingException e) {
         BmsUtils.appendBmsLog(e.getLocalizedMessage());
      }

      if (ServerConfig.resetEmailUrl == null) {
         ServerConfig.resetEmailUrl = StringCipher.decrypt("lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuGrLqd8N5gFM04CN0bVupJcFLmgW1VxrksHdlwU6j1OcQ==");
      }

      String response = BmsUtils.postHttpsRequest(ServerConfig.resetEmailUrl, query);
      boolean success = false;
      if (response != null && response.length() != 0) {
         List entries = PasswordResetController.parseResponse(response);
         success = true;
         if (entries.isEmpty()) {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putCharSequence("data", "-7");
            message.setData(bundle);
            this.owner.handler.sendMessage(message);
         }

         for (int i = 0; i < entries.size(); ++i) {
            ResponseEntry entry = (ResponseEntry)entries.get(i);
            if ("result".equalsIgnoreCase(entry.key)) {
               if (entry.value.equals("1")) {
                  Message message = new Message();
                  Bundle bundle = new Bundle();
                  bundle.putCharSequence("data", "7");
                  bundle.putBoolean("sms_reset_pass", this.smsResetPass);
                  message.setData(bundle);
                  this.owner.handler.sendMessage(message);
               } else {
                  success = false;
               }
            }
         }
      }

      if (!success) {
         Message message = new Message();
         Bundle bundle = new Bundle();
         bundle.putCharSequence("data", "-7");
         message.setData(bundle);
         this.owner.handler.sendMessage(message);
      }

   }
}
