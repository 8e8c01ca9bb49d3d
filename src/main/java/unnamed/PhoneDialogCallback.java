package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.braverex.util.ui.ContactsActivity;

final class PhoneDialogCallback implements EditTextListener {
    final PhoneChangeManager manager;
    final Activity activity;
    final String phone;
    
    PhoneDialogCallback(PhoneChangeManager manager, Activity activity, String phone) {
        this.manager = manager;
        this.activity = activity;
        this.phone = phone;
    }
    
    @Override
    public final boolean onOkAdd(EditText editText) {
        BmsUtils.hideKeyboard(manager.context, editText);
        if (editText != null) {
            String input = editText.getText().toString();
            
            String phoneNumber = manager.prefs.getString("countrycode", "") + BmsUtils.normalizePhoneNumber(manager.context, input);
            PhoneChangeManager.startPhoneVerify(manager, phoneNumber);
        } 
        else {
            PhoneChangeManager.startPhoneVerify(manager, manager.prefs.getString("countrycode", ""));
        }
        
        return true;
    }
    
    @Override
    public final void onAddAdd(EditText editText) {
        BmsUtils.hideKeyboard(manager.context, editText);
        if (activity != null) {
            Intent intent = new Intent(manager.context, ContactsActivity.class);
            intent.putExtra("contacts_add", 4);
            if (phone != null && phone.length() != 0) {
                activity.startActivityForResult(intent, 1191);
            } 
            else {
                activity.startActivityForResult(intent, 1192);
            }
        }
        
    }
    
    @Override
    public final void onClose(EditText editText) {
        BmsUtils.hideKeyboard(manager.context, editText);
    }
}
