/*
 * Backs up call-filtering data to files under the external storage root's Config folder and
 * restores it. Export methods first call initFolder2, which creates the root and Config folders
 * and deletes any old copy of the target file, then write one record per line from a
 * DatabaseAdapter cursor and pass the plain file to FileArchiver.compressFile. Restore methods
 * check that the .bmm file exists and have FileArchiver.decompressFile expand it into a temporary
 * .txt beside it. They then parse that file line by line into DatabaseAdapter or preference calls,
 * delete it, and some store a count in AppPrefs. The methods share no fields; they interact only
 * through the files, the database, preferences and BmsUtils.widgetPosition.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * Static helpers that write backup files under "<root>/Config/" on external storage and restore
 * them into the database and preferences; each .bmm file goes through FileArchiver when written
 * or read.
 */
public final class BackupConfig {

	/**
	 * Returns true only when aState is mounted, aRoot and aRoot + "Config/" exist or could be
	 * created, and no old aFileName remains in Config. aRoot must end with a separator because
	 * "Config/" is appended directly. created starts true so an existing root counts as success,
	 * and it is reused for the Config step, so an existing Config folder keeps the first result.
	 */
	public static boolean initFolder2(Context context, String aState, String aRoot, String aFileName) {
		if (Environment.MEDIA_MOUNTED.equals(aState)) {
			File VendorFolder = new File(aRoot); // root backup folder
			boolean created = true;
			if (!(VendorFolder.exists())) {
				created = VendorFolder.mkdirs();
			}

			if (created) {
				String ConfigRoot = aRoot + "Config/";
				File ConfigFolder = new File(ConfigRoot); // Folder Config
				if (!(ConfigFolder.exists())) {
					created = ConfigFolder.mkdirs();
				}
				if (!created) {
					// Every log call in this class is gated by isLogEnabled(false), so failures
					// are silent when logging is off.
					if (AppPrefs.getInstance(context).isLogEnabled(false)) {
						BmsUtils.appendBmsLog("LOG::BackupConfig::initFolder()::ConfigFolder.mkdirs() failed");
					}
					return false;
				}
			} else {
				if (AppPrefs.getInstance(context).isLogEnabled(false)) {
					BmsUtils.appendBmsLog("LOG::BackupConfig::initFolder()::VendorFolder.mkdirs() failed");
				}
				return false;
			}

			String ConfigRoot = aRoot + "Config/";
			File file = new File(ConfigRoot + aFileName);
			// An existing copy must be removable, otherwise the export is skipped and false is
			// returned.
			if (file.exists()) {
				if (!file.delete()) {
					if (AppPrefs.getInstance(context).isLogEnabled(false)) {
						BmsUtils.appendBmsLog("LOG::BackupConfig::initFolder()::delete " + aFileName + " failed");
					}
					return false;
				}
			}

			return true;
		}
		return false;
	}

	/**
	 * Restores the whitelist from the backup file.
	 * 
	 * @param context the application context
	 */
	public static void restoreWhiteList(Context context) {
		String state = Environment.getExternalStorageState(); // SDCard
		// This "/Vendor/" root is the same one the export methods pass to initFolder2, so restores
		// read from where exports write.
		String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Vendor/";
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			root = root + "Config/";
			File file = new File(root + "wl.bmm");
			if (!file.exists()) {
				return;
			}
		}

		BufferedReader br = null;
		DatabaseAdapter dbHelper = null;
		String fileName = root + "WhiteListDecompress.txt";
		try {
			// decompressFile writes the plain text to fileName; a result of -1 ends the restore
			// before the database is opened.
			int result = FileArchiver.decompressFile(context, root + "wl.bmm", fileName);
			if (result == -1)
				return;

			br = new BufferedReader(new FileReader(fileName));
			dbHelper = new DatabaseAdapter(context);
			dbHelper.open2();
			String strLine = null;

			int c = 0;

			String Number = null;
			String Comment = null;
			int Type = 0;
			int numOK = 0;

			// each entry spans three lines: number, comment, type
			while ((strLine = br.readLine()) != null) {
				switch (c % 3) {
				case 0:
					Number = strLine;
					break;
				case 1:
					Comment = strLine;
					break;
				case 2:
					Type = Integer.parseInt(strLine);
					break;
				}

				// An entry is added only once its third line is read. For example, seven lines
				// give two entries, and the seventh line's number is never used. A non-numeric
				// type line throws NumberFormatException, which none of the catch clauses handles,
				// so it leaves the method after finally closes the database.
				if (c % 3 == 2) {
					dbHelper.addWhitelistNumber(Number, Comment, Type);
					numOK++;
				}

				c++;
			}

			File f = new File(fileName);
			// A failed delete is only logged; the count below is still stored.
			if (!f.delete()) {
				if (AppPrefs.getInstance(context).isLogEnabled(false)) {
					BmsUtils.appendBmsLog("LOG::BackupConfig::readWhiteList()::f.delete() failed");
				}
			}
			// numOK is the number of complete entries added, for example 2 for a seven-line file.
			AppPrefs.getInstance(context).putInt("number_whitelist", numOK);

			br.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (dbHelper != null) {
				dbHelper.close();
			}
		}
	}

	/**
	 * Restores the words list from the backup file.
	 * 
	 * @param context the application context
	 */
	public static void restoreWordsList(Context context) {
		String state = Environment.getExternalStorageState(); // SDCard
		String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Vendor/";
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			root = root + "Config/";
			File file = new File(root + "wol.bmm");
			if (!file.exists()) {
				return;
			}
		}

		BufferedReader br = null;
		DatabaseAdapter dbHelper = null;
		String fileName = root + "WordsListDecompress.txt";
		try {
			int result = FileArchiver.decompressFile(context, root + "wol.bmm", fileName);
			if (result == -1)
				return;

			br = new BufferedReader(new FileReader(fileName));
			dbHelper = new DatabaseAdapter(context);
			dbHelper.open2();
			String strLine = null;

			// numOK counts non-empty word lines only.
			int numOK = 0;
			while ((strLine = br.readLine()) != null) {
				if (strLine.length() > 0) {
					// A line starting with "maxid:" is not a word. For "maxid:42", substring(6)
					// gives "42". A malformed value throws, and the general catch swallows it,
					// ending the restore before the counts are stored.
					if (!strLine.startsWith("maxid:")) {
						dbHelper.addWord(strLine);
					} else {
						// the max id line is validated but not counted
						Integer.parseInt(strLine.substring(6));
						numOK--;
					}
					numOK++;
				}
			}

			File f = new File(fileName);
			if (!f.delete()) {
				if (AppPrefs.getInstance(context).isLogEnabled(false)) {
					BmsUtils.appendBmsLog("LOG::BackupConfig::readWordsList()::f.delete() failed");
				}
			}
			AppPrefs prefs = AppPrefs.getInstance(context);
			prefs.putInt("number_contentlist", numOK);
			// MAXRULEUPDATED is reset to 0 on every successful word restore.
			prefs.putInt("MAXRULEUPDATED", 0);

			br.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			// other errors are ignored
		} finally {
			if (dbHelper != null) {
				dbHelper.close();
			}
		}
	}

	/**
	 * Writes the server blacklist selection to the backup file.
	 * 
	 * @param context the application context
	 */
	public static void exportSelectList(Context context) {
		String state = Environment.getExternalStorageState(); // SDCARD
		String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Vendor/";
		// initFolder2 removes any old sel.bmm, so the writer below starts a new file. If storage
		// is unmounted or the folders cannot be made, nothing is written.
		boolean init = initFolder2(context, state, root, "sel.bmm");
		if (!init) {
			return;
		}
		DatabaseAdapter dbuser = null;
		PrintWriter writer = null;
		Cursor dataCursor = null;
		try {

			dbuser = new DatabaseAdapter(context);
			dbuser.open2();

			// Only column 0 of each call-rule row is written, one value per line, which is the
			// format restoreServerBlackList reads back through addCallRule.
			dataCursor = dbuser.getCallRules();
			writer = new PrintWriter(new FileWriter(root + "Config/" + "sel" + ".bmm"));
			if (dataCursor != null) {
				while (dataCursor.moveToNext()) {
					String temp = dataCursor.getString(0);
					writer.println(temp);
				}
			}
			// The flush puts the content on disk before compressFile reads it; the writer itself
			// is closed only in finally, after compression.
			writer.flush();
			// This checks the file just written, so compression runs whenever it exists.
			File file = new File(root + "Config/" + "sel.bmm");
			if (file.exists()) {
				FileArchiver.compressFile(context.getApplicationContext(), root + "Config/" + "sel" + ".bmm");
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			// other errors are ignored
		} finally {
			if (dbuser != null) {
				dbuser.close();
			}
			if (writer != null) {
				writer.close();
			}
			if (dataCursor != null) {
				dataCursor.close();
			}
		}

	}

	/**
	 * Restores the server blacklist from the backup file.
	 * 
	 * @param context the application context
	 */
	public static void restoreServerBlackList(Context context) {
		String state = Environment.getExternalStorageState(); // SDCard
		String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Vendor/";
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			root = root + "Config/";
			File file = new File(root + "sel.bmm");
			if (!file.exists()) {
				return;
			}
		}

		BufferedReader br = null;
		DatabaseAdapter dbHelper = null;
		String fileName = root + "ServerBlackListDecompress.txt";
		try {
			int result = FileArchiver.decompressFile(context, root + "sel.bmm", fileName);
			if (result == -1)
				return;

			br = new BufferedReader(new FileReader(fileName));
			dbHelper = new DatabaseAdapter(context);
			dbHelper.open2();
			String strLine = null;

			// Empty lines are skipped and every other line becomes one call rule; no count is
			// stored for this list.
			while ((strLine = br.readLine()) != null) {
				if (strLine.length() > 0) {
					dbHelper.addCallRule(strLine);
				}
			}

			File f = new File(fileName);
			if (!f.delete()) {
				if (AppPrefs.getInstance(context).isLogEnabled(false)) {
					BmsUtils.appendBmsLog("LOG::BackupConfig::readServerBlackList()::f.delete() failed");
				}
			}

			br.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			// other errors are ignored
		} finally {
			if (dbHelper != null) {
				dbHelper.close();
			}
		}
	}

	/**
	 * Restores the time schedules from the backup file.
	 * 
	 * @param context the application context
	 */
	public static void restoreTimeList(Context context) {
		String state = Environment.getExternalStorageState(); // SDCARD
		String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Vendor/";
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			root = root + "Config/";
			File file = new File(root + "tl.bmm");
			if (!file.exists()) {
				return;
			}
		}

		BufferedReader br = null;
		DatabaseAdapter dbHelper = null;
		String fileName = root + "TimeListDecompress.txt";
		try {
			int result = FileArchiver.decompressFile(context, root + "tl.bmm", fileName);
			if (result == -1)
				return;

			br = new BufferedReader(new FileReader(fileName));
			dbHelper = new DatabaseAdapter(context);
			dbHelper.open2();
			String strLine = null;

			int c = 0;
			String Number = null;
			int StartHour = 0;
			int StartMin = 0;
			int EndHour = 0;
			int EndMin = 0;

			int numOK = 0;
			// each entry spans five lines: number, start hour, start minute, end hour, end minute
			while ((strLine = br.readLine()) != null) {
				switch (c % 5) {
				case 0:
					Number = strLine;
					break;
				case 1:
					StartHour = Integer.parseInt(strLine);
					break;
				case 2:
					StartMin = Integer.parseInt(strLine);
					break;
				case 3:
					EndHour = Integer.parseInt(strLine);
					break;
				case 4:
					EndMin = Integer.parseInt(strLine);
					break;
				}

				// A block is added only when its end-minute line is read, so a trailing partial
				// entry is dropped. A non-numeric hour or minute throws NumberFormatException,
				// which is not caught here.
				if (c % 5 == 4) {
					dbHelper.addTimeBlock(Number, StartHour, StartMin, EndHour, EndMin);
					numOK++;
				}
				c++;
			}

			File f = new File(fileName);
			if (!f.delete()) {
				if (AppPrefs.getInstance(context).isLogEnabled(false)) {
					BmsUtils.appendBmsLog("LOG::BackupConfig::readTimeList()::f.delete() failed");
				}
			}

			// numberrule receives the count of complete entries added.
			AppPrefs.getInstance(context).putInt("numberrule", numOK);

			br.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (dbHelper != null) {
				dbHelper.close();
			}
		}
	}

	/**
	 * Writes the spam reports to the backup file.
	 * 
	 * @param context the application context
	 */
	public static void exportReportSpam(Context context) {
		String state = Environment.getExternalStorageState(); // SDCARD
		String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Vendor/";
		boolean init = initFolder2(context, state, root, "ReportSpam.bmm");
		if (!init) {
			return;
		}
		DatabaseAdapter dbuser = null;
		Cursor dataCursor = null;
		PrintWriter writer = null;
		try {

			dbuser = new DatabaseAdapter(context);
			dbuser.open2();

			dataCursor = dbuser.getReports();
			writer = new PrintWriter(new FileWriter(root + "Config/" + "ReportSpam" + ".bmm"));
			// Each row becomes "int;int;long;string" from columns 1 to 4, the field order
			// restoreReportSpam parses as type, slot, date and number.
			if ((dataCursor != null) && (dataCursor.getCount() > 0)) {
				while (dataCursor.moveToNext()) {
					writer.println(dataCursor.getInt(1) + ";" + dataCursor.getInt(2) + ";" + dataCursor.getLong(3) + ";" + dataCursor.getString(4));
				}
			}
			// This trailer carries BmsUtils.widgetPosition and is written even when there are no
			// reports; restoreReportSpam reads it back into the same field.
			writer.println("NumberNotPrevent:" + BmsUtils.widgetPosition);

			writer.flush();
			// Closing before compression ensures the whole file is on disk; the close in finally
			// then runs again, which PrintWriter ignores.
			writer.close();

			FileArchiver.compressFile(context, root + "Config/" + "ReportSpam" + ".bmm");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (dbuser != null) {
				dbuser.close();
			}
			if (writer != null) {
				writer.close();
			}
			if (dataCursor != null) {
				dataCursor.close();
			}
		}
	}

	/**
	 * Restores the spam reports from the backup file.
	 * 
	 * @param context the application context
	 */
	public static void restoreReportSpam(Context context) {
		String state = Environment.getExternalStorageState(); // SDCard
		String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Vendor/";
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			root = root + "Config/";
			File file = new File(root + "ReportSpam.bmm");
			if (!file.exists()) {
				return;
			}
		}

		BufferedReader br = null;
		DatabaseAdapter dbHelper = null;
		String fileName = root + "ReportSpamDecompress.txt";
		try {
			int result = FileArchiver.decompressFile(context, root + "ReportSpam.bmm", fileName);
			if (result == -1)
				return;

			br = new BufferedReader(new FileReader(fileName));
			dbHelper = new DatabaseAdapter(context);
			dbHelper.open2();
			String strLine = null;

			// date lives outside the loop, so a report line without a third ';' reuses the
			// previous report's date, or 0 if it is the first.
			long date = 0;
			int numOks = 0;
			// Only the first 100 reports are added; later report lines are skipped, but a trailer
			// placed after them is still read.
			while ((strLine = br.readLine()) != null) {
				if (strLine.length() > 0) {
					if (!strLine.startsWith("NumberNotPrevent:")) {
						if (numOks >= 100) {
							continue;
						}
						// line format: type;slot;date;number
						int start = 0;
						// For "1;2;1500;123" the first two fields give type 1 and slot 2. A line
						// with fewer than two ';' is skipped without being counted.
						int end = strLine.indexOf(';', start);
						if (end == -1) {
							continue;
						}
						int _type = Integer.parseInt(strLine.substring(start, end));

						start = end + 1;
						end = strLine.indexOf(';', start);
						if (end == -1) {
							continue;
						}
						int _slot = Integer.parseInt(strLine.substring(start, end));

						String number = "";
						start = end + 1;
						end = strLine.indexOf(';', start);
						// Without a third ';' the number stays empty and date keeps its earlier
						// value; the report is still added and counted.
						if (end != -1) {
							date = Long.parseLong(strLine.substring(start, end));
							start = end + 1;
							number = strLine.substring(start, strLine.length());
						}

						numOks++;
						dbHelper.addReport(_type, _slot, date, number);
					} else {
						int numNotPrevent = 0;
						try {
							// 17 is the length of the "NumberNotPrevent:" prefix, so
							// "NumberNotPrevent:3" sets widgetPosition to 3.
							numNotPrevent = Integer.parseInt(strLine.substring(17));
							BmsUtils.widgetPosition = numNotPrevent;
						} catch (Exception e) {
							// an invalid value is ignored
						}
					}
				}
			}

			// The cap above stops numOks at 100, so this branch runs only when exactly 100 reports
			// were added.
			if (numOks > 99) {
				dbHelper.clearReports();
			}

			File f = new File(fileName);
			if (!f.delete()) {
				if (AppPrefs.getInstance(context).isLogEnabled(false)) {
					BmsUtils.appendBmsLog("LOG::BackupConfig::readReportSpam()::f.delete() failed");
				}
			}

			br.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			// other errors are ignored

		} finally {
			if (dbHelper != null) {
				dbHelper.close();
			}
		}
	}

	/**
	 * Restores the settings from the backup file.
	 * 
	 * @param context the application context
	 */
	public static void restoreOptions(Context context) {
		// The editor is obtained before the storage checks, and it is committed separately for
		// each accepted line.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		String state = Environment.getExternalStorageState(); // SDCard
		String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Vendor/";
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			root = root + "Config/";
			File file = new File(root + "options.bmm");
			if (!file.exists()) {
				return;
			}
		}

		String fileName;
		BufferedReader br;

		try {
			fileName = root + "OptionsDecompress.txt";
			int result = FileArchiver.decompressFile(context, root + "options.bmm", fileName);
			if (result == -1)
				return;

			br = new BufferedReader(new FileReader(fileName));
			String strLine = null;

			// each line is "option::value" with a boolean value
			while ((strLine = br.readLine()) != null) {
				// Only a line that splits into exactly two parts, with a non-empty option and a
				// value of exactly "true" or "false", is applied. For example, "sound::true"
				// stores sound as true, while "sound::yes" is ignored.
				ArrayList<String> listIndex = BmsUtils.splitString(strLine, "::");
				if (listIndex != null && listIndex.size() == 2) {
					String option = listIndex.get(0);
					String value = listIndex.get(1);
					if (option != null && option.length() > 0) {
						if (value != null && (value.equals("true") || value.equals("false"))) {
							editor.putBoolean(option, Boolean.parseBoolean(value));
							// Because commit runs after every option, options read before an
							// IOException stay saved.
							editor.commit();
						}
					}
				}
			}

			File f = new File(fileName);
			if (!f.delete()) {
				if (AppPrefs.getInstance(context).isLogEnabled(false)) {
					BmsUtils.appendBmsLog("LOG::BackupConfig::readOptions()::f.delete() failed");
				}
			}

			br.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
