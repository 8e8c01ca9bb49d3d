/*
 * Receives the choice from the scan-type list dialog. Position 0 stores OptionsScan 3 and position
 * 1 stores 2, following the list order built in ScanTypeClickListener (SD card first, installed
 * apps second). It then clicks the scan button to start.
 */
package unnamed;

final class ScanTypeCallback implements ListItemCallback {
	
	final ScanTypeClickListener parent;

    ScanTypeCallback(ScanTypeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onItemSelected(int position) {
        if (position == 0) {
            parent.fragment.prefs
                    .putInt("OptionsScan",
                            3);
        } else if (position == 1) {
            parent.fragment.prefs
                    .putInt("OptionsScan",
                            2);
        }

        // Other positions still trigger the click, with OptionsScan left at 3 as
        // ScanTypeClickListener set it.
        if (parent.fragment.scanVirusButton != null) {
            parent.fragment.scanVirusButton.performClick();
        }
    }

    @Override
    public final void onDismiss() {

    }
}
