package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;

final class CallConfirmClickListener implements View.OnClickListener {
    final SettingsFragment fragment;
    
    CallConfirmClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View view) {
        BmsUtils.showDialogWithCallback(fragment.getActivity(), fragment.getString(R.string.app_call_support_confirm_desc_content), new CallConfirmCallback(this));
    }
}
