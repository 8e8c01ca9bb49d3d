package unnamed;

import android.os.Bundle;
import android.os.Message;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

final class LoginCheckThread extends Thread {
   final PasswordResetController owner;

   LoginCheckThread(PasswordResetController owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      try {
         String saltedPassword = "SALT_PREFIX" + this.owner.password + "SALT_SUFFIX";
         this.owner.info = AppPrefs.getInstance(this.owner.context).getString("HavePhoneNumber", "");
         String query = "";

         try {
            String usernameParam = "username=" + URLEncoder.encode(this.owner.info, "utf-8");
            String passwordParam = "&password=" + URLEncoder.encode(BmsUtils.md5Hex(saltedPassword.getBytes()), "utf-8");
            String imeiParam = "&imei=" + URLEncoder.encode(BmsUtils.getImei(this.owner.context), "utf-8");
            query = usernameParam + passwordParam + imeiParam;
         } catch (UnsupportedEncodingException e) {
            BmsUtils.appendBmsLog(e.getLocalizedMessage());
         }

         if (ServerConfig.loginUrl == null) {
            ServerConfig.loginUrl = StringCipher.decrypt("lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuF5pb1K6sTG5oKLvU0/UM34");
         }

         String response = BmsUtils.postHttpsRequest(ServerConfig.loginUrl, query);
         if (response == null) {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putCharSequence("data", "-1");
            message.setData(bundle);
            this.owner.handler.sendMessage(message);
         } else {
            List<ResponseEntry> entries = parseResponse(response);
            boolean handled = false;
            if (entries.isEmpty()) {
               Message message = new Message();
               Bundle bundle = new Bundle();
               bundle.putCharSequence("data", "-1");
               message.setData(bundle);
               this.owner.handler.sendMessage(message);
            }

            boolean wrongPassword = false;

            for (int i = 0; i < entries.size(); ++i) {
               ResponseEntry entry = entries.get(i);
               if ("email".equalsIgnoreCase(entry.key)) {
                  if (entry.value != null) {
                     this.owner.prefs.putString("BMISEmail", entry.value);
                  }

                  handled = true;
               }

               if ("emei".equalsIgnoreCase(entry.key)) {
                  String secondPhoneNumber = entry.value;
                  if (secondPhoneNumber != null && secondPhoneNumber.length() > 0) {
                     if (this.owner.info.length() != 0) {
                        this.owner.prefs.putString("HavePhoneNumber", this.owner.info);
                     }

                     this.owner.prefs.putString("Have2PhoneNumber", secondPhoneNumber);
                  }

                  handled = true;
               }

               if ("result".equalsIgnoreCase(entry.key)) {
                  if (entry.value.equals("1")) {
                     Message message = new Message();
                     Bundle bundle = new Bundle();
                     bundle.putCharSequence("data", entry.value);
                     message.setData(bundle);
                     this.owner.handler.sendMessage(message);
                     handled = true;
                  } else {
                     wrongPassword = true;
                  }
               }
            }

            if (!handled) {
               Message message = new Message();
               Bundle bundle = new Bundle();
               if (!wrongPassword) {
                  bundle.putCharSequence("data", "-1");
               } else {
                  bundle.putCharSequence("data", "wrong_pass");
               }

               message.setData(bundle);
               this.owner.handler.sendMessage(message);
            } else {
               Message message = new Message();
               Bundle bundle = new Bundle();
               bundle.putCharSequence("data", "5");
               message.setData(bundle);
               this.owner.handler.sendMessage(message);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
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
