package unnamed;

import android.content.Intent;

import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;
import com.braverex.mobile.bms.batman.ui.NumpadActivity;

public final class PinCreateCallback implements ConfirmCallback {
    final AntiTheftFragment fragment;

    public PinCreateCallback(final AntiTheftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        final Intent createPinIntent = new Intent(fragment.getContext(), NumpadActivity.class);
        createPinIntent.setAction("com.braverex.mobile.bms.batman.action.CREATE_PIN");
        this.fragment.startActivityForResult(createPinIntent, NumpadActivity.REQUEST_CODE_CREATE_PIN);
        AntiTheftFragment.getCbPinCode(fragment).setChecked(false);
    }

    @Override
    public final void onCancel() {
        AntiTheftFragment.getCbPinCode(fragment).setChecked(false);
    }
}
