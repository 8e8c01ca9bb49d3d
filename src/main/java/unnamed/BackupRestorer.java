/*
 * Reads the three backup files Cts.bkm, Mse.bkm and Clg.bkm from a BACKUP folder under external
 * storage, or from its SERVER subfolder when fromServer is set, and decompresses each into a
 * temporary file in the app's files directory before use. Contacts go through two vCard passes:
 * one detects the charset and one writes the contacts through VCardComposer. SMS XML is parsed by
 * SmsXmlHandler and inserted into the SMS provider, and the call log is read as fixed eight-line
 * records and inserted into CallLog. Each stage is chosen by a bit of flags and reports through
 * sendProgress, which needs a handler installed by run; callers get an instance from create and
 * then run it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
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
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Restores contacts, SMS and call log from the backup directory, in that order, on the thread that
 * runs it. Counts, the handler and the lock are static; restores run one at a time under the shared
 * lock and each installs its own handler when it starts.
 */
public final class BackupRestorer implements Runnable {
	private static int restoreType;
	/**
	 * Holds the size of the parsed SMS list, so skipped duplicates and failed inserts are still
	 * counted; it stays 0 when the SMS stage is off or decompression fails.
	 */
	public static int smsCount;
	/**
	 * Incremented once per complete eight-line call record, before its duplicate check, so it
	 * counts records read rather than rows inserted; it also serves as the per-record progress
	 * number.
	 */
	public static int callCount;
	public static int contactCount;
	/**
	 * Return codes of restoreSms and restoreCallLog; decompressFile results are compared against
	 * resultFailure there and against -1 directly in run.
	 */
	public static int resultFailure = -1;
	public static int resultSuccess = 1;
	public boolean fromServer = false;
	/**
	 * Per-instance cache from the raw backup address to its provider thread id; a lookup result of
	 * -1 is not cached, so that address is looked up again for each of its messages.
	 */
	HashMap<String, Long> threadIds = new HashMap<String, Long>();
	/**
	 * Subdirectory appended to the external storage root in run; the backup files are read from
	 * its BACKUP folder.
	 */
	private String bkavDir = File.separator + "BKAV" + File.separator;;
	private String baseDir = "";
	private String storageRoot = "";
	/**
	 * Held for the whole of run and again inside sendProgress; Java monitors are reentrant, so
	 * run's own progress calls go through, while a call from another thread waits until the
	 * restore ends.
	 */
	private static Object lock = new Object();
	/**
	 * Stage mask read by run: bit 4 selects contacts, bit 1 SMS and bit 2 the call log, and other
	 * bits are ignored; for example 5 restores contacts and SMS but not calls.
	 */
	private int flags;
	Context context;
	/**
	 * Target of every progress message; it is null until some run installs its progressHandler, so
	 * sendProgress must not be called before that.
	 */
	private static RestoreProgressHandler handler;
	private RestoreProgressHandler progressHandler;
	/**
	 * Most recently built instance; each create call replaces it.
	 */
	private static BackupRestorer instance;

	/**
	 * restoreType is stored in a static field, so the last constructed instance sets its value for
	 * all instances.
	 */
	private BackupRestorer(Context context, int recordFlags,
			RestoreProgressHandler progressHandler, int restoreType,
			boolean fromServer) {
		this.context = context;
		this.flags = recordFlags;
		this.progressHandler = progressHandler;
		BackupRestorer.restoreType = restoreType;
		this.fromServer = fromServer;
	}

	/**
	 * Synchronized on the class rather than on lock, so creating an instance does not wait for a
	 * running restore; the instance does nothing until its run is called.
	 */
	public static synchronized BackupRestorer create(Context context,
			int recordFlags, RestoreProgressHandler restoreProgress,
			int restoreType, boolean fromServer) {
		instance = new BackupRestorer(context, recordFlags, restoreProgress,
				restoreType, fromServer);
		return instance;
	}

	/**
	 * Builds one of two bundle shapes: while restore_complete is false, number_restored,
	 * type_restore and the flag; when it is true, the flag and the three per-type counts, and the
	 * first two arguments are ignored. Type codes sent in this class are 0 at start, 5, 7, 6 and 8
	 * as stages begin, 2 per SMS and 3 per call record. For example (0, 0, true, 3, 0, 5) yields
	 * restore_complete true with 3 SMS, 0 contacts and 5 calls.
	 */
	public static void sendProgress(int number_restored, int type_restore,
			boolean restore_complete, int number_sms_restored,
			int number_con_restored, int number_call_restored) {

		synchronized (lock) {
			Message msg = BackupRestorer.handler.obtainMessage();
			Bundle bundle;
			if (restore_complete == false) {
				bundle = new Bundle();
				bundle.putInt("number_restored", number_restored);
				bundle.putInt("type_restore", type_restore);
				bundle.putBoolean("restore_complete", restore_complete);
				msg.setData(bundle);
			} else {
				// send comleted progress with each type restored
				Boolean complete = restore_complete;
				bundle = new Bundle();
				bundle.putBoolean("restore_complete", complete);
				bundle.putInt("number_sms_restored", number_sms_restored);
				bundle.putInt("number_con_restored", number_con_restored);
				bundle.putInt("number_call_restored", number_call_restored);

				msg.setData(bundle);
			}
			BackupRestorer.handler.sendMessage(msg);
		}
	}

	/**
	 * Each count is reset to 0 before its stage, or when the stage is skipped, and the run ends
	 * with one completion message carrying all three counts.
	 */
	@Override
	public final void run() {
		int recordFlags = this.flags;

		synchronized (BackupRestorer.lock) {
			// Installed before the first sendProgress below, since sendProgress posts to this
			// static handler.
			BackupRestorer.handler = this.progressHandler;
			sendProgress(0, 0, false, 0, 0, 0);
			storageRoot = Environment.getExternalStorageDirectory().toString();
			baseDir = storageRoot + bkavDir;
			// Example: for a storage root of /sdcard the files are read from /sdcard, the
			// subdirectory and BACKUP/, or from its SERVER/ subfolder when fromServer is true.
			String backup_dir = baseDir + "BACKUP/";
			if (this.fromServer)
				backup_dir = baseDir + "BACKUP/SERVER/";
			if (AppPrefs.getInstance(context).isDebugEnabled(false))
				BmsUtils.appendBmsLog("RestoreRunnable::doRestore: Bat dau phuc hoi: "
						+ backup_dir);
			// Decompressed contact file, shared by both vCard passes and deleted after import.
			String tmp = context.getFilesDir() + "/decompress.vcf";
			//restore contact
			sendProgress(0, 5, false, 0, 0, 0);
			if ((recordFlags & 4) > 0) {
				if (AppPrefs.getInstance(context).isDebugEnabled(false))
					BmsUtils.appendBmsLog("RestoreRunnable::doRestore: Phuc hoi danh ba");
				sendProgress(0, 7, false, 0, 0, 0);
				// A result of -1 from decompression skips the contact import entirely and leaves
				// contactCount at 0.
				if (SmsBackup.decompressFile(context, backup_dir + "Cts.bkm",
						tmp) != -1) {
					contactCount = 0;
					Uri uri = Uri.parse("file://" + tmp);
					SmsBackup.loadContactEmails(context);
					if (AppPrefs.getInstance(context).isDebugEnabled(false))
						BmsUtils.appendBmsLog("RestoreRunnable::restoreFromVcardFile: Phuc hoi danh ba: "
								+ uri);
					// parse file
					VCardDataHandler parser = new VCardDataHandler();
					CharsetDetector charsetDetector = new CharsetDetector();
					// The first pass sends each parsed entry to both the data handler and the
					// charset detector; only the detected charset is used afterwards.
					VCardListenerList listenerList = new VCardListenerList(
							Arrays.asList( //
									new VCardListener[] { parser,
											charsetDetector }));
					// With throwErrorOnInterruption true, an interruption escapes the first pass;
					// the retry passes the detector as the parser's double-check listener and
					// swallows a second interruption.
					try {
						parseVcard(uri, "iso-8859-1", listenerList, null, true);
					} catch (VCardInterruptException e) {
						e.printStackTrace();
						try {
							parseVcard(uri, "iso-8859-1", parser,
									charsetDetector, false);
						} catch (VCardInterruptException e1) {
							e1.printStackTrace();
						}
					}
					// May be null; importVcard then parses with iso-8859-1 and builds its composer
					// with null charsets.
					String encoding = charsetDetector.getCharset();

					new ArrayList<Uri>();
					// Second full parse of the same file, this time through a composer that writes
					// the contacts; the returned Uri is not used here.
					importVcard(uri, encoding, charsetDetector);

					// Only reached when decompression succeeded, so the temporary file is removed
					// after both passes.
					File vcfRestoreTmp = new File(tmp);
					if (vcfRestoreTmp.exists())
						vcfRestoreTmp.delete();
				} else {
					contactCount = 0;
				}
			} else {
				contactCount = 0;
			}
			// restore sms
			if ((recordFlags & 1) > 0) {
				if (AppPrefs.getInstance(context).isDebugEnabled(false))
					BmsUtils.appendBmsLog("RestoreRunnable::doRestore: Phuc hoi tin nhan");
				// restoreSms overwrites this reset with the parsed message count once the XML has
				// been read.
				smsCount = 0;
				sendProgress(0, 6, false, 0, 0, 0);
				// In debug mode the provider's messages are logged both before and after the
				// restore.
				if (AppPrefs.getInstance(context).isDebugEnabled(false)) {
					logSmsEntries();
				}
				// Its return code is not checked; a failure before the XML is fully parsed leaves
				// smsCount at 0.
				restoreSms(context, backup_dir + "Mse.bkm");
				if (AppPrefs.getInstance(context).isDebugEnabled(false)) {
					logSmsEntries();
				}
			} else {
				smsCount = 0;
			}
			// restore cuoc goi
			if ((recordFlags & 2) > 0) {
				if (AppPrefs.getInstance(context).isDebugEnabled(false))
					BmsUtils.appendBmsLog("RestoreRunnable::doRestore: Phuc hoi nhat ki");
				// restoreCallLog increments callCount once per record read from Clg.bkm.
				callCount = 0;
				sendProgress(0, 8, false, 0, 0, 0);
				restoreCallLog(context, backup_dir + "Clg.bkm");
			} else {
				callCount = 0;
			}
			BackupRestoreCompleteNotifyActivity.restoredFilePath = "";
			// The only message with restore_complete true; it is sent even when every stage was
			// skipped or failed.
			sendProgress(0, 0, true, smsCount, contactCount, callCount);
		}
	}

	/**
	 * Phuc hoi danh ba
	 */
	private boolean parseVcard(Uri uri, String possibleVCardCharset,
			VCardListener vCardParser, CharsetDetector vCardParserForDoubleCheck,
			boolean throwErrorOnInterruption)
			throws VCardInterruptException {
		// contact
		final ContentResolver resolver = context.getContentResolver();
		InputStream is;
		AppPrefs appPrefs = AppPrefs.getInstance(context);
		// Tries vCard 2.1 first. On a parse error it closes the stream, reopens the Uri and
		// retries as 3.0; a second failure becomes VCardVersionException. Returns true only when
		// one parse completes, and an interruption is rethrown only when throwErrorOnInterruption
		// is true.
		try {
			is = resolver.openInputStream(uri);

			VCardParser mVCardParser = new VCardParserV21(
					vCardParserForDoubleCheck);
			// The stored value, 1 here or 2 on the 3.0 retry, is what importVcard reads to pick
			// its composer type, so it reflects the last parse attempted.
			appPrefs.putInt("VcardVersionWhenRestore", 1);
			try {
				mVCardParser.parse(is, possibleVCardCharset, vCardParser);
			} catch (VCardParseException e2) {

				e2.printStackTrace();
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// A composer may already hold partial state from the failed 2.1 attempt, so it is
				// reset before the stream is reopened and parsed as 3.0.
				if (vCardParser instanceof VCardComposer) {
					((VCardComposer) vCardParser).reset();
				}
				is = resolver.openInputStream(uri);
				try {
					VCardParser mVCardParser1 = new VCardParserV30();
					appPrefs.putInt("VcardVersionWhenRestore", 2);
					mVCardParser1.parse(is, possibleVCardCharset, vCardParser);

				} catch (VCardParseException e) {
					throw new VCardVersionException(
							"vCard with unspported version.");
				}

			} finally {
				// Closes whichever stream is current; on the retry path the first stream was
				// already closed above.
				if (is != null) {
					try {
						is.close();
					} catch (IOException e1111) {
						e1111.printStackTrace();
					}
				}
			}

			return true;
		} catch (IOException e) {
			e.getMessage();
		} catch (VCardInterruptException e) {
			if (throwErrorOnInterruption) {

				throw e;
			}
		} catch (VCardException e) {
		} catch (VCardVersionException e) {
			e.printStackTrace();

		}

		// Reached for IO errors, other vCard errors, an unsupported version, and an interruption
		// when throwErrorOnInterruption is false.
		return false;
	}

	/**
	 * Builds a composer that uses the detected charset for both of its charset arguments, attaches
	 * a collector for inserted contact Uris, and runs one more parse through parseVcard.
	 */
	private Uri importVcard(Uri uri, String charset,
			CharsetDetector charsetDetector) {
		AppPrefs appPrefs = AppPrefs.getInstance(context);

		int vcardVersion = 1;
		// A stored 1 or 2 selects one of the two composer type values; any other value, including
		// the default 0 when no parse has run, leaves 1.
		if (appPrefs.getInt("VcardVersionWhenRestore", 0) == 1)
			// vCard 2.1
			vcardVersion = -1073741824;
		else if (appPrefs.getInt("VcardVersionWhenRestore", 0) == 2)
			// vCard 3.0
			vcardVersion = -1073741823;
		VCardComposer composer = null;
		if (charset != null) {
			composer = new VCardComposer(context, charset, charset,
					vcardVersion);
		} else {
			charset = "iso-8859-1";
			composer = new VCardComposer(context, null, null, vcardVersion);
		}
		ContentResolver resolver = context.getContentResolver();
		ContactUriCollector uriCollector = new ContactUriCollector(resolver, false);
		composer.addListener(uriCollector);
		try {
			// A false result, meaning no parser completed, returns null before the collected Uris
			// are read; an interruption is logged and whatever was collected is still examined.
			if (!parseVcard(uri, charset, composer, charsetDetector, false)) {
				return null;
			}
		} catch (VCardInterruptException e) {
			e.printStackTrace();
		}

		final ArrayList<Uri> uris = uriCollector.createdUris;
		// Returns a Uri only when exactly one contact was created; a backup of three contacts
		// gives three Uris and so null.
		if (uris == null || uris.size() != 1)
			return null;
		return uris.get(0);
	}
	@TargetApi(Build.VERSION_CODES.FROYO)
	private int restoreSms(Context context, String encryptedSmsBackupFilePath) {
		Uri receivedSmsUri = Uri.parse("content://sms/sent");
		Uri smsUri = Uri.parse("content://sms");
		String tmp = context.getFilesDir() + "/decompress.xml";
		// A decompression failure returns before the XML is read, leaving smsCount unchanged.
		if (SmsBackup.decompressFile(context, encryptedSmsBackupFilePath, tmp) == BackupRestorer.resultFailure)
			return BackupRestorer.resultFailure;
		SAXParserFactory factory = SAXParserFactory.newInstance();
		boolean isDebugEnabled = AppPrefs.getInstance(context).isDebugEnabled(false);
		FileInputStream fin = null;
		try {

			fin = new FileInputStream(tmp);
			BufferedInputStream bis = new BufferedInputStream(fin);
			SAXParser parser = factory.newSAXParser();
			XMLReader xmlReader = parser.getXMLReader();
			// never load external entities referenced by the backup file
			xmlReader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});

			SmsXmlHandler smsXmlHandler = new SmsXmlHandler();
			xmlReader.setContentHandler(smsXmlHandler);
			// The whole file is parsed into smsXmlHandler.messages before any insert starts; a
			// malformed file or a bad number field aborts here with resultFailure.
			xmlReader.parse(new InputSource(bis));

			ArrayList<SmsMessage2> sms = smsXmlHandler.messages;
			ContentValues cv = new ContentValues();
			BackupRestorer.smsCount = sms.size();

			int num_progress = 0;
			ContentResolver cr = context.getContentResolver();

			// The app's own sms table is cleared first; checkDuplicates then comes from
			// getRowCount, and when that is 0 every message is inserted without an isDuplicate
			// lookup.
			SmsDatabase.getInstance(context).deleteTable("sms");
			// check sms db if having any sms -> restore not in db
			boolean checkDuplicates = (SmsDatabase.getInstance(context).getRowCount(context) != 0);
			// Debug mode adds three marker messages, one each through the sms, sent and inbox
			// Uris.
			if(isDebugEnabled){
				cv.clear();
				cv.put("address", "BKAV_TEST");
				cv.put("body", "sms");
				cr.insert(Uri.parse("content://sms"), cv);
				cv.clear();
				cv.put("address", "BKAV_TEST");
				cv.put("body", "sent");
				cr.insert(Uri.parse("content://sms/sent"), cv);
				cv.clear();
				cv.put("address", "BKAV_TEST");
				cv.put("body", "inbox");
				cr.insert(Uri.parse("content://sms/inbox"), cv);
				
			}
			
			// Walks the list from last to first while the progress number counts up; with three
			// messages, indices 2, 1 and 0 are inserted and progress reports 1, 2 and 3.
			for (int i = BackupRestorer.smsCount - 1; i >= 0; i--) {
				try {
					SmsMessage2 mSmsMessage = sms.get(i);
					num_progress++;
					sendProgress(num_progress, 2, false, 0, 0, 0);

					// Bodies are Base64 in the backup; a body that fails to decode throws, and the
					// outer catch skips that message. The decoded bytes become text with the
					// platform default charset.
					byte[] decodeValue = Base64.decode(
							mSmsMessage.body.toString().getBytes(),
							Base64.NO_WRAP);
					String bodyDecoded = new String(decodeValue);

					// If this sms is in in db -> passed
					if (checkDuplicates) {
						// A message is a duplicate when isDuplicate matches its date and address;
						// duplicates have already advanced the progress number.
						if (SmsDatabase.getInstance(context).isDuplicate(
								mSmsMessage.date, mSmsMessage.address)) {
							if (isDebugEnabled)
								BmsUtils.appendBmsLog("restoreSms: Trung tin nhan khong chen");
							continue;
						}
					}
					long threadId = 0;
					String address = mSmsMessage.address;
					if (threadIds == null) {
						threadIds = new HashMap<String, Long>();
					}
					// Thread ids are keyed by the raw address, while the address inserted below is
					// normalized.
					if (!threadIds.containsKey(address)) {
						threadId = SmsBackup.getThreadId(context, address);
						if (threadId != -1)
							threadIds.put(address, threadId);
					} else
						threadId = threadIds.get(address);
					cv.clear();
					// Any id of 0 or less, including the -1 failure result, is written as
					// thread_id 0.
					if (threadId > 0)
						cv.put("thread_id", threadId);
					else
						cv.put("thread_id", 0);
					cv.put("address",
							BmsUtils
									.normalizeNumberIfNoLetters(mSmsMessage.address));
					cv.put("body", bodyDecoded);
					cv.put("date", mSmsMessage.date);
					cv.put("person", mSmsMessage.person);
					cv.put("type", mSmsMessage.type);
					// Every restored message is marked read, whatever its state when it was backed
					// up.
					cv.put("read", true);

					try {

						Uri uri = cr.insert(smsUri, cv);
						if (isDebugEnabled)
							BmsUtils.appendBmsLog("URI BT: " + uri);
					} catch (Exception e) {
						
						if (isDebugEnabled)
							BmsUtils.appendBmsLog("Loi  0"
									+ e.getLocalizedMessage());
						// If this second insert also throws, the message is dropped with only a
						// debug log entry.
						try {

							Uri uri = cr.insert(receivedSmsUri, cv);
							if (isDebugEnabled)
								BmsUtils.appendBmsLog("URI SS: " + uri);
						} catch (Exception e1) {
							if (isDebugEnabled)
								BmsUtils.appendBmsLog("Loi 1  "
										+ e1.getLocalizedMessage());
						}
					}
				} catch (Exception exception) {
					if (isDebugEnabled)
						BmsUtils.appendBmsLog("Loi 2  "
								+ exception.getLocalizedMessage());
				}
			}
			cr.delete(Uri.parse("content://sms/conversations/-1"), null, null);
			File restoreTmp = new File(tmp);
			restoreTmp.delete();
			return BackupRestorer.resultSuccess;
		} catch (Exception e) {
			if(isDebugEnabled){
				BmsUtils.appendBmsLog("Loi  3"
					+ e.getLocalizedMessage()); 
			}
			
			e.printStackTrace();
			return BackupRestorer.resultFailure;
		} finally {
			if (fin != null) {
				try {
					fin.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// path_backupfile must be decompressed before reading
	private static int restoreCallLog(Context context, String path_backupfile) {
		// Decompresses path_backupfile itself into decompress.bmh, then reads it line by line,
		// inserting each completed record into CallLog unless an entry with the same number and
		// date already exists.
		if (AppPrefs.getInstance(context).isDebugEnabled(false)) {
			BmsUtils.appendBmsLog("RestoreRunnable::restoreCall: Phuc hoi nhat ki cuoc goi ");
		}
		BufferedReader mBufferedReader = null;
		String path = context.getFilesDir() + "/decompress.bmh";
		if (SmsBackup.decompressFile(context, path_backupfile, path) == BackupRestorer.resultFailure) {
			return BackupRestorer.resultFailure;
		}

		try {
			String line = "";
			mBufferedReader = new BufferedReader(new FileReader(path));
			String numberToInsert = null;
			long dateToInsert = 0;
			int typeToInsert = 0;
			long durationToInsert = 0;
			int newToInsert = 0;
			String nameToInsert = null;
			String numbertypeToInsert = null;
			String numberlabelToInsert = null;

			int count = 0;
			ContentResolver cr = context.getContentResolver();
			ContentValues cv = new ContentValues();
			// count is the absolute line index, so count % 8 picks the field: number, date, type,
			// duration, new, name, numbertype, numberlabel. A literal null line gives null for
			// text fields and 0 for numbers.
			while ((line = mBufferedReader.readLine()) != null) {
				switch (count % 8) {
				case 0:
					if (line.equals("null")) {
						numberToInsert = null;
					} else {
						numberToInsert = line;
					}
					break;
				case 1:

					if (line.equals("null")) {
						dateToInsert = 0;
					} else {
						// A non-numeric line throws and aborts the whole call log restore, leaving
						// earlier inserts in place.
						dateToInsert = Long.valueOf(line);
					}
					break;
				case 2:
					if (line.equals("null")) {
						typeToInsert = 0;
					} else {
						typeToInsert = Integer.valueOf(line);
					}
					break;
				case 3:
					if (line.equals("null")) {
						durationToInsert = 0;
					} else {
						durationToInsert = Long.valueOf(line);
					}
					break;
				case 4:
					if (line.equals("null")) {
						newToInsert = 0;
					} else {
						newToInsert = Integer.valueOf(line);
					}
					break;
				case 5:
					if (line.equals("null")) {
						nameToInsert = null;
					} else {
						nameToInsert = line;
					}
					break;
				case 6:
					if (line.equals("null")) {
						numbertypeToInsert = null;
					} else {
						numbertypeToInsert = line;
					}
					break;
				case 7:
					if (line.equals("null")) {
						numberlabelToInsert = null;
					} else {
						numberlabelToInsert = line;
					}
					break;
				default:
					break;
				}
				if (count % 8 == 7) {
					BackupRestorer.sendProgress(BackupRestorer.callCount,
							3, false, 0, 0, 0);
					// The progress call above used the value before this increment, so the first
					// record reports 0.
					BackupRestorer.callCount++;
					// A null number is compared as the text null through String.valueOf.
					Cursor cursor_src = cr.query(CallLog.Calls.CONTENT_URI,
							null, "number=? and date=?",
							new String[] { String.valueOf(numberToInsert),
									String.valueOf(dateToInsert) },
							null);
					// No insert happens when the query returns no cursor.
					if (cursor_src != null) {
						if (cursor_src.getCount() == 0) {
							cv.clear();
							cv.put("number", numberToInsert);
							cv.put("date", dateToInsert);
							cv.put("duration", durationToInsert);
							cv.put("type", typeToInsert);
							cv.put("new", newToInsert);
							cv.put("name", nameToInsert);
							cv.put("numbertype", numbertypeToInsert);
							cv.put("numberlabel", numberlabelToInsert);
							cr.insert(CallLog.Calls.CONTENT_URI, cv);
						}
					}
					if (cursor_src != null) {
						cursor_src.close();
					}

				}
				count++;
			}
			File restoreTmp = new File(path);
			if (restoreTmp.exists())
				restoreTmp.delete();
			// On an exception the reader is closed and the temp file deleted in finally.
			mBufferedReader.close();
			
			return BackupRestorer.resultSuccess;
		} catch (RuntimeException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (mBufferedReader != null) {
				try {
					mBufferedReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			File restoreTmp = new File(path);
			if (restoreTmp.exists())
				restoreTmp.delete();
		}
		// Only reached after an exception; the success path returns inside the try.
		return BackupRestorer.resultFailure;

	}

	/**
	 * Writes one log line per row of SmsBackup.querySms, reading columns by position 0 to 4 as
	 * address, person, date, body and type; the cursor must be non-null.
	 */
	private void logSmsEntries() {
		Cursor c = SmsBackup.querySms(context);
		int cnt = 0;
		while (c.moveToNext()) {
			cnt++;
			BmsUtils.appendBmsLog("STT " + cnt + " ADD: " + c.getString(0)
					+ " PERSI\u1eccN: " + c.getLong(1) + "DATE " + c.getLong(2)
					+ " BODY " + c.getString(3) + " TYPE " + c.getInt(4));
		}
		c.close();
	}
}
