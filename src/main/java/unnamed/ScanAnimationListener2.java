/*
 * Builds the result screen once the scan animation has faded out. A result code other than 0 or -1
 * counts as a detection. In that case the malware report is filled in, an alert sound starts, and
 * the finding is stored in the malware database, the report table and the virus diary. Codes 0 and
 * -1 show the no-detection screen with a continue button, and only the diary entry is written. The
 * diary skips scans of this app's own package, and DbBackupUtils copies the diary database after
 * each insert.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.antivirus.PackageInstallerActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

final class ScanAnimationListener2
  implements Animation.AnimationListener
{
  final ScanTask task;
  final ScanResult2 result;
  
  ScanAnimationListener2(ScanTask scanTask, ScanResult2 scanResult)
  {
    task = scanTask;
    result = scanResult;
  }
  
  @Override
  public final void onAnimationEnd(Animation animation)
  {
    // Hidden first, so neither branch shows the animation area again.
    task.activity.animationLayout.setVisibility(View.GONE);
    if ((result.resultCode != 0) && (result.resultCode != -1))
    {
      task.scanner.packageInfo.applicationInfo.loadLabel(task.activity.getPackageManager()).toString();
      // Read once and reused for the malware name, the database record and the report; the diary
      // record reads the file again.
      String fileContents = AntivirusScanner.readFileContents(task.scanner.packageInfo.applicationInfo.sourceDir);
      PackageInstallerActivity activity = task.activity;
      ScanResult2 scanResult = result;
      activity.titleView = (TextView)activity.findViewById(R.id.report_malware_detail);
      activity.statusView = (TextView)activity.findViewById(R.id.auto_need_license_type);
      activity.detailView = (TextView)activity.findViewById(R.id.caution_if_nothave_pro);
      activity.actionButton = (Button)activity.findViewById(R.id.uninstall_malware);
      activity.skipButton = (Button)activity.findViewById(R.id.skip_uninstall_malware);
      // If any of these views is missing the report is not built, but the sound and the records
      // below still run.
      if ((activity.helpTitleView != null) && (activity.titleView != null) && (activity.actionButton != null) && (activity.skipButton != null))
      {
        activity.helpTitleView.setText(activity.getString(StringIds2.auto_protect));
        activity.appNameView.setText(activity.packageInfo.applicationInfo.loadLabel(activity.getPackageManager()));
        String packageName = scanResult.packageName;
        int resultCode = scanResult.resultCode;
        // Stored on the activity so that MoreInfoClickListener can pass the same name later.
        activity.statusText = AntivirusScanner.malwareNameForType(resultCode, fileContents);
        activity.titleView.setText(Html.fromHtml(activity.getString(StringIds2.infected_by) + " <font color=\"#0000FF\">" + activity.statusText + "</font>"));
        activity.actionButton.setText(activity.getString(StringIds2.uninstall));
        activity.skipButton.setText(activity.getString(StringIds2.continue_));
        // A true "experied" flag shows the license caution except for result code 11; 0 and 8 are
        // View.VISIBLE and View.GONE.
        if ((activity.settings.getBoolean("experied", false)) && (resultCode != 11))
        {
          activity.detailView.setVisibility(0);
          activity.detailView.setText(Html.fromHtml(activity.getString(StringIds2.upgrade_to_pro_caution_1) + " " + activity.getString(StringIds2.upgrade_to_pro_caution_2) + " " + activity.getString(StringIds2.upgrade_to_pro_caution_3) + " <b>" + activity.getString(StringIds2.upgrade_to_pro_caution_4) + " </b>" + activity.getString(StringIds2.upgrade_to_pro_caution_5) + " " + activity.getString(StringIds2.upgrade_to_pro_caution_6) + " "));
          activity.statusView.setVisibility(0);
          activity.statusView.setText("(" + activity.getString(StringIds2.need_license_for_remove) + ")");
        }
        else
        {
          activity.statusView.setVisibility(8);
          activity.detailView.setVisibility(8);
        }
        // Skip installs anyway, the action button only closes the activity, and tapping the app
        // name opens the details screen.
        activity.skipButton.setOnClickListener(new OpenInstallerClickListener(activity));
        activity.actionButton.setOnClickListener(new CloseOnClickListener2(activity));
        activity.appNameView.setOnClickListener(new MoreInfoClickListener(activity, packageName, scanResult));
        activity.progressAreaLayout.setVisibility(View.GONE);
        activity.reportSafeLayout.setVisibility(View.GONE);
        activity.malwareInfoLayout.setVisibility(View.VISIBLE);
        activity.malwareInfoLayout.invalidate();
      }
      AntivirusScanner.startNotifySoundService(task.activity.getApplicationContext());
      // When there is no database instance, the report and diary writes below are skipped as well.
      if (MalwareDatabaseHelper.getInstance(task.activity.getApplicationContext()) == null) {
        return;
      }
      MalwareDatabaseHelper.addMalware(new MalwareInfo(task.scanner.packageInfo.applicationInfo.loadLabel(task.activity.getPackageManager()).toString(), result.packageName, result.resultCode, 1, fileContents));
      DatabaseAdapter adapter = new DatabaseAdapter(task.activity.getApplicationContext());
      adapter.open();
      // The report type is the result code plus 100, so 5 becomes 105; the text joins the package
      // name, the version and the file contents with |.
      adapter.addReport(3, result.resultCode + 100, new Date().getTime(), result.packageName + "|" + task.scanner.packageInfo.versionName + "|" + fileContents);
      adapter.close();
      ArrayList<DetectionRecord> records = new ArrayList<>();
      // A scan of this app's own package adds no record, so the size check below then skips the
      // diary insert.
      if (!result.packageName.equals(task.activity.getApplicationInfo().packageName)) {
        records.add(new DetectionRecord(task.scanner.packageInfo.applicationInfo.loadLabel(task.activity.getPackageManager()).toString(), result.resultCode, result.packageName, AntivirusScanner.readFileContents(task.scanner.packageInfo.applicationInfo.sourceDir)));
      }
      if (records.size() > 0)
      {
        if (VirusDiaryDatabase.getInstance(task.activity.getApplicationContext()) == null) {
          return;
        }
        VirusDiaryDatabase.insertDiary(Calendar.getInstance().getTimeInMillis(), 3, records.size(), records);
        DbBackupUtils.backupDbToSdCard(task.activity.getApplicationContext(), "virus_diary.db");
      }
      return;
    }
    PackageInstallerActivity activity = task.activity;
    // This is a static field, so the message outlives this activity instance.
    PackageInstallerActivity.infectionMessage = activity.getString(StringIds2.infected_by) + " <font color=\"#0000FF\">MB.Cloud.RS</font>";
    activity.appNameView.setTextColor(Color.BLUE);
    activity.appNameView.setText(activity.packageInfo.applicationInfo.loadLabel(activity.getPackageManager()) + "\n" + activity.getString(StringIds2.safe_soft));
    activity.continueButton.setText(activity.getString(StringIds2.continue_));
    // Continue hands the APK to the system installer and finishes the activity.
    activity.continueButton.setOnClickListener(new ContinueClickListener(activity));
    activity.progressAreaLayout.setVisibility(View.GONE);
    activity.malwareInfoLayout.setVisibility(View.GONE);
    activity.reportSafeLayout.setVisibility(View.VISIBLE);
    activity.reportSafeLayout.invalidate();
    ArrayList<DetectionRecord> records = new ArrayList<>();
    if (!result.packageName.equals(task.activity.getApplicationInfo().packageName)) {
      records.add(new DetectionRecord(task.scanner.packageInfo.applicationInfo.loadLabel(task.activity.getPackageManager()).toString(), result.resultCode, result.packageName, AntivirusScanner.readFileContents(task.scanner.packageInfo.applicationInfo.sourceDir)));
    }
    if (records.size() > 0)
    {
      if (VirusDiaryDatabase.getInstance(task.activity.getApplicationContext()) == null) {
        return;
      }
      VirusDiaryDatabase.insertDiary(Calendar.getInstance().getTimeInMillis(), 3, records.size(), records);
      DbBackupUtils.backupDbToSdCard(task.activity.getApplicationContext(), "virus_diary.db");
    }
  }
  
  @Override
  public final void onAnimationRepeat(Animation animation) {}
  
  @Override
  public final void onAnimationStart(Animation animation) {}
}
