package unnamed;

import android.widget.EditText;

final class LogConfirmListener implements EditTextOkCancelListener {
    final PhoneChangeManager manager;
    
    LogConfirmListener(PhoneChangeManager manager) {
        this.manager = manager;
    }
    
    @Override
    public final void onOk(EditText editText) {
        if (editText != null) {
            PhoneChangeManager.startEmailUpdate(manager, editText.getText().toString());
        } 
        else {
            PhoneChangeManager.startEmailUpdate(manager, "");
        }
        
        BmsUtils.hideKeyboard(manager.context, editText);
    }
    
    @Override
    public final void onCancel(EditText editText) {
        BmsUtils.hideKeyboard(manager.context, editText);
    }
}
