package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.braverex.core.AutoProtect;
import com.braverex.mobile.bms.batman.R;
import com.braverex.setup.Account;
import com.braverex.ui.activity.BMSActivity;

import java.lang.ref.WeakReference;

public final class AccountMessageHandler extends Handler
{
    private final WeakReference<Account> accountRef;
    
    public AccountMessageHandler(final Account account) {
        this.accountRef = new WeakReference<>(account);
    }
    
    @Override
    public final void handleMessage(final Message message) {
        final Account account = this.accountRef.get();
        if (account == null) {
            return;
        }
        if (Account.getProgressDialog(account).isShowing()) {
            Account.getProgressDialog(account).dismiss();
        }
        final AppPrefs instance = AppPrefs.getInstance(account.getApplicationContext());
        final String string = message.getData().getString("data");
        if (string.equals("0")) {
            Account.showErrorDialog(account, account.getString(R.string.key_Invalid));
        }
        if ("1".equals(string)) {
            BmsUtils.showToast(account.getApplicationContext(), account.getString(R.string.register_success), Toast.LENGTH_LONG);
            if (Account.getPhoneNumber().length() != 0) {
                instance.putString("HavePhoneNumber", Account.getPhoneNumber());
            }
            instance.putString("Have2PhoneNumber", Account.getAccountKey());
            Account.presetNumber = Account.getEmailAddress();
            instance.putString("MD5Pass", BmsUtils.md5Hex(("SALT_PREFIX" + Account.getEmailAddress() + "SALT_SUFFIX").getBytes()));
            instance.putString("PLAIN_TEXT_PASS", Account.getEmailAddress());
            instance.putString("BMISEmail", Account.getAccountEmail());
            instance.putInt("temp_login", 3);
            instance.putBoolean("USER_EXISTED_SUCCESS", true);
            final Intent intent = new Intent("bkav.bms.PHONE_NUMBER_RECEIVED_ACTION");
            intent.putExtra("bms_number", Account.getAccountKey());
            account.sendBroadcast(intent);
            BmsUtils.storeAppIdIfMissing(account.getApplicationContext());
            account.startActivity(new Intent(account, BMSActivity.class));
            account.finish();
            AutoProtect.showLoginNotification(account.getApplicationContext());
        }
        if ("2".equals(string)) {
            BmsUtils.showToast(account.getApplicationContext(), account.getString(R.string.register_error), Toast.LENGTH_LONG);
        }
        if ("6".equals(string)) {
            BmsUtils.showToast(account.getApplicationContext(), account.getString(R.string.user_existed), Toast.LENGTH_LONG);
            instance.putBoolean("verifyNumberFailure", false);
            instance.putBoolean("USER_EXISTED_SUCCESS", true);
            AutoProtect.showLoginNotification(account.getApplicationContext());
            account.startActivity(new Intent(account, BMSActivity.class));
            account.finish();
        }
        if ("-1".equals(string)) {
            BmsUtils.showToast(account.getApplicationContext(), account.getString(R.string.connection_error), Toast.LENGTH_LONG);
        }
        if ("9".equals(string)) {
            instance.setExpired(true);
            instance.putBoolean("experied", true);
            instance.putLong("user_begin_expired_liesence", System.currentTimeMillis());
        }
        if (string.length() > 7) {
            try {
                BmsUtils.startBackgroundTask(account.getApplicationContext());
                instance.putBoolean("UseLockRemote", true);
                instance.putBoolean("UseWipeRemote", true);
                instance.putBoolean("experied", false);
                instance.putLong("date_end", Long.parseLong(string));
                instance.putLong("OlderDayTime", 0L);
                BmsUtils.startUpdateCheck(account);
                Account.showErrorDialog(account, account.getString(2131624371));
                account.finish();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
