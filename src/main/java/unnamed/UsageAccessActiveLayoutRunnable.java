/*
 * Once the preference view is laid out, records its height and the top of the visible display
 * frame on UsageAccessActiveActivity, opens the usage access settings screen, then signals the
 * handler.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.braverex.support.tooltip.usageaccess.UsageAccessActiveActivity;

final class UsageAccessActiveLayoutRunnable implements Runnable {
    final UsageAccessActivePreferenceFragment fragment;
    final View view;

    UsageAccessActiveLayoutRunnable(UsageAccessActivePreferenceFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void run() {
        this.fragment.activity.spacing = this.view.getHeight();
        Rect rect = new Rect();
        fragment.getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        fragment.activity.unusedHeight = rect.top;
        UsageAccessActiveActivity instance = fragment.activity;
        // Unlike the notify flow, the settings screen opens here before the message is sent, and
        // actionBarHeight is not measured.
        Intent intentSetting = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
        intentSetting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentSetting.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        instance.startActivity(intentSetting);
        // spacing travels as the message's what; sending last means both measured fields are set
        // before the handler runs.
        fragment.activity.handler.sendEmptyMessage(fragment.activity.spacing);
    }
}
