/*
 * Keeps a copy of an app database in a BKAV folder on external storage and copies it back when
 * needed. backupDbToSdCard writes the copy, restoreDbFromSdCard brings it back only when the local
 * file is missing or smaller, and deleteBackupDb removes it. Every method is static synchronized,
 * so they share the class lock and no two copies interleave.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DbBackupUtils {
	public static synchronized void backupDbToSdCard(Context ctx, String dbName) {
		try {
			boolean enableLog = AppPrefs.getInstance(ctx).isLogEnabled(false);

			if (enableLog) {
				BmsUtils.appendBmsLog("ERROR: BackupDBUtils::copyDBToBKAVFolder: Starting backup database...");
			}

			File dbFile = null;
			File outputFile = null;
			String pathSdcard = null;
			String pathBkavClientDir = null;

			dbFile = ctx.getDatabasePath(dbName);

			pathBkavClientDir = Environment.getExternalStorageDirectory().getAbsolutePath()
					+ File.separator + "BKAV";

			File bkavClientDir = new File(pathBkavClientDir);

			// With no database file there is nothing to back up, so the method returns before the
			// BKAV folder is created.
			if (!dbFile.exists())
				return;

			if (!bkavClientDir.exists())
				bkavClientDir.mkdirs();

			pathSdcard = Environment.getExternalStorageDirectory().getAbsolutePath()
					+ File.separator + "BKAV" + File.separator + dbName;

			outputFile = new File(pathSdcard);

			// An old backup is deleted first; even if that fails, FileOutputStream truncates the
			// target, so the new copy still replaces it.
			if (outputFile.exists()) {
				if (outputFile.delete()) {
					pathSdcard = Environment.getExternalStorageDirectory().getAbsolutePath()
							+ File.separator + "BKAV" + File.separator + dbName;

					outputFile = new File(pathSdcard);
				}
			}

			// copyFile wraps I/O errors in RuntimeException, which the catch below logs when
			// logging is on and swallows, so callers never see a failure.
			copyFile(dbFile, outputFile);
		} catch (Exception e) {
			if (AppPrefs.getInstance(ctx).isLogEnabled(false))
				BmsUtils.appendBmsLog("ERROR: BackupDBUtils::copyDBToBKAVFolder: "
						+ e.toString());
			e.printStackTrace();
		}
	}

	public static synchronized void restoreDbFromSdCard(Context ctx, String dbName) {

		/*
		 * Copies the backup from the BKAV folder on external storage into the
		 * app's databases folder when the local database is missing or smaller
		 * than the backup.
		 */

		try {
			File fileDatabase = null;
			File sdDbFile = null;
			String pathDatabase = null;
			String pathSdcardDb = null;
			String pathAppDir = null;

			pathAppDir = ctx.getFilesDir().getAbsolutePath();

			// Dropping the last six characters strips the trailing "/files", e.g.
			// /data/data/pkg/files becomes /data/data/pkg, and databases/<dbName> is appended to
			// that.
			pathDatabase = pathAppDir.substring(0, pathAppDir.length() - 6) + File.separator
					+ "databases" + File.separator + dbName;
			pathSdcardDb = Environment.getExternalStorageDirectory().getAbsolutePath()
					+ File.separator + "BKAV" + File.separator + dbName;

			sdDbFile = new File(pathSdcardDb);

			if (!sdDbFile.exists())

				return;

			fileDatabase = new File(pathDatabase);

			if (!fileDatabase.exists()) {
				copyFile(sdDbFile, fileDatabase);

				new StringBuilder("Restore ").append(dbName)
						.append(" from SDcard");

				return;
			} else {
				long databaseSize = fileDatabase.length();
				long sdDbSize = sdDbFile.length();

				// Length is the only test: e.g. a 40960-byte backup replaces a 20480-byte local
				// file, while an equal or smaller backup changes nothing.
				if (databaseSize < sdDbSize) {
					if (!fileDatabase.delete()) {
						BmsUtils.appendBmsLog("Cannot delete " + pathDatabase);
					}

					copyFile(sdDbFile, new File(pathDatabase));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static synchronized void copyFile(File fileSource, File fileDest) {
		FileOutputStream outputStream = null;
		InputStream inputStream = null;

		try {
			String sourceFile = fileSource.getAbsolutePath();

			inputStream = new FileInputStream(sourceFile);
			outputStream = new FileOutputStream(fileDest);

			// Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the loop.
			byte[] buffer = new byte[1024];

			while (true) {
				int bytesRead = inputStream.read(buffer);

				if (bytesRead > 0) {
					outputStream.write(buffer, 0, bytesRead);
				} else {
					break;
				}
			}
		} catch (FileNotFoundException e) {

			e.printStackTrace();
			throw new RuntimeException(e);
		} catch (IOException e) {
			e.printStackTrace();
			// outputStream is non-null only once the destination was opened, so a partly written
			// file is removed before rethrowing.
			if (outputStream != null)
				fileDest.delete();
			throw new RuntimeException(e);
		} finally {
			// Close failures are printed, not rethrown, so they cannot hide the original
			// exception.
			try {
				if (outputStream != null)
					outputStream.close();

				if (inputStream != null)
					inputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static synchronized void deleteBackupDb(String dbName) {
		try {
			File dbFile = null;
			dbFile = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + File.separator + "BKAV"
					+ File.separator + dbName);

			if (dbFile.exists()) {
				// A missing backup is not an error; only a failed delete of an existing file is
				// logged.
				if (!dbFile.delete()) {
					BmsUtils.appendBmsLog("BackupDBUtils::deleteDBInBkavFolder: Cannot delete database file");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
