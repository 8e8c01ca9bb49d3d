package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.license.UpgradeBMSPro;

/**
 * The licence screen's promotion text opens the upgrade prompt.
 */
final class PromoClickListener implements View.OnClickListener {
    final LicenseFragment fragment;

    PromoClickListener(LicenseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), UpgradeBMSPro.class));
    }
}
