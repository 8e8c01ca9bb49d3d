/*
 * Starts or stops a virus scan depending on the scan button's text. On the start label, it resets
 * the progress views, locks the scan-type radios, restores the bundled signature database if the
 * local one holds no signatures, and builds a ScanTask2 over the fragment's views. When offline, a
 * recommendation dialog appears whose action starts the task through ScanInternetCallback; when
 * online, the task starts at once. Any other text means a scan is running, and a yes/no dialog
 * passes a confirmation to StopScanConfirmCallback.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;
import android.view.View;

import java.io.FileOutputStream;
import java.io.InputStream;

final class StartScanClickListener implements View.OnClickListener {
	
	final VirusScanFragment fragment;

    StartScanClickListener(VirusScanFragment view) {
        fragment = view;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.scanVirusButton.getText().toString()
                .equals(fragment.getString(StringIds2.scan_button)) == true) {
            fragment.scanningInfoLayout.setVisibility(View.VISIBLE);
            fragment.virusFoundText.setText(fragment
                    .getString(StringIds2.virus_found));
            // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift
            // when it appears.
            fragment.virusFoundText.setVisibility(View.INVISIBLE);
            fragment.disinfectText.setVisibility(View.GONE);
            // The radios are disabled so the scan type stays fixed once this scan begins.
            fragment.fullScanRadio.setEnabled(false);
            fragment.partialScanRadio.setEnabled(false);

            fragment.progressBar.setProgress(0);
            // A failure anywhere in this block, including opening or counting, is swallowed by the
            // outer catch and the scan still goes ahead.
            try {
                DatabaseAdapter db = new DatabaseAdapter(fragment.getActivity()
                        .getApplicationContext());
                db.openInFilesDir(fragment.getActivity()
                        .getApplicationContext());
                long c = db.countVirusSignatures();
                db.close();
                // restore the bundled signature database when the local one is empty
                if (c == 0) {
                    InputStream inputStream = null;
                    FileOutputStream out = null;
                    try {
                        inputStream = fragment.getResources().openRawResource(
                                R.raw.bmbsvrdb);
                        // MODE_PRIVATE replaces any existing "bmbsvrdb" file in the app's files
                        // directory.
                        out = fragment.getActivity().openFileOutput(
                                "bmbsvrdb",
                                Context.MODE_PRIVATE);

                        byte[] buffer = new byte[500000];
                        int count = 0;
                        // Copies in chunks of up to 500000 bytes; read returns -1 at the end of
                        // the stream, which ends the loop.
                        while ((count = inputStream.read(buffer, 0,
                                buffer.length)) > 0) {
                            out.write(buffer, 0, count);
                        }
                        inputStream.close();
                        out.close();

                        DatabaseAdapter db2 = new DatabaseAdapter(fragment
                                .getActivity().getApplicationContext());
                        db2.openInFilesDir(fragment.getActivity()
                                .getApplicationContext());
                        // After the copy, the fresh signature count is saved as "size_data" and
                        // "changedatalocation" is set to 1.
                        long size = db2.countVirusSignatures();
                        fragment.prefs.putLong(
                                "size_data", size);
                        fragment.prefs.putInt("changedatalocation",
                                1);
                        db2.close();
                    } catch (Exception e) {
                        // If the copy fails, the scan still proceeds with whatever database is
                        // present.
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
            }

            // The field is static, so the value applies to every scan started after this point.
            AntivirusScanner.scanVersion = 2;

            ScanTask2 scanTask = new ScanTask2(fragment.getActivity(),
                    fragment.fileScanningText, fragment.virusFoundText,
                    fragment.disinfectText, fragment.scanVirusButton,
                    fragment.progressBar, fragment.scanningInfoLayout,
                    fragment.fullScanRadio, fragment.partialScanRadio);

            // When offline, the scan starts only if the dialog's action runs.
            if (AntivirusScanner.isOnline(fragment.getActivity()) == false) {
                AlertDialogBuilder phd = new AlertDialogBuilder(
                        fragment.getActivity(), fragment
                                .getString(StringIds2.recommendation),
                        fragment.getString(StringIds2.recommend_turm_on_internet));
                phd.actionCallback = new ScanInternetCallback(this, scanTask);
                phd.show();
            } else {
                scanTask.startScan();
            }

        } else {
            // Choosing yes leads to StopScanConfirmCallback.onConfirm; no does nothing.
            BmsUtils.showTwoFieldDialog(fragment.getActivity(),
                    fragment.getString(StringIds2.stop_virus_scan_progress), fragment
                            .getString(StringIds2.yes),
                    fragment.getString(StringIds2.no),
                    new StopScanConfirmCallback(this));

        }
    }

    StartScanClickListener(VirusScanFragment view, byte b) {
		this(view);
	}
}
