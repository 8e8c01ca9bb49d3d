package unnamed;

import android.content.Context;
import android.os.Environment;

import com.braverex.core.BkavApplication;
import com.braverex.setup.GetPhoneNumber;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * One-time import of old backup data, guarded by IS_LOAD_OLD_DATA; app data is initialised on
 * every run.
 */
public final class LoadOldDataRunnable implements Runnable {
	final GetPhoneNumber activity;

	public LoadOldDataRunnable(GetPhoneNumber getPhoneNumber) {
		this.activity = getPhoneNumber;
	}

	@Override
	public final void run() {
		try {
			if (!activity.prefs.getBoolean("IS_LOAD_OLD_DATA", false)) {
				final Context context = activity.getApplicationContext();

				final AppPrefs appPrefs = AppPrefs.getInstance(context);
				// Without mounted storage the file is not checked before decompressing
				boolean fileExist = true;
				final String state = Environment.getExternalStorageState();
				String appConfigFilePath = Environment
						.getExternalStorageDirectory().getAbsolutePath()
						+ "/ACME/";

				// Only with mounted storage does the path gain "Config/" and the file get checked;
				// otherwise decompression is tried on the base folder.
				if (Environment.MEDIA_MOUNTED.equals(state)) {
					appConfigFilePath += "Config/";
					fileExist = (new File(appConfigFilePath + "bl.bmm")).exists();
				}
				readBlackList: if (fileExist) {
					DatabaseAdapter database = null;
					try {
						final String outFilePath = appConfigFilePath
								+ "BlackListDecompress.txt";
						final int resultCode = FileArchiver
								.decompressFile(context,
										appConfigFilePath + "bl.bmm",
										outFilePath);
						// A result of -1 skips the blacklist but still runs the other restores
						// below.
						if (resultCode == -1) {
							break readBlackList;
						}

						final BufferedReader reader = new BufferedReader(
								new FileReader(appConfigFilePath
										+ "BlackListDecompress.txt"));

						database = new DatabaseAdapter(context);
						database.open2();

						String phoneNumber = null;
						String name = null;
						int type = 0;

						String firstItem = reader.readLine();
						int count = 0;

						int checkAllReadyPush = 0;
						// The first line may be a wap push marker instead of a number; if so it is
						// consumed and the triples start on the next line.
						if ((firstItem != null)
								&& firstItem.equals("wappushset")) {
							appPrefs.putBoolean("wap_push", true);
							checkAllReadyPush = 1;
						} else if ((firstItem != null)
								&& firstItem.equals("wappushnotset")) {
							appPrefs.putBoolean("wap_push", false);
							checkAllReadyPush = 1;
						}
						// Without a marker the first line starts the first triple of number, name
						// and type.
						if ((checkAllReadyPush == 0) && (firstItem != null)) {
							phoneNumber = firstItem;
							count++;
							name = reader.readLine();
							// A non-numeric type throws NumberFormatException, which is not caught
							// here and skips all later restores through the outer handler.
							type = Integer.parseInt(reader.readLine());

							database.addBlacklistNumber(phoneNumber, name,
									type);
							if (AppPrefs.getInstance(context).getDebugFlag(
									false)) {
								new StringBuilder().append(phoneNumber).append(";");
							}
						}

						// The remaining lines are read in groups of three; a trailing group with
						// fewer than three lines is dropped.
						int i = 0;

						while ((firstItem = reader.readLine()) != null) {

							if (i % 3 == 0) {
								phoneNumber = firstItem;
							}
							if (i % 3 == 1) {
								name = firstItem;
							}
							if (i % 3 == 2) {
								type = Integer.parseInt(firstItem);
							}
							if (i % 3 == 2) {
								database.addBlacklistNumber(phoneNumber, name,
										type);
								if (AppPrefs.getInstance(context).getDebugFlag(
										false)) {
									new StringBuilder().append(phoneNumber).append(";");
								}
								// The count goes up only once per full triple, so it equals the
								// number of entries added.
								count++;
							}
							i++;
						}

						final File f = new File(appConfigFilePath
								+ "BlackListDecompress.txt");

						if (!f.delete()) {
							if (AppPrefs.getInstance(context).getDebugFlag(
									false)) {
								BmsUtils.appendBmsLog("LOG::BackupConfig::readBlackList()::f.delete() failed");
							}
						}
						// The stored count and reader close are skipped if reading throws
						// IOException.
						appPrefs.putInt("number_blacklist", count);
						reader.close();
					} catch (final FileNotFoundException e) {
						e.printStackTrace();
					} catch (final IOException e) {
						e.printStackTrace();
					} finally {
						if (database != null) {
							database.close();
						}
					}

				}

				BackupConfig.restoreOptions(context);
				BackupConfig.restoreWordsList(context);
				BackupConfig.restoreWhiteList(context);
				BackupConfig.restoreTimeList(context);
				BackupConfig.restoreServerBlackList(context);
				BackupConfig.restoreReportSpam(context);

				try {
					final SpamDiaryDbHelper mSpamDiaryDbHelper = SpamDiaryDbHelper
							.getInstance(context);
					mSpamDiaryDbHelper.open();

					// The diary is filled only when it has no entries, so existing entries are not
					// duplicated.
					if (SpamDiaryDbHelper.getAllEntries() == null) {
						final ArrayList<DiaryEntry> diaryEntries = new ArrayList<DiaryEntry>();
						ArrayList<DiaryEntry> data = ConfigBackup
								.readSpamDiary2(context);
						// The newer diary format is tried first, then the old one, then an empty
						// list.
						if (data == null) {
							data = ConfigBackup.readSpamDiaryOld(context);
						}
						if (data == null) {
							data = diaryEntries;
						}

						data.addAll(ConfigBackup.readPrivateList(context));
						// Private list entries are merged and the whole list sorted before
						// inserting.
						Collections.sort(data, new EntryComparator());
						for (final DiaryEntry diaryEntry : data) {
							mSpamDiaryDbHelper.insertEntry(diaryEntry);
						}

					}
				} catch (final Exception e) {
				}

				// Set only after the steps above finish without an escaping exception, so a failed
				// import is retried next time.
				activity.prefs.putBoolean("IS_LOAD_OLD_DATA", true);
			}
			BkavApplication.initAppData(activity.getApplicationContext());
		} catch (final Exception e) {
			BmsUtils.appendBmsLog(activity.logTag + "onResume::error = "
					+ e.getLocalizedMessage());
		}
	}

}
