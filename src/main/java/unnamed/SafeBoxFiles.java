/*
 * Manages a hidden vault tree on the storage volume named "internal_SDCard", with .photo, .video,
 * .file and .folder subfolders under a root found through StorageHelper. Files are moved in by
 * renaming first and falling back to copy-and-delete. They can be renamed to timestamped or
 * .bk-suffixed names, and their first 128 bytes can be scrambled or restored in place through
 * Crypto2. A whole vault file can also be decrypted with Conceal into a private temp file. Many
 * methods catch exceptions and report failure as null or false instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.util.Calendar;

public final class SafeBoxFiles {
	/**
	 * Moves each of the four vault subfolders out of loadFolder. The matching folders under
	 * toFolder are only created, because migrateFolder derives each file's destination by
	 * rewriting that file's own path.
	 */
	public static void migrateAllFolders(File loadFolder, String keyUserPhone,
			File toFolder) {
		migrateFolder(new File(loadFolder.getAbsolutePath() + "/" + ".photo"
				+ "/"), keyUserPhone, new File(toFolder.getAbsolutePath() + "/"
				+ ".photo" + "/"));
		migrateFolder(new File(loadFolder.getAbsolutePath() + "/" + ".video"
				+ "/"), keyUserPhone, new File(toFolder.getAbsolutePath() + "/"
				+ ".video" + "/"));
		migrateFolder(new File(loadFolder.getAbsolutePath() + "/" + ".file"
				+ "/"), keyUserPhone, new File(toFolder.getAbsolutePath() + "/"
				+ ".file" + "/"));
		migrateFolder(new File(loadFolder.getAbsolutePath() + "/" + ".folder"
				+ "/"), keyUserPhone, new File(toFolder.getAbsolutePath() + "/"
				+ ".folder" + "/"));
	}

	private static void migrateFolder(File loadFolder, String keyUserPhone,
			File toFolder) {
		// The target is created before the source is checked, so it appears even when there is
		// nothing to move.
		if (!toFolder.exists()) {
			toFolder.mkdirs();
		}
		if (!loadFolder.exists()) {
			return;
		}
		File[] ft = loadFolder.listFiles();
		if ((ft == null) || (ft.length <= 0))
			return;
		for (File file : ft) {
			// Replaces every occurrence of keyUserPhone + ".Vendor" in the path: with "0123",
			// "/sd/0123.Vendor/.photo/a.jpg" becomes "/sd//.VendorSafeBox/.Vendor/.photo/a.jpg". A
			// path without that text maps to itself.
			String toPath = file.getAbsolutePath().replace(
					keyUserPhone + ".Vendor", "/.VendorSafeBox/" + ".Vendor");
			moveFile(file, new File(toPath));
		}
	}

	/**
	 * Root is <volume path>/.VendorSafeBox/.Vendor. If the lookup yields null, svs.getPath()
	 * throws and null is returned.
	 */
	private static File getSafeBoxRoot(Context context) {
		File dir = null;
		try {
			StorageVolume2 svs = StorageHelper.getStorageByName(context,
					"internal_SDCard");
			dir = new File(svs.getPath() + "/.VendorSafeBox/" + "/" + ".Vendor");
		} catch (Exception e) {
			return null;
		}
		return dir;
	}

	/**
	 * Returns the .photo folder under the vault root, creating it if needed. It returns null when
	 * the root is null (the NullPointerException is caught) or when mkdirs fails; the three
	 * getters below follow the same pattern.
	 */
	public static File getPhotoDir(Context context) {
		File dir = null;
		try {
			dir = new File(getSafeBoxRoot(context).getAbsolutePath() + "/"
					+ ".photo/");
			if (dir.exists()) {
				return dir;
			}
			if (dir.mkdirs()) {
				return dir;
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}

	public static File getVideoDir(Context context) {
		File dir = null;
		try {
			dir = new File(getSafeBoxRoot(context).getAbsolutePath() + "/"
					+ ".video/");
			if (dir.exists()) {
				return dir;
			}
			if (dir.mkdirs()) {
				return dir;
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}

	public static File getFolderDir(Context context) {
		File dir = null;
		try {
			dir = new File(getSafeBoxRoot(context).getAbsolutePath() + "/"
					+ ".folder/");
			if (dir.exists()) {
				return dir;
			}
			if (dir.mkdirs()) {
				return dir;
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}

	public static File getFileDir(Context context) {
		File dir = null;
		try {
			dir = new File(getSafeBoxRoot(context).getAbsolutePath() + "/"
					+ ".file/");
			if (dir.exists()) {
				return dir;
			}
			if (dir.mkdirs()) {
				return dir;
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}

	public static String renameWithTimestamp(File file) {
		try {
			String fileName = file.getName();
			String path = "";
			// The extension is kept only when the last dot is past index 0, so ".nomedia" gets
			// none and "a.tar.gz" keeps ".gz".
			int pos = fileName.lastIndexOf(".");
			if (pos > 0) {
				path = fileName.substring(pos);
			}
			String rootPath = file.getParent();
			String name3 = Calendar.getInstance().getTimeInMillis() + "";
			// Pads the millisecond count to 13 digits, e.g. 123 becomes "0000000000123", so string
			// order of the names matches numeric order.
			if (name3.length() < 13) {
				int i = 13 - name3.length();
				for (int j = 0; j < i; j++) {
					name3 = "0" + name3;
				}
			}
			File file2 = new File(rootPath + "/" + name3 + path + ".bk");
			if (file.renameTo(file2)) {
				// Only the new file name is returned, not its path; a failed rename gives null.
				return name3 + path + ".bk";
			}
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Names already ending in ".bk" are left untouched and give false.
	 */
	public static boolean addBkSuffix(File sourceFile) {
		try {
			String fileName = sourceFile.getName();
			if (!fileName.endsWith(".bk")) {
				File file2 = new File(sourceFile.getAbsoluteFile() + ".bk");
				if (sourceFile.renameTo(file2)) {
					return true;
				}
			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	public static File removeBkSuffix(File sourceFile) {
		try {
			String fileName = sourceFile.getName();
			String path = "";
			// Cuts at the last ".bk" anywhere in the name, not only at the end: "a.bk.jpg" becomes
			// "a". A name without ".bk", or the name ".bk" itself (pos 0), is kept whole.
			int pos = fileName.lastIndexOf(".bk");
			if (pos > 0) {
				path = fileName.substring(0, pos);
			} else {
				path = fileName;
			}
			String rootPath = sourceFile.getParent();
			File file2 = new File(rootPath + "/" + path);
			if (sourceFile.renameTo(file2)) {
				return file2;
			} else {
				return null;
			}
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns the public Movies directory with a trailing slash, creating it if absent, or null if
	 * it cannot be created.
	 */
	public static String getMoviesDirPath() {
		try {
			File file = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
			if (file.exists()) {
				return file.getAbsolutePath() + "/";
			} else if (file.mkdirs()) {
				return file.getAbsolutePath() + "/";
			}
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	public static String getPicturesDirPath() {
		try {
			File file = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			if (file.exists()) {
				return file.getAbsolutePath() + "/";
			} else if (file.mkdirs()) {
				return file.getAbsolutePath() + "/";
			}
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Replaces the first 128 bytes of the file with Crypto2.encrypt of those bytes, leaving the
	 * rest of the file as it was.
	 */
	public static boolean encryptFileHeader(File file, byte[] key) {
		boolean bReturn = false;
		RandomAccessFile raf = null;
		try {
			raf = new RandomAccessFile(file, "rw");
			byte[] btContent = new byte[128];
			// Files shorter than 128 bytes fail this check and are left unchanged, with false
			// returned.
			if (raf.read(btContent, 0, 128) == 128) {
				// Encrypt
				btContent = Crypto2.encrypt(btContent, key);
				// The block is written back only when Crypto2 returns exactly 128 bytes, so the
				// file length never changes.
				if (btContent != null && btContent.length == 128) {
					// Viet noi dung len file
					raf.seek(0);
					raf.write(btContent);
					bReturn = true;
				} else {
					bReturn = false;
				}
			}
		} catch (RuntimeException ey) {
			bReturn = false;
		} catch (Exception e) {
			bReturn = false;
		} finally {
			if (raf != null) {
				try {
					raf.close();
				} catch (Exception e2) {
					// A failed close turns even a completed write into a false result.
					bReturn = false;
				}
				raf = null;
			}
		}
		return bReturn;
	}

	/**
	 * Compresses at quality 100 into memory first, then writes the bytes and replaces any existing
	 * file. An IOException from the in-memory stream is ignored.
	 */
	public static boolean saveBitmapAsJpeg(Bitmap btm, File fileOut) {
		BufferedOutputStream bos = null;
		try {
			bos = new BufferedOutputStream(new FileOutputStream(fileOut, false));
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try {
				btm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				baos.flush();
				baos.close();
			} catch (IOException e) {
			}
			bos.write(baos.toByteArray());
		} catch (IOException e) {
			return false;
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					// Returning from finally overrides the true result that would otherwise
					// follow.
					return false;
				}
				bos = null;
			}
		}
		return true;
	}

	/**
	 * Rename is tried first; when it fails, the content is copied and the source is deleted.
	 */
	public static boolean moveFile(final File oldFile, final File newFile) {
		boolean ok = oldFile.renameTo(newFile);
		if (!ok) {
			ok = SafeBoxFiles.moveFileFallback(oldFile, newFile);
		}
		return ok;
	}

	/**
	 * Overwrites newFile. A failure while copying, or while flushing and closing the streams,
	 * returns false.
	 */
	public static boolean copyFileStream(final File oldFile, final File newFile) {
		BufferedInputStream fis = null;
		BufferedOutputStream fos = null;
		try {
			fis = new BufferedInputStream(new FileInputStream(oldFile));
			fos = new BufferedOutputStream(new FileOutputStream(newFile, false));
			try {
				byte[] buffer = new byte[1024];
				int read;
				// Write only the bytes actually read in each pass
				while ((read = fis.read(buffer)) != -1) {
					fos.write(buffer, 0, read);
				}
			} catch (IOException e) {
				return false;
			}
		} catch (IOException e) {
			return false;
		} finally {
			try {
				if (fis != null)
					fis.close();
				if (fos != null) {
					fos.flush();
					fos.close();
				}
			} catch (IOException e) {
				return false;
			}
		}
		return true;
	}

	public static boolean copyFileChannel(final File oldFile, final File newFile) {
		FileInputStream fis = null;
		FileOutputStream fos = null;
		FileChannel src = null;
		FileChannel dst = null;
		boolean isSuccess = false;

		try {
			fis = new FileInputStream(oldFile);
			fos = new FileOutputStream(newFile);
			src = fis.getChannel();
			dst = fos.getChannel();
			// Copies in 50 KB chunks: each read fills the buffer, flip exposes the filled part for
			// writing, and clear resets it for the next read.
			ByteBuffer buffer = ByteBuffer.allocateDirect(50 * 1024);
			while ((src.read(buffer)) != -1) {
				// Prepare the buffer to be drained
				buffer.flip();
				// Write to the channel, may block
				dst.write(buffer);
				buffer.clear();
			}
			// Success is set only after the loop reaches end of input.
			isSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (src != null)
					src.close();
				if (dst != null)
					dst.close();
				if (fis != null)
					fis.close();
				if (fos != null)
					fos.close();
			} catch (IOException e) {
				e.printStackTrace();
				// The copy only counts once every stream closed cleanly
				isSuccess = false;
			}
		}
		return isSuccess;
	}

	/**
	 * The result reflects only the copy, so a failed delete of oldFile still returns true and
	 * leaves both files.
	 */
	public static boolean moveFileByCopy(final File oldFile, final File newFile) {
		boolean isSuccess = false;
		isSuccess = copyFileChannel(oldFile, newFile);
		if (isSuccess) {
			oldFile.delete();
		}
		return isSuccess;
	}

	/**
	 * Same as moveFileByCopy, except that any unchecked exception also gives false.
	 */
	private static boolean moveFileFallback(final File oldFile,
			final File newFile) {
		boolean isSuccess = false;
		try {
			isSuccess = copyFileChannel(oldFile, newFile);

			if (isSuccess) {
				oldFile.delete();
			}
		} catch (Exception e) {
			return false;
		}
		return isSuccess;
	}

	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * Creates the directory if needed but not the file. Returns null when external storage is not
	 * mounted.
	 */
	public static File getOrCreateFile(String directoryPath, String fileName) {
		if (isExternalStorageMounted()) {
			File dir = new File(directoryPath);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			return new File(dir + "/" + fileName);
		}
		return null;
	}

	/**
	 * Returns false both when the file is absent and when deletion fails.
	 */
	public static boolean deleteIfExists(File file) {
		if (file.exists()) {
			return file.delete();
		}
		return false;
	}

	/**
	 * Empties the .bsbtempfile folders at the external storage root and in the cache dir by
	 * passing each child to SmsBackup.deleteRecursively. The folders themselves stay, and a
	 * missing folder gives a null listing and is skipped.
	 */
	public static void clearTempFiles(Context context) {
		for (File fModuleElements : new File[] { new File(Environment
				.getExternalStorageDirectory() + "/.bsbtempfile"),
				new File(context.getCacheDir() + "/.bsbtempfile") }) {
			File[] fImageFiles = fModuleElements.listFiles();
			if (null != fImageFiles) {
				for (int i = 0; i < fImageFiles.length; i++) {
					try {
						SmsBackup.deleteRecursively(fImageFiles[i]);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Decrypts a whole vault file with Conceal, keyed by CryptoKeyProvider from userPass, into a
	 * temp file of the same name with any ".bk" suffix dropped. Returns null on an empty password,
	 * unavailable native crypto or any read error.
	 */
	public static File decryptToTempFile(final Context context,
			final File crytoFile, final String userPass) {

		if (userPass == null || userPass.length() == 0) {
			return null;
		}

		// Key generation
		Crypto crypto = new Crypto(new CryptoKeyProvider(context, userPass),
				new SystemNativeCryptoLibrary());

		// Check for whether the crypto functionality is available
		if (!crypto.isAvailable()) {
			return null;
		}
		// Tao file tam
		String fileName = crytoFile.getName();
		if (fileName.endsWith(".bk")) {
			// Drops the 3-character suffix, e.g. "a.jpg.bk" gives "a.jpg".
			fileName = fileName.substring(0, fileName.length() - 3);
		}

		// Temp copies go in the app-private directory from getDir, not in either folder that
		// clearTempFiles empties.
		File tempFile = new File(context.getDir(".bsbtempfile",
				Context.MODE_PRIVATE).getAbsolutePath()
				+ File.separator + fileName);
		// An older copy is deleted so output starts empty. A createNewFile failure is ignored
		// because the FileOutputStream below creates the file anyway.
		if (tempFile.exists())
			tempFile.delete();
		try {
			tempFile.createNewFile();
			tempFile.deleteOnExit();
		} catch (IOException e1) {
		}

		// This entity must match the one used when the file was encrypted, since Conceal binds it
		// to the ciphertext.
		Entity entity = new Entity("");
		BufferedOutputStream bos = null;
		BufferedOutputStream dstout = null;
		FileInputStream fis = null;
		InputStream inputStream = null;
		try {
			bos = new BufferedOutputStream(new FileOutputStream(tempFile));
			dstout = new BufferedOutputStream(bos);
			fis = new FileInputStream(crytoFile);
			inputStream = crypto.getCipherInputStream(fis, entity);

			byte[] buffer = new byte[8192];
			int len = 0;

			// Reading stops at the first read returning 0 or -1, where -1 marks the end of the
			// decrypted stream.
			do {
				len = inputStream.read(buffer);
				if (len > 0) {
					dstout.write(buffer, 0, len);
				}
			} while (len > 0);
			dstout.close();
			inputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
			// On failure the partly written temp file stays on disk and null is returned.
			return null;
		} finally {
			// Runs on both paths to release whatever the try left open; close errors are ignored.
			closeQuietly(dstout);
			closeQuietly(bos);
			closeQuietly(inputStream);
			closeQuietly(fis);
		}
		return tempFile;
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Inverse of encryptFileHeader: replaces the first 128 bytes with Crypto2.decrypt of them
	 * under the same length checks. Returns true only when that block was rewritten and the file
	 * closed without error.
	 */
	public static boolean decryptFileHeader(File file, byte[] key) {
		boolean bReturn = false;
		RandomAccessFile raf = null;
		try {
			raf = new RandomAccessFile(file, "rw");
			byte[] btContent = new byte[128];
			if (raf.read(btContent, 0, 128) == 128) {
				// Decrypt
				btContent = Crypto2.decrypt(btContent, key);
				if (btContent != null && btContent.length == 128) {
					// Viet noi dung len file
					raf.seek(0);
					raf.write(btContent);
					bReturn = true;
				} else {
					bReturn = false;
				}
			}
		} catch (RuntimeException ey) {
			bReturn = false;
		} catch (Exception e) {
			bReturn = false;
		} finally {
			if (raf != null) {
				try {
					raf.close();
				} catch (Exception e2) {
					bReturn = false;
				}
				raf = null;
			}
		}
		return bReturn;
	}

	/**
	 * Scales by powers of 1024 and keeps up to two decimals, so 1536 gives "1.5 Kb" and 1048576
	 * gives "1 Mb". Negative sizes fall into the first branch, e.g. "-5 byte", and Long.MAX_VALUE
	 * gives "8 Eb".
	 */
	public static String formatFileSize(long number) {
		if (number < 1024) {
			return formatNumber(number) + " byte";
		} else if (number >= 1024 && number < 1024L * 1024) {
			return formatNumber((number / 1024D)) + " Kb";
		} else if (number >= 1024L * 1024 && number < 1024L * 1024 * 1024) {
			return formatNumber(number / (1024D * 1024)) + " Mb";
		} else if (number >= 1024L * 1024 * 1024
				&& number < 1024L * 1024 * 1024 * 1024) {
			return formatNumber(number / (1024D * 1024 * 1024)) + " Gb";
		} else if (number >= 1024L * 1024 * 1024 * 1024
				&& number < 1024L * 1024 * 1024 * 1024 * 1024) {
			return formatNumber(number / (1024D * 1024 * 1024 * 1024)) + " Tb";
		} else if (number >= 1024L * 1024 * 1024 * 1024 * 1024
				&& number < 1024L * 1024 * 1024 * 1024 * 1024 * 1024) {
			return formatNumber(number / (1024D * 1024 * 1024 * 1024 * 1024))
					+ " Pb";
		} else if (number >= 1024L * 1024 * 1024 * 1024 * 1024 * 1024) {
			return formatNumber(number / (1024D * 1024 * 1024 * 1024 * 1024
					* 1024))
					+ " Eb";
		}
		return "???";
	}

	/**
	 * DecimalFormat uses the default locale, so the decimal separator may be a comma.
	 */
	private static String formatNumber(double number) {
		DecimalFormat myFormatter = new DecimalFormat("#.##");
		return myFormatter.format(number);
	}

}
