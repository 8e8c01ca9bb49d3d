package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.TextView;

public final class PhoneChangeManager {
    AccountUpdateHandler handler = new AccountUpdateHandler(this);
    Context context;
    ProgressDialog progressDialog;
    TextView phoneView;
    TextView emailView;
    AppPrefs prefs;
    
    public PhoneChangeManager(Context context, TextView primaryView, TextView secondaryView) {
        this.context = context;
        this.phoneView = primaryView;
        this.emailView = secondaryView;
        prefs = AppPrefs.getInstance(context);
    }
    
    public final void startPhoneChange(Activity activity, String title, String hint) {
        if (!BmsUtils.isNetworkConnected(context)) {
            BmsUtils.showNoNetworkDialog(context);
        } 
        else {
            String dialogTitle;
            if (title == null || title.length() == 0) {
                dialogTitle = prefs.getString("Have2PhoneNumber", "").length() > prefs.getString("countrycode", "").length() ? context.getString(R.string.input_phone_number) : context.getString(R.string.input_new_phone_number);
            } 
            else {
                dialogTitle = title;
            }
            
            BmsUtils.showInputDialogWithHint(context, dialogTitle, hint, new PhoneDialogCallback(this, activity, title));
        }
    }

    static void startPhoneVerify(PhoneChangeManager manager, String phoneNumber) {
        String normalizedPhone = BmsUtils.removeSeparators(phoneNumber);
        manager.progressDialog = new ProgressDialog(manager.context);
        manager.progressDialog.setMessage(manager.context.getString(R.string.wait));
        manager.progressDialog.show();
        new ImeiVerifyThread(manager, normalizedPhone).start();
    }

    static void startEmailUpdate(PhoneChangeManager manager, String text) {
        manager.progressDialog = new ProgressDialog(manager.context);
        manager.progressDialog.setMessage(manager.context.getString(R.string.wait));
        manager.progressDialog.show();
        new EmailUpdateThread(manager, text).start();
    }
}
