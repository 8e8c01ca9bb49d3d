package unnamed;

import android.content.Intent;

import com.braverex.antispam.SpamDiaryActivity;

/**
 * Asks the system to make FileArchiver.lastMessage the default SMS app again. Request code 122
 * tells its result apart from 121.
 */
public final class DefaultSmsRequester implements ConfirmCallback {
    final SpamDiaryActivity activity;

    public DefaultSmsRequester(SpamDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT");
        // Holds the package saved in SetNonSpamConfirm before the switch. If it was never set,
        // this extra is null.
        intent.putExtra("package", FileArchiver.lastMessage);
        activity.startActivityForResult(intent, 122);
    }

    @Override
    public void onCancel() {
    }
}
