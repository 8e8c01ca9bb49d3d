/*
 * Opens the ScanDiary activity from the fragment when the history button is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.antivirus.ScanDiary;

final class HistoryClickListener implements View.OnClickListener
{
    final VirusScanFragment fragment;

    HistoryClickListener(VirusScanFragment virusScanFragment)
    {
        this.fragment = virusScanFragment;
    }

    @Override
    public final void onClick(View v)
    {
        // The intent is built on the fragment's activity, so the fragment must be attached when
        // the click arrives.
        Intent intent = new Intent(this.fragment.getActivity(), ScanDiary.class);
        this.fragment.startActivity(intent);
    }
}
