package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.ref.WeakReference;

final class ResultHandler2 extends Handler {
   private final WeakReference<PasswordResetController> ownerRef;

   public ResultHandler2(PasswordResetController owner) {
      this.ownerRef = new WeakReference<>(owner);
   }

   @Override
   public final void handleMessage(Message msg) {
      PasswordResetController owner = this.ownerRef.get();
      if (owner != null) {
         try {
            if (owner.progressDialog.isShowing()) {
               owner.progressDialog.dismiss();
            }

            Bundle data = msg.getData();
            String result = data.getString("data");
            if ("-2".equals(result)) {
               BmsUtils.openVerifyHelpActivity(owner.context);
               return;
            }

            if ("-1".equals(result)) {
               Toast.makeText(owner.context, owner.context.getString(StringResourceIds4.connection_error), Toast.LENGTH_SHORT).show();
               Context context = owner.context;
               String title = owner.context.getString(StringResourceIds4.sercurity_thongbao_title);
               String content = owner.context.getString(StringResourceIds4.check_exist_user_later);
               Intent helpIntent = new Intent();
               helpIntent.setClassName(context, "com.braverex.ui.HelpActivity");
               helpIntent.putExtra("bms.main.help_content", content);
               helpIntent.putExtra("bms.main.help_title", title);
               context.startActivity(helpIntent);
               return;
            }

            if ("0".equals(result)) {
               Toast.makeText(owner.context, owner.context.getString(StringResourceIds4.unsuccess), Toast.LENGTH_LONG).show();
               return;
            }

            if ("1".equals(result)) {
               Toast.makeText(owner.context, owner.context.getString(StringResourceIds4.login_success), Toast.LENGTH_SHORT).show();
               String saltedPassword = "SALT_PREFIX" + owner.password + "SALT_SUFFIX";
               String md5Pass = BmsUtils.md5Hex(saltedPassword.getBytes());
               owner.prefs.putString("MD5Pass", md5Pass);
               owner.prefs.putInt("LoginOk", 1);
               if (owner.prefs.getBoolean("xac_thuc_chua_co_pass", false)) {
                  owner.prefs.putInt("LoginOk", 1);
                  owner.prefs.putBoolean("xac_thuc_chua_co_pass", false);
                  if (owner.mode == 1) {
                     owner.showSuccessView();
                  } else if (owner.mode == 2) {
                     owner.showResultView();
                  }
               }

               BmsUtils.saveNs4File(owner.context, md5Pass);
               return;
            }

            if ("2".equals(result)) {
               Toast.makeText(owner.context, owner.context.getString(StringResourceIds4.wrong_pass), Toast.LENGTH_LONG).show();
               return;
            }

            if ("4".equals(result)) {
               String secondPhoneNumber = owner.prefs.getString("Have2PhoneNumber", "");
               String email = owner.prefs.getString("BMISEmail", "");
               String newPassword = data.getString("new_password");
               String hashedPassword = PasswordResetController.hashPassword(newPassword);
               boolean sentBySms = false;
               if (owner.phoneSelected && secondPhoneNumber.length() > owner.prefs.getString("countrycode", "").length()) {
                  owner.prefs.putString("MD5Pass", hashedPassword);
                  BmsUtils.saveNs4File(owner.context, hashedPassword);
                  Intent smsIntent = new Intent();
                  smsIntent.setClassName(owner.context, "com.braverex.sms.SendSMSService");
                  smsIntent.putExtra("phone number", secondPhoneNumber);
                  smsIntent.putExtra("content", owner.context.getString(StringResourceIds4.new_reset_pass_notify) + newPassword);
                  owner.context.startService(smsIntent);
                  sentBySms = true;
               }

               if (owner.emailSelected && email.length() > 0) {
                  owner.prefs.putString("MD5Pass", hashedPassword);
                  BmsUtils.saveNs4File(owner.context, hashedPassword);
                  (new Thread(new EmailResetRunnable(owner, newPassword, sentBySms))).start();
                  return;
               }

               if (sentBySms) {
                  BmsUtils.showSimpleDialog(owner.context, owner.context.getString(StringResourceIds4.recover_pass_sent) + ": <b>" + secondPhoneNumber + "</b>");
                  return;
               }

               return;
            }

            if ("5".equals(result)) {
               if (owner.mode == 1) {
                  owner.showSuccessView();
                  return;
               }

               return;
            }

            if ("wrong_cooperate".equals(result)) {
               owner.prefs.setWrongCooperate(true);
               owner.prefs.putBoolean("experied", true);
               owner.prefs.putLong("user_begin_expired_liesence", System.currentTimeMillis());
               return;
            }

            if ("wrong_pass".equals(result)) {
               BmsUtils.showToast(owner.context, owner.context.getString(StringResourceIds4.wrong_pass), Toast.LENGTH_LONG);
               return;
            }

            if (!"7".equals(result)) {
               if ("-7".equals(result)) {
                  Toast.makeText(owner.context, owner.context.getString(StringResourceIds4.send_by_email) + " " + owner.context.getString(StringResourceIds4.unsuccess), Toast.LENGTH_LONG).show();
                  if (data.getBoolean("sms_reset_pass")) {
                     BmsUtils.showSimpleDialog(owner.context, owner.context.getString(StringResourceIds4.recover_pass_sent) + ": <b>" + owner.prefs.getString("Have2PhoneNumber", "") + "</b>");
                  }
               }

               return;
            }

            if (data.getBoolean("sms_reset_pass")) {
               BmsUtils.showSimpleDialog(owner.context, owner.context.getString(StringResourceIds4.recover_pass_sent) + ": <b>" + owner.prefs.getString("Have2PhoneNumber", "") + "</b>" + ", email: <b>" + owner.prefs.getString("BMISEmail", "") + "</b>");
               return;
            }

            BmsUtils.showSimpleDialog(owner.context, owner.context.getString(StringResourceIds4.recover_pass_sent_email) + ": <b>" + owner.prefs.getString("BMISEmail", "") + "</b>");
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }
}
