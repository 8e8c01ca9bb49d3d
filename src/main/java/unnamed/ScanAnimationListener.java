/*
 * Decides what the auto-protect scan screen shows once its scanning animation ends, from the
 * ScanResult2 of the scanned package. Code 0 shows the safe report, writes a diary entry and
 * closes the screen after five seconds; -1 closes it at once; any other code fills the malware
 * report with the threat name and remove/skip actions, plays the notification sound, and stores
 * the detection in the malware table, the report table and the virus diary. Each diary write is
 * followed by a backup of virus_diary.db to external storage.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.antivirus.AutoProtectScanActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

final class ScanAnimationListener implements AnimationListener {

	/**
	 * Gives access to the scan activity and to the ScanThread whose PackageInfo supplies the app
	 * label and APK path.
	 */
	final PackageScanTask holder;
	final ScanResult2 result;

	ScanAnimationListener(PackageScanTask scanTask, ScanResult2 result) {
		holder = scanTask;
		this.result = result;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Hidden first in every branch, before the result picks which panel appears.
		holder.activity.animationLayout.setVisibility(View.GONE);

		if (this.result.resultCode == 0) {
			AutoProtectScanActivity activity = holder.activity;
			AutoProtectScanActivity.statusText = activity.getString(R.string.infected_by)
					+ " <font color=\"#0000FF\">" + "MB.Cloud.RS" + "</font>";
			activity.appNameView.setTextColor(Color.BLUE);
			activity.appNameView.setText(activity.packageInfo.applicationInfo.loadLabel(activity.getPackageManager())
					+ "\n" + activity.getString(R.string.safe_soft));
			// The OK button just finishes the activity; the delayed ScanFinishRunnable below
			// closes it anyway if the user does nothing.
			activity.safeOkButton.setOnClickListener(new CloseClickListener7(activity));
			activity.progressLayout.setVisibility(View.GONE);
			activity.malwareInfoLayout.setVisibility(View.GONE);
			activity.safeReportLayout.setVisibility(View.VISIBLE);
			activity.safeReportLayout.invalidate();
			
			ArrayList<DetectionRecord> detectedRecordList = new ArrayList<>();
			// A scan of this app's own package is never written to the diary, so the list holds
			// zero or one record.
			if (!this.result.packageName
					.equals(holder.activity.getApplicationInfo().packageName)) {
				detectedRecordList.add(new DetectionRecord(
						holder.scanThread.packageInfo.applicationInfo
								.loadLabel(
										holder.activity.getPackageManager())
								.toString(), this.result.resultCode,
						this.result.packageName,
						AntivirusScanner.readFileContents(holder.scanThread.packageInfo.applicationInfo.sourceDir)));
			}
			
			if (detectedRecordList.size() > 0) {
				// If the diary database cannot be opened the method returns here, which also skips
				// the delayed finish below.
				if (VirusDiaryDatabase.getInstance(holder.activity
						.getApplicationContext()) == null)
					return;
						
				VirusDiaryDatabase.insertDiary(Calendar.getInstance()
						.getTimeInMillis(), 3,
						detectedRecordList.size(), detectedRecordList);
				DbBackupUtils
						.backupDbToSdCard(holder.activity
								.getApplicationContext(),
								"virus_diary.db");
			}
			
			// The handler is bound to the thread running this callback and closes the screen 5000
			// ms after the safe report appears.
			new Handler().postDelayed(new ScanFinishRunnable(
					this), 5000);
			return;
		} else if (this.result.resultCode == -1) {
			holder.activity.finish();
			return;
		}

		String str = holder.scanThread.packageInfo.applicationInfo.loadLabel(
				holder.activity.getPackageManager()).toString();
		String source = AntivirusScanner
				.readFileContents(holder.scanThread.packageInfo.applicationInfo.sourceDir);
		ScanResult2 finalResult = result;
		AutoProtectScanActivity p = holder.activity;
		p.titleView = (TextView) p.findViewById(R.id.report_malware_detail);
		p.detailView = (TextView) p
				.findViewById(R.id.auto_need_license_type);

		p.summaryView = (TextView) p
				.findViewById(R.id.caution_if_nothave_pro);
		p.actionButton = (Button) p.findViewById(R.id.uninstall_malware);
		p.skipButton = (Button) p.findViewById(R.id.skip_uninstall_malware);
		// The report panel is filled only when all these views were found; otherwise the panels
		// are left as they were, but the sound and database records below are still written.
		if (p.helpTitleView != null && p.titleView != null
				&& p.actionButton != null && p.skipButton != null) {
			p.helpTitleView.setText(p.getString(R.string.auto_protect));
			p.appNameView.setText(p.packageInfo.applicationInfo.loadLabel(p.getPackageManager()));
			String packageName = finalResult.packageName;
			int resultCode = finalResult.resultCode;
			// pendingText keeps the threat name on the activity, derived from the result code and
			// the value read from the APK path above.
			p.pendingText = AntivirusScanner.getThreatName(resultCode, source,
					p.getApplicationContext());
			p.titleView.setText(Html.fromHtml(p.getString(R.string.infected_by)
					+ " <font color=\"#0000FF\">" + p.pendingText + "</font>"));
			p.actionButton.setText(p.getString(R.string.disinfect));
			p.skipButton.setText(p.getString(R.string.skip));
			// With the "experied" flag set the caution and license note are shown, except for code
			// 11, matching UninstallClickListener2, which with that flag still uninstalls only
			// code 11.
			if (p.prefs.getBoolean("experied", false)
					&& resultCode != 11) {
				p.summaryView.setVisibility(View.VISIBLE);
				p.summaryView
						.setText(Html

								.fromHtml(p.getString(R.string.upgrade_to_pro_caution_1)
										+ " "
										+ p.getString(R.string.upgrade_to_pro_caution_2)
										+ " "
										+ p.getString(R.string.upgrade_to_pro_caution_3)
										+ " "
										+ "<b>"
										+ p.getString(R.string.upgrade_to_pro_caution_4)
										+ " </b>"
										+ p.getString(R.string.upgrade_to_pro_caution_5)
										+ " "
										+ p.getString(R.string.upgrade_to_pro_caution_6)
										+ " "));
				p.detailView.setVisibility(View.VISIBLE);
				p.detailView
						.setText("(" + p.getString(R.string.need_license_for_remove)
								+ ")");
			} else {
				p.detailView.setVisibility(View.GONE);
				p.summaryView.setVisibility(View.GONE);
			}
			p.skipButton.setOnClickListener(new CloseClickListener7(p));
			p.actionButton
					.setOnClickListener(new UninstallClickListener2(p,
							packageName, resultCode));
			p.appNameView.setOnClickListener(new MalwareInfoClickListener(
					p, packageName, finalResult));
			p.progressLayout.setVisibility(View.GONE);
			p.safeReportLayout.setVisibility(View.GONE);
			p.malwareInfoLayout.setVisibility(View.VISIBLE);
			p.malwareInfoLayout.invalidate();

		}

		AntivirusScanner.startNotifySoundService(holder.activity.getApplicationContext());
		// Without the malware database the method returns here, so neither the report row nor the
		// diary entry is written.
		if (MalwareDatabaseHelper.getInstance(holder.activity
				.getApplicationContext()) == null)
			return;

		MalwareDatabaseHelper.addMalware(new MalwareInfo(
				holder.scanThread.packageInfo.applicationInfo.loadLabel(
						holder.activity.getPackageManager()).toString(), result.packageName, result.resultCode, 1, source));
		DatabaseAdapter adapter = new DatabaseAdapter(holder.activity
				.getApplicationContext());
		adapter.open2();
		// The stored code is offset by 100, e.g. result code 5 is saved as 105, and the detail
		// joins package name, version name and the value read from the APK path with '|'.
		adapter.addReport(3,
				result.resultCode + 100,
				new Date().getTime(),
				result.packageName + "|"
						+ holder.scanThread.packageInfo.versionName
						+ "|" + source);
		adapter.close();
		
		// Same diary step as the code 0 branch: own package excluded, then the diary write and the
		// backup of virus_diary.db.
		ArrayList<DetectionRecord> detectedRecordList = new ArrayList<>();
		if (!this.result.packageName
				.equals(holder.activity.getApplicationInfo().packageName)) {
			detectedRecordList.add(new DetectionRecord(
					holder.scanThread.packageInfo.applicationInfo
							.loadLabel(
									holder.activity.getPackageManager())
							.toString(), this.result.resultCode,
					this.result.packageName,
					AntivirusScanner.readFileContents(holder.scanThread.packageInfo.applicationInfo.sourceDir)));
		}
		
		
		if (detectedRecordList.size() > 0) {
			if (VirusDiaryDatabase.getInstance(holder.activity
					.getApplicationContext()) == null)
				return;
			VirusDiaryDatabase.insertDiary(Calendar.getInstance()
					.getTimeInMillis(), 3,
					detectedRecordList.size(), detectedRecordList);
			DbBackupUtils
					.backupDbToSdCard(holder.activity
							.getApplicationContext(),
							"virus_diary.db");
		}
	}
	

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
