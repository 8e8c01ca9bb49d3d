package unnamed;

import android.widget.CompoundButton;

/**
 * On any checked change, shows the recommendation dialog about disabling the function and sets the
 * fragment's cloud-scan box back to checked.
 */
final class RecommendNormalListener implements CompoundButton.OnCheckedChangeListener {
	
	final VirusScanFragment fragment;

    RecommendNormalListener(VirusScanFragment view) {
        fragment = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        AlertDialogBuilder phd = new AlertDialogBuilder(fragment.getActivity(),
                fragment.getString(StringIds2.recommendation),
                fragment.getString(StringIds2.recommend_when_disable_fuction));
        phd.show();
        // This also runs when isChecked is true, so the dialog appears on checking as well.
        fragment.cloudScanCheckBox.setChecked(true);
    }

}
