/*
 * Restores contacts, SMS and call-log entries from a ".bms" archive stored under the
 * external-storage backup folder. run() asks extractBackup to split the archive into Con.bk,
 * Sms.bk and Call.bk in a timestamped Temp subfolder, then restores each part chosen in the flag
 * mask, in the order contacts, SMS, calls. Contacts go through parseVcard then importVcard, SMS
 * through restoreSms, and calls through restoreCallLog. Progress and final totals reach the UI
 * through sendProgress, which reads the static handler and the static per-type counters. The whole
 * restore runs while holding progressLock.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.CallLog;
import android.util.Base64;

import com.braverex.backup.BackupRestoreCompleteNotifyActivity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public final class RestoreRunnable implements Runnable {

	Context context ;
	/**
	 * Shared by every instance: run() holds it for the whole restore and sendProgress takes it
	 * again, which works because Java monitors are reentrant.
	 */
	private static Object progressLock = new Object();
	/**
	 * Static totals reported in the final sendProgress call; each restore branch resets its own
	 * counter to 0 before it runs.
	 */
	public static int smsCount	= 0;
	public static int callCount = 0;
	public static int contactCount = 0;
	
	/**
	 * Return codes of restoreSms and restoreCallLog; failCode is also compared with
	 * SmsBackup.decompressFile results.
	 */
	public static int failCode = -1;
	public static int successCode = 1;
	
	/**
	 * Appended to the external-storage root to form backupFolder, which holds the "Temp" and
	 * "BACKUP/" subfolders.
	 */
	private String backupSubfolder = File.separator + "BKAV" + File.separator;
	private String backupFolder;
	private String storageRoot;
	
	/**
	 * Static, so each new instance replaces the handler and source mode used by every instance,
	 * including one already running.
	 */
	private static RestoreProgressHandler messageHandler;
	private static int sourceMode ;
	String backupName ;
	private int restoreFlags ;
	/**
	 * Maps an SMS address to its thread id for the life of this instance; created lazily in
	 * restoreSms.
	 */
	HashMap<String, Long> threadIdCache;

	/**
	 * sourceMode 1 takes backupName as a full path; any other mode names a file in the BACKUP
	 * folder. restoreFlags is the mask run() reads.
	 */
	public RestoreRunnable(Context context, String backupName, int restoreFlags, int sourceMode,
			RestoreProgressHandler messageHandler) {
		this.context = context;
		this.backupName = backupName;
		this.restoreFlags = restoreFlags;
		RestoreRunnable.sourceMode = sourceMode;
		RestoreRunnable.messageHandler = messageHandler;
	}
	
	/** truyen update cho activity cap nhat progress **/
	public static void sendProgress(int numberRestored, int typeRestore, boolean restoreComplete, int numberSmsRestored, int numberConRestored,
			int numberCallRestored) {
		// An in-progress update carries a count and a type code, while the completion update
		// carries only the three per-type totals. The receiver tells them apart by
		// "restore_complete".
		synchronized (progressLock) {
			Message msg = messageHandler.obtainMessage();
			Bundle data = new Bundle();
			if (!restoreComplete) {
				data.putInt("number_restored", numberRestored);
				data.putInt("type_restore", typeRestore);
				data.putBoolean("restore_complete", restoreComplete);
			} else {
				data.putBoolean("restore_complete", restoreComplete);
				data.putInt("number_sms_restored", numberSmsRestored);
				data.putInt("number_con_restored", numberConRestored);
				data.putInt("number_call_restored", numberCallRestored);
			}
			msg.setData(data);
			messageHandler.sendMessage(msg);
		}
	}

	/**
	 * Does nothing for a null or empty name, and skips the restore part entirely when the path
	 * lacks ".bms", having sent only the initial progress message.
	 */
	@Override
	public final void run() {
		if (backupName == null || backupName.length() <= 0)
			return;
		String path = backupName;
		int mask = restoreFlags;
		int backupMode = sourceMode;
		synchronized (progressLock) {
			boolean isLog = AppPrefs.getInstance(context).isEnabled(false);
			if (isLog ) {
				BmsUtils.appendBmsLog("RestoreRunnable::doRestore: Bat dau phuc hoi: " + path );
			}
			sendProgress(0, 0, false, 0, 0, 0);
			storageRoot = Environment.getExternalStorageDirectory().toString();
			backupFolder = storageRoot + backupSubfolder;
			// Clears any Temp folder left by an earlier run, but only when File.length() reports a
			// nonzero size for it.
			File tempDir = new File(backupFolder + "Temp");
			long fileSize = tempDir.length();
			if (fileSize > 0) {
				try {
					SmsBackup.deleteRecursively(tempDir);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (path.contains(".bms")) {
				String decompressFilepath = context.getFilesDir() + "/decompress.vcf";
				// The returned path is non-empty even when the source is missing or its header is
				// rejected; in that case the folder simply holds no parts.
				String onboardFile = extractBackup(path, backupMode);
				if (onboardFile == null || onboardFile.length() <= 0)
					return;
				// Bit 4 selects contacts, 1 selects SMS and 2 selects calls. For example, mask 5
				// restores contacts and SMS and leaves callCount at 0.
				if ((mask & 4) > 0) {
					sendProgress(0, 7, false, 0, 0, 0);
					String onboardVFilePath = onboardFile + File.separator + "Con.bk";
					if (SmsBackup.decompressFile(context, onboardVFilePath, decompressFilepath) != -1) {
						String vCardFileLabel = decompressFilepath;
						contactCount = 0;
						String filePath = vCardFileLabel;
						Uri destFile = Uri.parse("file://" + filePath);
						SmsBackup.loadContactEmails(context);

						isLog = AppPrefs.getInstance(context).isEnabled(false);
						if (isLog) {
							BmsUtils.appendBmsLog("RestoreRunnable::restoreFromVcardFile: Phuc hoi danh ba: " + destFile);
						}
						VCardDataHandler vCardDataHandler = new VCardDataHandler();
						CharsetDetector charsetDetector = new CharsetDetector();
						VCardListener listenerList = new VCardListenerList(Arrays.asList(vCardDataHandler,
								charsetDetector));
						// The first pass feeds both handlers with early detection on, so a
						// VCardInterruptException comes back here. The retry then runs
						// vCardDataHandler alone, with the detector passed to the parser instead
						// of used as a listener.
						try {
							parseVcard(destFile, "iso-8859-1", listenerList, null, true);
						} catch (VCardInterruptException e1) {
							e1.printStackTrace();
							try {
								parseVcard(destFile, "iso-8859-1", vCardDataHandler, charsetDetector, false);
							} catch (VCardInterruptException e) {
								e.printStackTrace();
							}
						}
						// importVcard parses the file again, using the charset found above and the
						// vCard version that parseVcard stored in preferences, so it must come
						// after the detection pass.
						String charsetVCardWillUse = charsetDetector.getCharset();
						List<String> accountNameList = new ArrayList<String>();
						importVcard(destFile, charsetVCardWillUse, charsetDetector);
						File f = new File(decompressFilepath);
						if (f.exists()) {
							f.delete();
						}
					} else {
						contactCount = 0;
					}
				} else {
					contactCount = 0;
				}

				// restore sms
				if ((mask & 1) > 0) {
					isLog = AppPrefs.getInstance(context).isEnabled(false);
					if (isLog) {
						BmsUtils.appendBmsLog("RestoreRunnable::doRestore: Phuc hoi tin nhan");
					}
					// When logging is enabled, logSms dumps the SMS store before and after the
					// restore so the two counts can be compared.
					smsCount = 0;
					sendProgress(0, 6, false, 0, 0, 0);
					isLog = AppPrefs.getInstance(context).isEnabled(false);
					if(isLog) logSms();
					String onboardSMSPath = onboardFile + File.separator + "Sms.bk";
					restoreSms(context, onboardSMSPath);
					isLog = AppPrefs.getInstance(context).isEnabled(false);
					if(isLog) logSms();
				} else {
					smsCount = 0;
				}

				//restore call
				if ((mask & 2) > 0) {
					// Progress type 8 marks the start of the call stage; restoreCallLog then sends
					// type 3 updates per record.
					callCount = 0;
					sendProgress(0, 8, false, 0, 0, 0);
					String onboardCallFile = onboardFile + File.separator + "Call.bk";
					restoreCallLog(context, onboardCallFile);
				} else {
					callCount = 0;
				}

				try {
					// Removes only this run's timestamped folder; the decompressed files in the
					// app's files directory are deleted by each restore step itself.
					SmsBackup.deleteRecursively(new File(onboardFile));
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The completion message reports smsCount, contactCount and callCount as they
				// stand after all selected stages.
				BackupRestoreCompleteNotifyActivity.restoredFilePath = path;
				sendProgress(0, 0, true, smsCount, contactCount, callCount);
			}
		}
	}
	
	/**
	 * Reads a 4-byte "BKAV" marker, then three big-endian ints giving the SMS, contact and call
	 * part lengths, then the three parts back to back. Each part is copied into its own file under
	 * a new Temp/<millis> folder. Returns "" only when that folder cannot be created; any other
	 * early exit or exception returns the folder path.
	 */
	private String extractBackup(String path, int backupMode) {
		String tempBackupPath = "";
		try {
			storageRoot = Environment.getExternalStorageDirectory().toString();
			backupFolder = storageRoot + backupSubfolder;
			File tempDir = new File(backupFolder + "Temp");
			if (!tempDir.exists())
				tempDir.mkdirs();
			long timeStamp = System.currentTimeMillis();
			// The current time in milliseconds names the folder, so a second folder with the same
			// name makes mkdirs() return false and the method return "".
			File unBackupDir = new File(backupFolder + "Temp" + File.separator + String.valueOf(timeStamp));
			boolean result = unBackupDir.mkdirs();
			if (result == false) {
				return "";
			}
			tempBackupPath = unBackupDir.getAbsolutePath();
			RandomAccessFile in = null;
			// Mode 1 opens backupName as given; any other mode looks for it under backupFolder +
			// "BACKUP/".
			if (backupMode == 1) {
				File file = new File(path);
				if (!file.exists()) {
					return tempBackupPath;
				}
				in = new RandomAccessFile(path, "r");
			} else {
				File file = new File(backupFolder + "BACKUP/" + path);
				if (!file.exists()) {
					return tempBackupPath;
				}
				in = new RandomAccessFile(backupFolder + "BACKUP/" + path, "r");
			}
			byte[] mark = new byte[4];
			in.read(mark, 0, 4);
			if (mark[0] != 'B' || mark[1] != 'K' || mark[2] != 'A' || mark[3] != 'V') {
				in.close();
				return tempBackupPath;
			}
			int smsLenght = in.readInt();
			int conLength = in.readInt();
			int callLength = in.readInt();
			// The sum is computed in long so that large headers cannot wrap around. For example,
			// three lengths of 2,000,000,000 would overflow an int sum, but as longs they total
			// 6,000,000,000, which exceeds any remaining size and is rejected.
			long remaining = in.length() - in.getFilePointer();
			if (smsLenght < 0 || conLength < 0 || callLength < 0
					|| (long) smsLenght + (long) conLength + (long) callLength > remaining) {
				in.close();
				return tempBackupPath;
			}
			// One buffer sized to the largest part is reused for all three. For lengths 100, 200
			// and 50 it holds 200 bytes, and reads 100, then 200, then 50 bytes in file order:
			// SMS, contacts, calls.
			byte[] buffer = new byte[Math.max(Math.max(smsLenght, callLength), conLength)];
			in.read(buffer, 0, smsLenght);
			RandomAccessFile smsOut = new RandomAccessFile(tempBackupPath + File.separator + "Sms.bk", "rw");
			smsOut.write(buffer, 0, smsLenght);
			smsOut.close();
			in.read(buffer, 0, conLength);
			RandomAccessFile conOut = new RandomAccessFile(tempBackupPath + File.separator + "Con.bk", "rw");
			conOut.write(buffer, 0, conLength);
			conOut.close();
			in.read(buffer, 0, callLength);
			RandomAccessFile callOut = new RandomAccessFile(tempBackupPath + File.separator + "Call.bk", "rw");
			callOut.write(buffer, 0, callLength);
			callOut.close();
			in.close();
			sendProgress(0, 5, false, 0, 0, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tempBackupPath;
	}
	
	/**
	 * Tries the 2.1 parser first and falls back to the 3.0 parser on a parse error, storing 1 or 2
	 * under "VcardVersionWhenRestore" for importVcard. Returns false on I/O errors, on unsupported
	 * versions and on vCard errors. A VCardInterruptException is passed to the caller only when
	 * isEarlyDetection is true.
	 */
	private boolean parseVcard(Uri uri, String charSet, VCardListener listener, CharsetDetector charsetDetector,
			boolean isEarlyDetection) throws VCardInterruptException {
		ContentResolver resolver = context.getContentResolver();
		BackupPreferences bkpPrefs = BackupPreferences.getInstance(context);
		InputStream istream = null;
		try {
			istream = resolver.openInputStream(uri);
			VCardParser parser = new VCardParserV21(charsetDetector);
			bkpPrefs.putInt("VcardVersionWhenRestore", 1);
			try {
				parser.parse(istream, charSet, listener);
			} catch (VCardParseException e) {
				e.printStackTrace();
				try {
					istream.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				if (listener instanceof VCardComposer) {
					((VCardComposer) listener).reset();
				}
				// The stream is reopened because the 2.1 attempt consumed part of it; a
				// VCardComposer listener is reset first so the 3.0 pass starts from a clean state.
				istream = resolver.openInputStream(uri);
				try {
					VCardParser parser_v30 = new VCardParserV30();
					bkpPrefs.putInt("VcardVersionWhenRestore", 2);
					parser_v30.parse(istream, charSet, listener);
				} catch (VCardParseException e1) {
					// This exception is caught by the handlers below, so the method returns false
					// rather than throwing it.
					throw new VCardVersionException("vCard with unspported version.");
				}
			}
		} catch (IOException e) {
			e.getMessage();
			return false;
		} catch (VCardException e) {
			// Outside early detection, an interrupt is treated like any other vCard failure and
			// yields false.
			if (e instanceof VCardInterruptException && isEarlyDetection) {
				throw (VCardInterruptException) e;
			}
			return false;
		} catch (VCardVersionException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (istream != null)
				try {
					istream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		return true;
	}
	
	/**
	 * Builds a VCardComposer whose contacts are written through the ContentResolver and records
	 * their URIs in a ContactUriCollector. Returns that URI only when exactly one contact was
	 * created; otherwise it returns null.
	 */
	private Uri importVcard(Uri uri, String charSet, CharsetDetector charsetDetector) {
		int vCardType;
		BackupPreferences bkpPrefs = BackupPreferences.getInstance(context);
		// Versions 1 and 2 each select their own composer type constant. Any other stored value,
		// including the default 0, selects 1.
		if (bkpPrefs.getInt("VcardVersionWhenRestore", 0) == 1) {
			vCardType = -1073741824;
		} else if (bkpPrefs.getInt("VcardVersionWhenRestore", 0) == 2) {
			vCardType = -1073741823;
		} else {
			vCardType = 1;
		}
		VCardComposer composer = null;
		if (charSet != null) {
			composer = new VCardComposer(context, charSet, charSet, vCardType);
		} else {
			charSet = "iso-8859-1";
			composer = new VCardComposer(context, null, null, vCardType);
		}
		ContentResolver resolver = context.getContentResolver();
		ContactUriCollector collector = new ContactUriCollector(resolver, true);
		composer.addListener(collector);
		try {
			if (!parseVcard(uri, charSet, composer, charsetDetector, false)) {
				return null;
			}
		} catch (VCardInterruptException e) {
			e.printStackTrace();
		}
		List<Uri> uriList = collector.createdUris;
		return ((uriList != null && uriList.size() == 1) ? uriList.get(0) : null);
	}

	/**
	 * Decompresses Sms.bk to decompress.xml, parses it with SmsXmlHandler, and inserts each
	 * message whose Base64 body decodes. Returns successCode after the loop even if individual
	 * inserts failed, and failCode when decompression or parsing fails.
	 */
	@TargetApi(8)
	private int restoreSms(Context context, String inputFilePath) {
		Uri smsSent = Uri.parse("content://sms/sent");
		Uri smsInbox = Uri.parse("content://sms");
		String decompressFilepath = context.getFilesDir() + "/decompress.xml";
		ArrayList<SmsMessage2> messages = null;
		if (SmsBackup.decompressFile(context, inputFilePath, decompressFilepath) == failCode) {
			return failCode;
		}
		SAXParserFactory spf = SAXParserFactory.newInstance();
		SAXParser sp;
		try {
			InputStream is = new BufferedInputStream(new FileInputStream(decompressFilepath));
			sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			// the backup file comes from shared storage, so external entities are not resolved
			try {
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException ignored) {
			}
			SmsXmlHandler myXMLHandler = new SmsXmlHandler();
			xr.setContentHandler(myXMLHandler);
			InputSource inStream = new InputSource(is);
			xr.parse(inStream);
			messages = myXMLHandler.messages;
			ContentValues values = new ContentValues();
			// Set to the number of parsed messages, so the final report counts messages read,
			// including those later skipped as duplicates or failed inserts.
			smsCount = messages.size();
			int result;
			ContentResolver contentResolver = context.getContentResolver();
			SmsDatabase smsDatabase = SmsDatabase.getInstance(context);
			// The row count read after deleteTable decides whether duplicate checks run at all;
			// with a count of 0 every message is inserted without checking.
			smsDatabase.deleteTable("sms");
			smsDatabase = SmsDatabase.getInstance(context);
			int smsMessageCountBeforeRestore = smsDatabase.getRowCount(context);
			boolean haveSistemSms = true;
			if (smsMessageCountBeforeRestore == 0) {
				haveSistemSms = false;
			}
			boolean isLog = AppPrefs.getInstance(context).isEnabled(false);
			// With logging enabled, one "RESTORE_TEST" row is inserted into each of the sms, sent
			// and inbox URIs before the real restore.
			if (isLog) {
				values.clear();
				values.put("address", "RESTORE_TEST");
				values.put("body", "sms");
				Uri smsresult = contentResolver.insert(Uri.parse("content://sms"), values);

				values.clear();
				values.put("address", "RESTORE_TEST");
				values.put("body", "sent");
				smsresult = contentResolver.insert(Uri.parse("content://sms/sent"), values);

				values.clear();
				values.put("address", "RESTORE_TEST");
				values.put("body", "inbox");
				smsresult = contentResolver.insert(Uri.parse("content://sms/inbox"), values);
			}
			// Walks the parsed list from last to first; count tracks successful inbox inserts only
			// and drives the type 2 progress updates.
			for (int index = smsCount - 1, count = 0; index >= 0; index--) {
				try {
					SmsMessage2 message = messages.get(index);
					// The body is stored Base64-encoded in the XML; a decode error is caught by
					// the outer per-message handler, which skips the message.
					byte rawBodyBytes[] = message.body.toString().getBytes();
					String rawBodyStr = new String(Base64.decode(rawBodyBytes, Base64.NO_WRAP));
					if (haveSistemSms) {
						smsDatabase = SmsDatabase.getInstance(context);
						// A message counts as a duplicate when the date and address match an
						// existing row, and it is skipped without being inserted.
						boolean foundMessage = smsDatabase.isDuplicate(message.date, message.address);
						if (foundMessage) {
							isLog = AppPrefs.getInstance(context).isEnabled(false);
							if (isLog) {
								BmsUtils.appendBmsLog("restoreSms: Trung tin nhan khong chen");
							}
							continue;
						}
					}
					if (threadIdCache == null) {
						threadIdCache = new HashMap<String, Long>();
					}
					long threadId;
					if (threadIdCache.containsKey(message.address))
						threadId = threadIdCache.get(message.address);
					else {
						// A lookup result of -1 is not cached, so that address is looked up again
						// for its next message.
						threadId = SmsBackup.getThreadId(context, message.address);
						if (threadId != -1)
							threadIdCache.put(message.address, threadId);
					}
					// Any thread id of 0 or below, including -1, is written as 0.
					values.clear();
					if (threadId > 0)
						values.put("thread_id", threadId);
					else
						values.put("thread_id", 0);
					values.put("address", message.address);
					values.put("body", rawBodyStr);
					values.put("date", message.date);
					values.put("person", message.person);
					values.put("type", message.type);
					values.put("read", true);

					try {
						Uri smsresult = contentResolver.insert(smsInbox, values);
						isLog = AppPrefs.getInstance(context).isEnabled(false);
						if (isLog) {
							BmsUtils.appendBmsLog("URI BT: " + smsresult);
						}
						count++;
						sendProgress(count, 2, false, 0, 0, 0);
					} catch (Exception e) {
						try {
							isLog = AppPrefs.getInstance(context).isEnabled(false);
							if (isLog) {
								BmsUtils.appendBmsLog("Loi  0" + e.getLocalizedMessage());
							}
							Uri smsresult = contentResolver.insert(smsSent, values);
							isLog = AppPrefs.getInstance(context).isEnabled(false);
							if (isLog) {
								BmsUtils.appendBmsLog("URI SS: " + smsresult);
							}
						} catch (Exception e1) {
							isLog = AppPrefs.getInstance(context).isEnabled(false);
							if (isLog) {
								BmsUtils.appendBmsLog("Loi 1  " + e1.getLocalizedMessage());
							}
						}
					}

				} catch (Exception e) {
					isLog = AppPrefs.getInstance(context).isEnabled(false);
					if (isLog) {
						BmsUtils.appendBmsLog("Loi 2  " + e.getLocalizedMessage());
					}
				}
			}
			// Runs once after all inserts, before the temporary XML file is deleted.
			contentResolver.delete(Uri.parse("content://sms/conversations/-1"), null, null);
			File f = new File(decompressFilepath);
			f.delete();
			result = successCode;
			return result;
		} catch (Exception e) {
			boolean isLog = AppPrefs.getInstance(context).isEnabled(false);
			if (isLog) {
				BmsUtils.appendBmsLog("Loi  3" + e.getLocalizedMessage());
			}
			e.printStackTrace();
		}
		return failCode;
	}

	/**
	 * Decompresses Call.bk to a text file of 8-line records (number, date, type, duration, new
	 * flag, cached name, number type, number label). It inserts a record only when no call-log row
	 * already has the same number and date. A trailing record of fewer than 8 lines is ignored.
	 */
	private static int restoreCallLog(Context context, String inputFilePath) {
		boolean isLog = AppPrefs.getInstance(context).isEnabled(false);
		if (isLog) {
			BmsUtils.appendBmsLog("RestoreRunnable::restoreCall: Phuc hoi nhat ki cuoc goi ");
		}
		String decompressPath = context.getFilesDir() + "/decompress.bmh";
		if (SmsBackup.decompressFile(context, inputFilePath, decompressPath) == failCode) {
			return failCode;
		}
		String line;
		BufferedReader br;
		try {
			br = new BufferedReader(new FileReader(decompressPath));
			line = null;
			long stt = 0;
			ContentResolver contentResolver = context.getContentResolver();
			ContentValues values = new ContentValues();
			// each record is 8 lines; the number from the first line is carried through the rest
			String number = null;
			long date = 0;
			long duration = 0;
			int type = 0;
			int cnap = 0;
			String name = null;
			String numbertype = null;
			String numberlabel = null;
			while ((line = br.readLine()) != null) {
				// The record position is stt modulo 8. For example, with lines "0901", "1700",
				// "1", "30", "0", "An", "2" and "Mobile", stt 0 reads "0901", and each later case
				// replaces line with that carried number. At stt 7, line is therefore "0901" again
				// for the query and insert.
				switch ((int) (stt % 8)) {
					case 0:
						// The literal text "null" in the number slot becomes a real null, which
						// number then carries through the record.
						if (line.equals("null")) {
							line = null;
						}
						break;
					case 1:
						if (line.equals("null")) {
							date = 0;
						} else {
							date = Long.valueOf(line);
						}
						line = number;
						break;
					case 2:
						if (line.equals("null")) {
							type = 0;
						} else {
							type = Integer.valueOf(line);
						}
						line = number;
						break;
					case 3:
						if (line.equals("null")) {
							duration = 0;
						} else {
							duration = Long.valueOf(line);
						}
						line = number;
						break;
					case 4:
						if (line.equals("null")) {
							cnap = 0;
						} else {
							cnap = Integer.valueOf(line);
						}
						line = number;
						break;
					case 5:
						if (line.equals("null")) {
							name = null;
						} else {
							name = line;
						}
						line = number;
						break;
					case 6:
						if (line.equals("null")) {
							numbertype = null;
						} else {
							numbertype = line;
						}
						line = number;
						break;
					case 7:
						if (line.equals("null")) {
							numberlabel = null;
						} else {
							numberlabel = line;
						}
						line = number;
						break;
					default:
						line = number;
						break;
				}
				// Each completed record reports callCount before incrementing it, so the first
				// update carries 0; callCount counts records read, not rows inserted.
				if (stt % 8 == 7) {
					sendProgress(callCount, 3, false, 0, 0, 0);
					callCount++;
					Cursor cursor = contentResolver.query(CallLog.Calls.CONTENT_URI, null, "number=? and date=?",
							new String[] { String.valueOf(line), String.valueOf(date) }, null);
					// A null cursor skips the insert, as does any existing row with the same
					// number and date.
					if (cursor != null && cursor.getCount() == 0) {
						values.clear();
						values.put(CallLog.Calls.NUMBER, line);
						values.put(CallLog.Calls.DATE, date);
						values.put(CallLog.Calls.DURATION, duration);
						values.put(CallLog.Calls.TYPE, type);
						// The fifth record field is written to the NEW column.
						values.put(CallLog.Calls.NEW, cnap);
						values.put(CallLog.Calls.CACHED_NAME, name);
						values.put(CallLog.Calls.CACHED_NUMBER_TYPE, numbertype);
						values.put(CallLog.Calls.CACHED_NUMBER_LABEL, numberlabel);
						contentResolver.insert(CallLog.Calls.CONTENT_URI, values);
					}
					if (cursor != null)
						cursor.close();
				}
				stt++;
				number = line;
			}
			File f = new File(decompressPath);
			if (f.exists()) {
				f.delete();
			}
			br.close();
			return successCode;
		} catch (RuntimeException e) {
			e.printStackTrace();
			return failCode;
		} catch (Exception e) {
			e.printStackTrace();
			return failCode;
		}
	}

	/**
	 * Writes the SMS count and every row to the app log; it is only called when logging is
	 * enabled.
	 */
	private void logSms() {
		Cursor cursor = SmsBackup.querySms(context);
		int count = cursor.getCount();
		BmsUtils.appendBmsLog("Số lượng SMS: " + count );
		int index = 0;
		String address;
		long person;
		long date;
		String body;
		int type;
		while (cursor.moveToNext()) {
			index++;
			// Columns are read by position, so this depends on SmsBackup.querySms returning
			// address, person, date, body and type in that order.
			address = cursor.getString(0);
			person = cursor.getLong(1);
			date = cursor.getLong(2);
			body = cursor.getString(3);
			type = cursor.getInt(4);
			BmsUtils.appendBmsLog("STT " + index + " ADD: " + address + " PERSIỌN: " + person
					+ "DATE " + date + " BODY " + body + " TYPE " + type);
		}
		cursor.close();
	}
}
