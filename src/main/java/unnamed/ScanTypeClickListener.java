/*
 * Selects partial scan and stores OptionsScan 3. Unless ScanTask2's static scan thread is alive,
 * it then opens a list offering SD card or installed apps, and ScanTypeCallback handles the
 * answer.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ScanTypeClickListener implements View.OnClickListener {
	
	final VirusScanFragment fragment;

    public ScanTypeClickListener(VirusScanFragment view) {
        fragment = view;
    }

    @Override
    public final void onClick(View v) {

        fragment.partialScanRadio.setChecked(true);
        fragment.fullScanRadio.setChecked(false);
        fragment.prefs.putInt("OptionsScan",
                3);

        // A null scan thread counts as not scanning. While a scan runs, the radios and the option
        // still change, but no dialog appears.
        boolean scanning = ScanTask2.scanThread != null &&ScanTask2. scanThread.isAlive() ? true : false;
        if (scanning == false) {
            ArrayList<String> scanList = new ArrayList<String>();
            scanList.add(fragment.getString(StringIds2.scan_sdcard));
            scanList.add(fragment.getString(StringIds2.scan_installed_apps));
            BmsUtils.showListDialog(fragment.getActivity(),
                    fragment.getString(StringIds2.choose_an_item_to_scan),
                    scanList,
                    new ScanTypeCallback(this));
        }
    }
}
