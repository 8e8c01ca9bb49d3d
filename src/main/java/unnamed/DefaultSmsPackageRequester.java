/*
 * Action callback that asks the system to make this app the default SMS app, using request code
 * 121 so the activity can tell this result apart.
 */
package unnamed;

import android.content.Intent;

import com.braverex.antispam.SpamDiaryActivity;

public final class DefaultSmsPackageRequester implements ActionCallback {
    final SpamDiaryActivity activity;

    DefaultSmsPackageRequester(SpamDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        Intent intent2 = new Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT");
        intent2.putExtra("package", activity.getApplicationContext().getPackageName());
        activity.startActivityForResult(intent2, 121);
    }
}
