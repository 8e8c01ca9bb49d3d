package unnamed;

import android.content.Intent;
import android.net.Uri;

final class CallConfirmCallback implements ConfirmCallback {
    final CallConfirmClickListener listener;
    
    CallConfirmCallback(CallConfirmClickListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void onConfirm() {
        try {
            Intent call = new Intent("android.intent.action.CALL");
            call.setData(Uri.parse("tel:" + listener.fragment.supportPhoneNumber));
            call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            listener.fragment.startActivity(call);
        } 
        catch (NullPointerException e) {}
    }
    
    @Override
    public final void onCancel() {}
}
