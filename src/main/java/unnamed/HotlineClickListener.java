package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.braverex.mobile.bms.batman.R;

/**
 * Settings tab, support section: the support address opens a new e-mail to it.
 */
final class HotlineClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    HotlineClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            fragment.startActivity(new Intent(Intent.ACTION_SENDTO,
                    Uri.parse("mailto:" + fragment.getString(R.string.support_email_content))));
        } catch (Exception ignored) {
        }
    }
}
