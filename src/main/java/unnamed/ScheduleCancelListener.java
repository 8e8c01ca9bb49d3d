/*
 * Closes a schedule dialog without saving, re-checking the radio button that matches the stored
 * schedule mode so the radio click that opened the dialog is undone.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class ScheduleCancelListener implements View.OnClickListener
{
    final VirusScanFragment fragment;
    final AlertDialog dialog;

    ScheduleCancelListener(VirusScanFragment virusScanFragment, AlertDialog alertDialog)
    {
        this.fragment = virusScanFragment;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v)
    {
        // The radios are reset from the stored "SchedulerScan" value before the dialog goes away.
        this.fragment.scheduledRadioSelect();
        this.dialog.dismiss();
    }
}
