package unnamed;

import android.os.Bundle;
import android.os.Message;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

final class PasswordResetThread extends Thread {
   final PasswordResetController owner;
   final String newPassword;

   PasswordResetThread(PasswordResetController owner, String newPassword) {
      this.owner = owner;
      this.newPassword = newPassword;
   }

   @Override
   public final void run() {
      try {
         String query = "";

         try {
            String usernameParam = "username=" + URLEncoder.encode(this.owner.prefs.getString("HavePhoneNumber", ""), "utf-8");
            String passwordParam = "&password=" + URLEncoder.encode(this.owner.prefs.getString("MD5Pass", ""), "utf-8");
            String newPasswordParam = "&newpassword=" + URLEncoder.encode(PasswordResetController.hashPassword(this.newPassword), "utf-8");
            String imeiParam = "&imei=" + URLEncoder.encode(BmsUtils.getImei(this.owner.context), "utf-8");
            query = usernameParam + passwordParam + newPasswordParam + imeiParam;
         } catch (UnsupportedEncodingException e) {
            BmsUtils.appendBmsLog(e.getLocalizedMessage());
         }

         if (ServerConfig.changePasswordUrl == null) {
            ServerConfig.changePasswordUrl = StringCipher.decrypt("lQKTPiYC7QyM2/VWZJEA8r1BREcVJqfvhJl/NUltPaXKvl2OeLYul6bNczcliNngwdNpPW1Mj63=");
         }

         String response = BmsUtils.postHttpsRequest(ServerConfig.changePasswordUrl, query);
         if (response != null && response.length() != 0) {
            if (!response.equals("result:imei:0") && !response.equals("result:imei:0\n")) {
               List<ResponseEntry> entries = parseResponse(response);
               boolean handled = false;
               if (entries.isEmpty()) {
                  Message message = new Message();
                  Bundle bundle = new Bundle();
                  bundle.putCharSequence("data", "-1");
                  message.setData(bundle);
                  this.owner.handler.sendMessage(message);
               }

               for (int i = 0; i < entries.size(); ++i) {
                  ResponseEntry entry = entries.get(i);
                  if ("result".equalsIgnoreCase(entry.key)) {
                     Message message = new Message();
                     Bundle bundle = new Bundle();
                     if (entry.value.equals("1")) {
                        bundle.putCharSequence("data", "4");
                        bundle.putString("new_password", this.newPassword);
                     } else {
                        bundle.putCharSequence("data", "0");
                     }

                     message.setData(bundle);
                     this.owner.handler.sendMessage(message);
                     handled = true;
                  }
               }

               if (!handled) {
                  Message message = new Message();
                  Bundle bundle = new Bundle();
                  bundle.putCharSequence("data", "-1");
                  message.setData(bundle);
                  this.owner.handler.sendMessage(message);
               }
            } else {
               Message message = new Message();
               Bundle bundle = new Bundle();
               bundle.putCharSequence("data", "-2");
               message.setData(bundle);
               this.owner.handler.sendMessage(message);
            }
         } else {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putCharSequence("data", "-1");
            message.setData(bundle);
            this.owner.handler.sendMessage(message);
         }
      } catch (IllegalStateException e) {
         e.printStackTrace();
         Message message = new Message();
         Bundle bundle = new Bundle();
         bundle.putCharSequence("data", "-1");
         message.setData(bundle);
         this.owner.handler.sendMessage(message);
      }

   }

   // Parses the server's "key:value" lines, skipping lines that are not a pair.
   private static List<ResponseEntry> parseResponse(String response) {
      ArrayList<ResponseEntry> entries = new ArrayList<>();

      for (StringTokenizer lines = new StringTokenizer(response, "\n"); lines.hasMoreElements(); ) {
         String line = lines.nextToken();
         StringTokenizer parts = new StringTokenizer(line, ":");
         ResponseEntry entry;
         if (parts.countTokens() != 2) {
            entry = null;
         } else {
            entry = new ResponseEntry(parts.nextToken(), parts.nextToken());
         }

         if (entry != null) {
            entries.add(entry);
         }
      }

      return entries;
   }
}
