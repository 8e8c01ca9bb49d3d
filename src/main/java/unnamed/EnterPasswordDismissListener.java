package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.braverex.setup.EnterPasswordActivity;

final class EnterPasswordDismissListener implements DialogInterface.OnDismissListener {
    final LogClickListener listener;
    
    EnterPasswordDismissListener(LogClickListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intent intent = new Intent(listener.fragment.getActivity(), EnterPasswordActivity.class);
        listener.fragment.startActivity(intent);
    }
}
