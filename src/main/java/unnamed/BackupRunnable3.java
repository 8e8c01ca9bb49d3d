/*
 * Backs up SMS messages, contacts and the call log on a worker thread, then optionally merges each
 * with an older copy, uploads it to a server and copies it to external storage. run drives the
 * whole job: it writes each enabled kind into a fresh timestamped temp folder, using backupSms,
 * backupContacts and backupCallLog. For a server save, uploadBackupFile first fetches the server's
 * copy so it can be merged before SmsBackup.uploadFile sends the result. Progress reaches the
 * caller's thread only through sendProgress messages on progressHandler. The counters and
 * appContext are static, so they are shared by every instance and overwritten by each new run.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.util.Base64;
import android.util.Xml;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.xmlpull.v1.XmlSerializer;

/**
 * Runnable that performs one full backup pass; construct it with a live Context before calling
 * run, because the static download helper reads appContext.
 */
public final class BackupRunnable3 implements Runnable {
	/**
	 * Relative folder under the external storage root; run appends "BACKUP/" to it to form
	 * backupDirPath.
	 */
	private String backupFolderName = File.separator + "BKAV" + File.separator;
	private String backupDirPath = "";
	private String externalRootPath = "";
	/**
	 * Totals found on the device for each kind, set while backing up and reset to 0 by the
	 * constructor; currentProgress is the index within the kind currently being written.
	 */
	public static int contactCount;
	public static int smsCount;
	public static int callLogCount;
	public static int currentProgress;
	/**
	 * Status codes returned by the backup and download helpers; run also compares upload statuses
	 * against the literal -1 and 1, which match these values.
	 */
	public static int RESULT_SUCCESS = 1;
	public static int RESULT_FAILED = -1;
	/**
	 * Handler owned by the calling thread; sendProgress posts every progress and completion
	 * message through it, and run posts the storage-not-mounted toast through it so the toast runs
	 * on that thread.
	 */
	BackupProgressHandler progressHandler; // ket noi tu luong con voi luong
											// cha(main)
	static Context appContext;

	/**
	 * Stores the context in the static field so the static download helper can read preferences,
	 * and zeroes the per-kind totals before a new run.
	 */
	public BackupRunnable3(Context context,BackupProgressHandler progressHandler) {
		appContext = context;
		this.progressHandler = progressHandler;
		smsCount = 0;
		contactCount = 0;
		callLogCount = 0;
	}

	/**
	 * currentType: 1-contact, 2-sms, 3-call log, 4-uploading, 5:merging
	 */
	private void sendProgress(int currentProgress, int currentType, boolean backupComplete, boolean uploadSuccess) {
		// Packs one progress update into a Bundle: the item index, the kind (1 contact, 2 SMS, 3
		// call log, 4 uploading, 5 merging) and two completion flags; a final message uses
		// backupComplete true.
		Message msg = progressHandler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putInt("number_backuped", currentProgress);
		bundle.putInt("type_backup", currentType);
		bundle.putBoolean("backup_complete", backupComplete);
		bundle.putBoolean("upload_success", uploadSuccess);
		msg.setData(bundle);

		// Each message is delivered 500 ms later rather than at once, so the receiver sees updates
		// after the work they describe has moved on.
		progressHandler.sendMessageDelayed(msg, 500);
	}

	/**
	 * ham backup danh ba ra file vcard
	 */
	private int backupContacts(Context context, String path) {
		// Both counters restart at 0, so the first progress message for contacts carries index 0;
		// SmsBackup.restoreCount is advanced in step with currentProgress.
		currentProgress = 0;
		SmsBackup.restoreCount = 0;
		VcardComposer composer = null;
		try {
			// 2.mo file dich
			FileOutputStream fileOutputStream = null;

			try {
				// If the target cannot be opened, the method returns before a composer exists, so
				// the finally block has nothing to close.
				fileOutputStream = new FileOutputStream(path);
			} catch (FileNotFoundException e) {
				if (AppPrefs.getInstance(context).isLoggingEnabled(false)) {
					BmsUtils.appendBmsLog("BackupRunnable::backupVcard:Loi:" + e.getMessage());
				}
				return RESULT_FAILED;
			}

			// 3.Khởi tạo VcardComposer để xử lý entry tiếp theo.
			composer = new VcardComposer(context);
			// The composer writes each vCard entry through this stream into the opened file.
			composer.setOutputStream(new VcardOutputStream(Objects.requireNonNull(composer), fileOutputStream)); // ghi vcard ra file

			// A failed open over the contacts table ends the backup with RESULT_FAILED; the
			// finally block still closes the composer.
			if (!composer.open(ContactsContract.Contacts.CONTENT_URI)) {
				@SuppressWarnings("unused")
				String errorMessage = composer.errorMessage;
				return RESULT_FAILED;
			}

			// Total reported to the log before any entry is written; the loop below counts entries
			// separately in currentProgress.
			contactCount = composer.getContactCount();
			if (AppPrefs.getInstance(context).isLoggingEnabled(false)) {
				BmsUtils.appendBmsLog("BackupRunnable::backupVcard::ContactInDevice: " + contactCount);
			}

			// One contact is written per pass; the first entry that fails aborts the whole contact
			// backup, leaving a partial file behind.
			while (!composer.isFinished()) {
				boolean result = composer.createOneEntry(); // thuc hien xuat thong tin contact va put vao
															// connection(composer)
				if (!result) {
					@SuppressWarnings("unused")
					String errorMessage = composer.errorMessage;
					if (AppPrefs.getInstance(context).isLoggingEnabled(false)) {
						BmsUtils.appendBmsLog("BackupRunnable::backupVcard: loi composer.createOneEntry");
					}
					return RESULT_FAILED;
				}

				// Progress is sent before incrementing, so with 3 contacts the messages carry 0, 1
				// and 2.
				sendProgress(currentProgress, 1, false, false);
				currentProgress++;
				SmsBackup.restoreCount++;
			}
		} finally {
			if (composer != null) {
				composer.close();
			}
		}

		return RESULT_SUCCESS;
	}

	/**
	 * Ham backup call log filename: file Clg.bkm
	 */
	private int backupCallLog(String path) {
		// Writes the call log as plain text with eight lines per call, in a fixed order the reader
		// must follow: number, date, type, duration, new flag, cached name, cached number type,
		// cached label.
		currentProgress = 0;
		PrintWriter pw = null;
		Cursor callResult = null;
		try {
			pw = new PrintWriter(new FileWriter(path));
			// Sorted by date descending, so the newest call comes first; with 3 calls the file
			// holds 24 lines.
			callResult = appContext.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, "date DESC");
			if (callResult != null) {
				int numberi = callResult.getColumnIndex(CallLog.Calls.NUMBER);
				int dirdatei = callResult.getColumnIndex(CallLog.Calls.DATE);
				int typei = callResult.getColumnIndex(CallLog.Calls.TYPE);
				int durationi = callResult.getColumnIndex(CallLog.Calls.DURATION);
				int newi = callResult.getColumnIndex(CallLog.Calls.NEW);
				int cachedNamei = callResult.getColumnIndex(CallLog.Calls.CACHED_NAME);
				int cachedTypei = callResult.getColumnIndex(CallLog.Calls.CACHED_NUMBER_TYPE);
				int cachedLabeli = callResult.getColumnIndex(CallLog.Calls.CACHED_NUMBER_LABEL);

				// A null cursor skips the loop and still produces an empty, flushed file with
				// RESULT_SUCCESS.
				callLogCount = callResult.getCount();

				while (callResult.moveToNext()) {
					sendProgress(currentProgress, 3, false, false);
					// PrintWriter prints a null String as the text "null", so missing numbers or
					// names still take exactly one line and keep the eight-line grouping intact.
					pw.println(callResult.getString(numberi));
					pw.println(Long.toString(callResult.getLong(dirdatei)));
					pw.println(Integer.toString(callResult.getInt(typei)));
					pw.println(Long.toString(callResult.getLong(durationi)));
					pw.println(Integer.toString(callResult.getInt(newi)));
					pw.println(callResult.getString(cachedNamei));
					pw.println(callResult.getString(cachedTypei));
					pw.println(callResult.getString(cachedLabeli));
					currentProgress++;
				}
			}
			pw.flush();
		} catch (IOException e) {
			e.printStackTrace();
			return RESULT_FAILED;
		} finally {
			if (callResult != null) {
				callResult.close();
			}
			if (pw != null) {
				pw.close();
			}
		}
		return RESULT_SUCCESS;
	}

	/**
	 * Ham backup tin nhan vao file XML filename: file Mse.bkm
	 */
	@TargetApi(Build.VERSION_CODES.FROYO)
	@SuppressWarnings("deprecation")
	private int backupSms(Context context, String path) {
		// Writes SMS messages as UTF-8 XML with one item element per message; the cursor columns 0
		// to 4 are read as address, date, type, body and read flag.
		currentProgress = 0;
		// Lay cau hinh
		PreferenceManager.getDefaultSharedPreferences(context);

		Cursor smsCursor = SmsBackup.querySms(context);
		try {
			new File(path).createNewFile();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		// With no cursor or no messages the method returns RESULT_FAILED, and run then skips both
		// the SMS upload and the SMS copy to external storage.
		if (smsCursor == null) {
			return RESULT_FAILED;
		}

		smsCount = smsCursor.getCount();
		if (AppPrefs.getInstance(context).isLoggingEnabled(false)) {
			BmsUtils.appendBmsLog("BackupRunnable::writeXmlSms::SMSinDevice: " + smsCount);
		}

		if (smsCount <= 0) {
			smsCursor.close();
			return RESULT_FAILED;
		}

		// The cursor is positioned once here and advanced at the end of each loop pass, so the
		// loop runs exactly smsCount times.
		smsCursor.moveToFirst();

		File xmlFile = new File(path);
		// Create file
		try {
			xmlFile.createNewFile();
		} catch (IOException e1) {
			if (AppPrefs.getInstance(context).isLoggingEnabled(false)) {
				BmsUtils.appendBmsLog("BackupRunnable::writeXmlSms: Loi create file XML");
			}
			smsCursor.close();
			return RESULT_FAILED;
		}

		FileOutputStream fileout = null;
		try {
			fileout = new FileOutputStream(xmlFile);
		} catch (FileNotFoundException e) {
			smsCursor.close();
			return RESULT_FAILED;
		}

		XmlSerializer serializer = Xml.newSerializer();
		try {
			serializer.setOutput(fileout, "UTF-8");
			// Standalone is true in the XML declaration.
			serializer.startDocument(null, Boolean.valueOf(true));

			serializer.startTag(null, SmsBackup.xmlRootTag);

			// currentProgress is set from the loop index before the message is sent, so the first
			// SMS message also carries 0.
			for (int i = 0; i < smsCount; i++) {
				currentProgress = i;
				sendProgress(currentProgress, 2, false, false);
				serializer.startTag(null, SmsBackup.xmlItemTag);

				// address
				String number = smsCursor.getString(0);
				// A null address closes the item at once, leaving an empty item element while the
				// document stays well formed.
				if (number == null) {
					serializer.endTag(null, SmsBackup.xmlItemTag);
				} else {
					// The address is normalised by BmsUtils before it is written.
					number = BmsUtils.normalizeNumberIfNoLetters(number);
					serializer.startTag(null, SmsBackup.xmlAddressTag);
					serializer.text(number);
					serializer.endTag(null, SmsBackup.xmlAddressTag);

					// date
					Long date = smsCursor.getLong(1);
					if (date == null) {
						serializer.endTag(null, SmsBackup.xmlItemTag);
					} else {
						serializer.startTag(null, SmsBackup.xmlDateTag);
						serializer.text(Long.toString(date));
						serializer.endTag(null, SmsBackup.xmlDateTag);

						// type
						Long type = smsCursor.getLong(2);
						if (type == null) {
							serializer.endTag(null, SmsBackup.xmlItemTag);
						} else {
							serializer.startTag(null, SmsBackup.xmlTypeTag);
							serializer.text(Long.toString(type));
							serializer.endTag(null, SmsBackup.xmlTypeTag);

							// body
							String body = smsCursor.getString(3);
							if (body == null) {
								serializer.endTag(null, SmsBackup.xmlItemTag);
							} else {
								serializer.startTag(null, SmsBackup.xmlBodyTag);
								// The body is stored as Base64 of its UTF-8 bytes with NO_WRAP, so
								// line breaks and markup characters in the message cannot disturb
								// the XML.
								serializer.text(Base64.encodeToString(body.getBytes("UTF-8"), Base64.NO_WRAP));
								serializer.endTag(null, SmsBackup.xmlBodyTag);

								// read
								Integer read = smsCursor.getInt(4);
								if (read == null) {
									serializer.endTag(null, SmsBackup.xmlItemTag);
								} else {
									serializer.startTag(null, SmsBackup.xmlReadTag);
									serializer.text(Integer.toString(read));
									serializer.endTag(null, SmsBackup.xmlReadTag);

									serializer.endTag(null, SmsBackup.xmlItemTag);
								}
							}
						}
					}

				}
				// Next
				smsCursor.moveToNext();
			}
			// On success the cursor is closed before the root element is ended and the stream
			// closed; any exception while writing closes both and returns RESULT_FAILED.
			smsCursor.close();

			serializer.endTag(null, SmsBackup.xmlRootTag);
			serializer.endDocument();
			serializer.flush();
			fileout.close();
		} catch (Exception e) {
			smsCursor.close();
			try {
				fileout.close();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
			return RESULT_FAILED;
		}
		if (AppPrefs.getInstance(context).isLoggingEnabled(false)) {
			BmsUtils.appendBmsLog("BackupRunnable::writeXmlSms: Ket thuc backup tin nhan");
		}
		return RESULT_SUCCESS;
	}


	/**
	 * Tai ban backup tren server ve localTargetFolder + fileToUpload
	 *
	 * @param typeUploadList : sms, contact, calllog
	 * @return RESULT_FAILED when the server copy could not be read, so it is not mistaken for no copy
	 */
	@TargetApi(Build.VERSION_CODES.FROYO)
	@SuppressWarnings("deprecation")
	private static int uploadBackupFile(String fileToUpload, String typeUploadList, String localTargetFolder) {
		// Despite its name, this posts the account credentials and the file name to the server and
		// saves the server's stored copy locally; run calls it only when merging.
		AppPrefs appPref = AppPrefs.getInstance(appContext);

		try {
			List<ResponseEntry> entries = null;
			BasicCookieStore cookieStore = new BasicCookieStore();
			HttpContext localContext = new BasicHttpContext();
			// A fresh cookie store is used for each call, so no session is carried between
			// downloads.
			localContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
			List<NameValuePair> paramList = new ArrayList<NameValuePair>();
			// Credentials come from AppPrefs, and an empty string is sent when a key is absent.
			paramList.add(new BasicNameValuePair("username", appPref.getString("HavePhoneNumber", "")));
			paramList.add(new BasicNameValuePair("password", appPref.getString("MD5Pass", "")));
			paramList.add(new BasicNameValuePair("filename", fileToUpload));
			paramList.add(new BasicNameValuePair("typebak", typeUploadList));

			// The endpoint is decrypted only the first time and then cached in
			// ServerConfig.backupDownloadUrl, so later calls reuse it.
			if (ServerConfig.backupDownloadUrl == null) {
				String url = "lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuHDtBJ3zSJ++TyPFamP8XjpMcdHChcwnMJdu5lfsZTvVQ==";
				ServerConfig.backupDownloadUrl = StringCipher.decrypt(url);
			}
			HttpPost httpPost = new HttpPost(ServerConfig.backupDownloadUrl);

			HttpEntity entity = new UrlEncodedFormEntity(paramList, HTTP.UTF_8);
			httpPost.setEntity(entity);
			httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");

			HttpClient httpclient = new DefaultHttpClient();
			HttpResponse response;
			try {
				response = httpclient.execute(httpPost, localContext);

				HttpEntity resEntity = response.getEntity();
				int status = response.getStatusLine().getStatusCode();

				InputStream inputStream = resEntity.getContent();
				String xmlString = BmsUtils.readStream(inputStream);
				inputStream.close();
				// The response body is parsed into entries; an empty list leaves no file on disk
				// and still returns RESULT_SUCCESS, so run then compresses only the local data.
				entries = ServerResponseParser.parse(xmlString);

				if (entries.isEmpty()) {

				} else {
					for (int i = 0; i < entries.size(); i++) {
						try {
							// Each entry value is Base64-decoded and written to the same path, so
							// when several entries arrive only the last one stays on disk.
							byte[] bytes = Base64.decode(entries.get(i).value, 0);

							// save
							File f = new File(localTargetFolder + fileToUpload);
							// The path is joined without a separator: a folder argument of
							// ".../sv" gives ".../svMse.bkm", which is the name run checks
							// afterwards.
							if (f.exists()) {
								f.delete();
								String filePath = localTargetFolder + fileToUpload;
								FileOutputStream fos = new FileOutputStream(filePath);
								fos.write(bytes);
								fos.close();
							} else {
								String filePath = localTargetFolder + fileToUpload;
								FileOutputStream fos = new FileOutputStream(filePath);
								fos.write(bytes);
								fos.close();
							}
						} catch (Exception e) {
							e.printStackTrace();
							return RESULT_FAILED;
						}
					}
				}

			} catch (ClientProtocolException e) {
				e.printStackTrace();
				return RESULT_FAILED;
			} catch (IOException e) {
				e.printStackTrace();
				return RESULT_FAILED;
			} finally {
				// The connection manager is shut down whether the request succeeded or failed.
				httpclient.getConnectionManager().shutdown();
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return RESULT_FAILED;
		} catch (IllegalStateException e) {
			e.printStackTrace();
			return RESULT_FAILED;
		}
		return RESULT_SUCCESS;
	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	@SuppressWarnings("deprecation")
	@Override
	public final void run() {
		if (AppPrefs.getInstance(appContext).isLoggingEnabled(false)) {
			BmsUtils.appendBmsLog("BackupRunnable::generalBackup: Bat dau sao luu ");
		}

		String tempFilesPath = "";
		try {
			// Start backup
			externalRootPath = Environment.getExternalStorageDirectory().toString();
			// With the external storage root at "/sdcard" this gives "/sdcard" + backupFolderName
			// + "BACKUP/", and every saved file is appended to it directly.
			backupDirPath = externalRootPath + backupFolderName + "BACKUP" + "/";

			// The last-backup time is recorded before the storage check, so even a run that stops
			// at the mount check updates it.
			AppPrefs.getInstance(appContext).putLong("last_time_backup", System.currentTimeMillis()); // update
																										// thoi
																										// gian backup
																										// lan cuoi
			SmsBackup.statusMessage = backupDirPath;

			String state = Environment.getExternalStorageState();
			// Without mounted external storage the toast is shown on the handler's thread and a
			// completion message with upload failure is sent, ending the run.
			if (false == Environment.MEDIA_MOUNTED.equals(state)) {
				progressHandler.post(new Runnable() {
					@Override
					public void run() {
						BmsUtils.showToast(appContext, appContext.getString(StringResourceIds3.sdcard_not_mounting));
					}
				});
				sendProgress(1, 1, true, false);
				return;
			}

			// Kiem tra va tao thu muc luu backup neu can thiet
			File backupDir = new File(backupDirPath);
			if (backupDir.exists() == false) {
				backupDir.mkdirs();
			}

			// Tao thu muc tam
			File tempFolder = new File(backupDirPath + "Temp");
			if (tempFolder.exists() == false) {
				tempFolder.mkdirs();
			}
			// Each run works in its own folder named by the current time in milliseconds; if
			// mkdirs fails, tempFilesPath stays empty and the catch block skips the cleanup.
			File tempFile = new File(backupDirPath + "Temp" + File.separator + String.valueOf(System.currentTimeMillis()));
			if (tempFile.mkdirs()) {
				tempFilesPath = tempFile.getAbsolutePath(); // > SDCARD/BKAV/BACKUP/Temp/124381938...
			}

			if (AppPrefs.getInstance(appContext).isLoggingEnabled(false)) {
				BmsUtils.appendBmsLog("BackupRunnable::generalBackup:duong dan thu muc backup: " + backupDirPath);
			}

			// start backup sms > Mse.bkm, neu bat tinh nang trong option

			int smsResult = RESULT_FAILED;
			// SMS backup runs only when enabled; smsResult starts as failed, so a disabled SMS
			// backup also blocks the SMS upload and SMS save later.
			if (BackupPreferences.getInstance(appContext).getBoolean("backup_sms", false)) {
				String smsBackupFile = tempFilesPath + File.separator + "Mse.bkm";

				sendProgress(currentProgress, 2, false, false);

				if (AppPrefs.getInstance(appContext).isLoggingEnabled(false)) {
					BmsUtils.appendBmsLog("BackupRunnable::generalBackup:Tien hanh backup SMS:");
				}
				smsResult = backupSms(appContext, smsBackupFile);
			}

			// Start backup contact > Cts.bkm, neu bat tinh nang trong option
			if (BackupPreferences.getInstance(appContext).getBoolean("backup_contact", false)) {
				String contBackupFile = tempFilesPath + File.separator + "Cts.bkm";

				BmsUtils.appendBmsLog("SDCARD: " + backupDirPath);

				sendProgress(currentProgress, 1, false, false);

				if (AppPrefs.getInstance(appContext).isLoggingEnabled(false)) {
					BmsUtils.appendBmsLog("BackupRunnable::generalBackup:Tien hanh backup Contact:");
				}
				// The contact result is not checked, so later steps run for contacts whenever the
				// preference is set.
				backupContacts(appContext, contBackupFile);

			}

			// Start backup Calllog > Clg.bkm, neu bat tinh nang trong option
			if (BackupPreferences.getInstance(appContext).getBoolean("backup_callog", false)) {
				String callBackupFile = tempFilesPath + File.separator + "Clg.bkm";

				BmsUtils.appendBmsLog("SDCARD: " + backupDirPath);

				sendProgress(currentProgress, 3, false, false);

				if (AppPrefs.getInstance(appContext).isLoggingEnabled(false)) {
					BmsUtils.appendBmsLog("BackupRunnable::generalBackup:Tien hanh backup Call Log:");
				}
				backupCallLog(callBackupFile);
			}

			// Merging defaults to on; when on, each kind is combined with the server copy and with
			// the existing external storage copy before being saved.
			boolean mergeData = BackupPreferences.getInstance(appContext).getBoolean("backup_mergedata",true);

			if (mergeData)
			{
				sendProgress(0, 5, false, false); // 1-contact, 2-sms, 3-call log, 4-uploading, 5:merging
			}

			// tao thu muc upload
			File uploadFilesPath = new File(tempFilesPath + File.separator + "upload");
			uploadFilesPath.mkdirs();

			// Upload to server
			int uploadStatusSms = 1;
			int uploadStatusCts = 1;
			int uploadStatusCalllog = 1;
			if (BackupPreferences.getInstance(appContext).getBoolean("SaveFileInServer", false)) {
				if (BmsUtils.isNetworkConnected(appContext)) {
					if (AppPrefs.getInstance(appContext).isLoggingEnabled(false)) {
						BmsUtils.appendBmsLog("BackupRunnable::generalBackup:Backup len server co mang:");
					}
					// Upload sms
					if (smsResult == RESULT_SUCCESS && BackupPreferences.getInstance(appContext).getBoolean("backup_sms", false)) {
						if (AppPrefs.getInstance(appContext).isLoggingEnabled(false)) {
							BmsUtils.appendBmsLog("BackupRunnable::generalBackup:Sao luu tin nhan len serrver");
						}
						String smsSaveHere = tempFilesPath + File.separator + "Mse.bkm"; // Backup/Temp/12341/Mse.bkm
						String smsOfUploadFile = tempFilesPath + File.separator + "upload" + File.separator + "Mse.bkm"; // Backup/Temp/12341/upload/Mse.bkm
						String smsSvdir = tempFilesPath + File.separator + "sv"; // Backup/Temp/12341/sv
						 if (mergeData) // neu chon merge data
						{
							// A failed fetch leaves the status at RESULT_FAILED, which skips the
							// upload below and makes the final message report failure.
							uploadStatusSms = uploadBackupFile("Mse.bkm", SmsBackup.smsType, smsSvdir);
							String svSmsFile = smsSvdir + "Mse.bkm"; // file tai ve tu server
							// A missing or empty server file means there is nothing to merge, so
							// the new temp file is compressed straight into the upload path.
							if (new File(svSmsFile).exists() && new File(svSmsFile).length() > 0) {
								// giai nen file tai ve tu server
								SmsBackup.decompressFile(appContext, svSmsFile, null);
								// gop smsSaveHere va svSmsFile > len smsOfUploadFile
								BackupMerger.mergeSms(smsSaveHere, svSmsFile, smsOfUploadFile);
								// nen smsOfUploadFile
								SmsBackup.compressFile(appContext, smsOfUploadFile, null);
							} else
							{
								// Here the source and target differ, while the merged file above
								// is compressed with a null target.
								SmsBackup.compressFile(appContext, smsSaveHere, smsOfUploadFile);
							}
						}
						else // neu khong chon merge data
						{
							// nen smsSaveHere vao smsOfUploadFile
							SmsBackup.compressFile(appContext, smsSaveHere, smsOfUploadFile);
						}

						sendProgress(0, 4, false, false); // 1-contact, 2-sms, 3-call log, 4-uploading, 5:merging
						// The upload runs only when the fetch succeeded or merging is off, and its
						// status replaces the fetch status.
						if (uploadStatusSms == RESULT_SUCCESS)
							uploadStatusSms = SmsBackup.uploadFile(appContext, smsOfUploadFile, SmsBackup.smsType);
						if (AppPrefs.getInstance(appContext).isLoggingEnabled(false)) {
							BmsUtils.appendBmsLog("BackupRunnable::generalBackup:Upload tin nhan:" + uploadStatusSms);
						}
					}
					// Ket thuc upload sms
					// Upload danh ba
					if (BackupPreferences.getInstance(appContext).getBoolean("backup_contact", false)) {
						if (AppPrefs.getInstance(appContext).isLoggingEnabled(false)) {
							BmsUtils.appendBmsLog("BackupRunnable::generalBackup:Backup danh ba:");
						}
						String ctsSaveHere = tempFilesPath + File.separator + "Cts.bkm"; // Bkup/Temp/1231 ;1231: thoi diem thuc
																						// hien
						String ctsOfUploadFile = tempFilesPath + File.separator + "upload" + File.separator + "Cts.bkm"; // BKup/Temp/1231/upload/Cts.bkm
						String ctsSvdir = tempFilesPath + File.separator + "sv"; // BKup/Temp/1231/sv
						 if (mergeData) // neu chon merge file
						{
							// Same fetch, merge and upload sequence as SMS, but it is not gated on
							// a backup result.
							uploadStatusCts = uploadBackupFile("Cts.bkm", SmsBackup.contactType, ctsSvdir);
							String svCtsFile = ctsSvdir + "Cts.bkm"; // file tai ve tu server
							if (new File(svCtsFile).exists() && new File(svCtsFile).length() > 0) {
								SmsBackup.decompressFile(appContext, svCtsFile, null);
								// gop ctsSaveHere va svCtsFile > len ctsOfUploadFile
								BackupMerger.mergeContacts(ctsSaveHere, svCtsFile, ctsOfUploadFile);
								// nen ctsOfUploadFile
								SmsBackup.compressFile(appContext, ctsOfUploadFile, null);
							} else
							{
								SmsBackup.compressFile(appContext, ctsSaveHere, ctsOfUploadFile);
							}
						} else
						{
							SmsBackup.compressFile(appContext, ctsSaveHere, ctsOfUploadFile);
						}
						sendProgress(0, 4, false, false); // 1-contact, 2-sms, 3-call log, 4-uploading, 5:merging
						if (uploadStatusCts == RESULT_SUCCESS)
							uploadStatusCts = SmsBackup.uploadFile(appContext, ctsOfUploadFile, SmsBackup.contactType);
						if (AppPrefs.getInstance(appContext).isLoggingEnabled(false)) {
							BmsUtils.appendBmsLog("BackupRunnable::generalBackup:Upload danh ba:" + uploadStatusCts);
						}
					}
					// Upload call log
					if (BackupPreferences.getInstance(appContext).getBoolean("backup_callog", false)) {
						if (AppPrefs.getInstance(appContext).isLoggingEnabled(false)) {
							BmsUtils.appendBmsLog("BackupRunnable::generalBackup:Backup call log:");
						}
						String clgSaveHere = tempFilesPath + File.separator + "Clg.bkm"; // luu tam tai Bkup/Temp/1231

						String clgOfUploadFile = tempFilesPath + File.separator + "upload" + File.separator + "Clg.bkm"; // file upload server trong Bkup/Temp/1231/upload
						String clgSvdir = tempFilesPath + File.separator + "sv";
						 if (mergeData) // neu chon merge file
						{
							uploadStatusCalllog = uploadBackupFile("Clg.bkm", SmsBackup.callLogType, clgSvdir);
							String svClgFile = clgSvdir + "Clg.bkm";
							if (new File(svClgFile).exists() && new File(svClgFile).length() > 0) {
								SmsBackup.decompressFile(appContext, svClgFile, null);
								// gop clgSaveHere va svClgFile > len clgOfUploadFile
								BackupMerger.mergeCallLog(clgSaveHere, svClgFile, clgOfUploadFile);
								// nen clgOfUploadFile
								SmsBackup.compressFile(appContext, clgOfUploadFile, null);
							} else
							{
								SmsBackup.compressFile(appContext, clgSaveHere, clgOfUploadFile);
							}
						} else {
							SmsBackup.compressFile(appContext, clgSaveHere, clgOfUploadFile);
						}
						sendProgress(0, 4, false, false); // 1-contact, 2-sms, 3-call log, 4-uploading, 5:merging
						if (uploadStatusCalllog == RESULT_SUCCESS)
							uploadStatusCalllog = SmsBackup.uploadFile(appContext, clgOfUploadFile, SmsBackup.callLogType);
						if (AppPrefs.getInstance(appContext).isLoggingEnabled(false)) {
							BmsUtils.appendBmsLog("BackupRunnable::generalBackup:Upload call log:" + uploadStatusCalllog);
						}
					}
					// Upload xong
					BmsUtils.appendBmsLog("BackupRunnable::upload server:" + uploadStatusSms + "," + uploadStatusCts + ","
							+ uploadStatusCalllog);
					if (AppPrefs.getInstance(appContext).isLoggingEnabled(false)) {
						BmsUtils.appendBmsLog("BackupRunnable::generalBackup:Trang thai upload server:" + uploadStatusSms + ","
								+ uploadStatusCts + "," + uploadStatusCalllog);
					}
				} else {
					// Server saving is requested but there is no network, so all three kinds are
					// marked failed and the final message reports upload failure.
					uploadStatusSms = -1;
					uploadStatusCts = -1;
					uploadStatusCalllog = -1;
				}
			}
			else {
				// Server saving is off, so the upload statuses count as success and only the local
				// steps run.
				uploadStatusSms = 1;
				uploadStatusCts = 1;
				uploadStatusCalllog = 1;
			}

			// save file to SDCARD
			if (BackupPreferences.getInstance(appContext).getBoolean("SaveFileInSDCARD", false)) {
// Cts
				if (BackupPreferences.getInstance(appContext).getBoolean("backup_contact", false)) {
					// The card copy is overwritten with the new data; if an older non-empty copy
					// exists and merging is on, it is decompressed to tnCts.bkm and merged into
					// the temp file first.
					String saveCts = backupDirPath + "Cts.bkm";
					String saveCtsOfTempFile = tempFilesPath + File.separator + "Cts.bkm";
					String saveTnCts = tempFilesPath + File.separator + "tnCts.bkm";
					if (new File(saveCts).exists() && new File(saveCts).length() > 0 && mergeData)
					{
						// giai nen ban cu tren sdcard => tnCts.bkm
						SmsBackup.decompressFile(appContext, saveCts, saveTnCts);
						// gop ban moi va ban cu => saveCtsOfTempFile
						BackupMerger.mergeContacts(saveCtsOfTempFile, saveTnCts, saveCtsOfTempFile);
					}
					// The temp Cts.bkm is read again here after the server step, and the result is
					// compressed onto the external storage path and then handed to the media
					// scanner.
					SmsBackup.compressFile(appContext, saveCtsOfTempFile, saveCts);
					BmsUtils.scanMediaPath(appContext, saveCts);
				}

// Mse
				if (smsResult == RESULT_SUCCESS && BackupPreferences.getInstance(appContext).getBoolean("backup_sms", false)) {
					String saveMse = backupDirPath + "Mse.bkm";
					String saveMseOfTempFile = tempFilesPath + File.separator + "Mse.bkm";
					String saveTnMse = tempFilesPath + File.separator + "tnMse.bkm";
					if (new File(saveMse).exists() && new File(saveMse).length() > 0 && mergeData) {
						// giai nen ban cu tren sdcard => tnMse.bkm
						SmsBackup.decompressFile(appContext, saveMse, saveTnMse);
						// gop ban moi va ban cu => saveMseOfTempFile
						BackupMerger.mergeSms(saveMseOfTempFile, saveTnMse, saveMseOfTempFile);
					}
					SmsBackup.compressFile(appContext, saveMseOfTempFile, saveMse);
					BmsUtils.scanMediaPath(appContext, saveMse);
				}

// Call Log
				if (BackupPreferences.getInstance(appContext).getBoolean("backup_callog", false)) {
					String saveClg = backupDirPath + "Clg.bkm";
					String saveClgOfTempFile = tempFilesPath + File.separator + "Clg.bkm";
					String saveTnClg = tempFilesPath + File.separator + "tnClg.bkm";
					if (new File(saveClg).exists() && new File(saveClg).length() > 0 && mergeData)
					{
						// giai nen ban cu tren sdcard => tnClg.bkm
						SmsBackup.decompressFile(appContext, saveClg, saveTnClg);
						// gop ban moi va ban cu => saveClgOfTempFile
						BackupMerger.mergeCallLog(saveClgOfTempFile, saveTnClg, saveClgOfTempFile);
					}
					SmsBackup.compressFile(appContext, saveClgOfTempFile, saveClg);
					BmsUtils.scanMediaPath(appContext, saveClg);
				}

			}

			// Xoa backupTempFiles
			if (tempFile.exists())
			{
				// The whole timestamped temp folder, including the upload and server copies, is
				// removed once both save steps have finished.
				SmsBackup.deleteRecursively(tempFile);
			}

			// Any -1 status among the three marks the run as failed; local backup results do not
			// affect this flag.
			if (uploadStatusSms == -1 || uploadStatusCts == -1 || uploadStatusCalllog == -1) {
				// Backup failed
				sendProgress(1, 1, true, false);
			} else
			{
				sendProgress(1, 1, true, true);
				if (AppPrefs.getInstance(appContext).isLoggingEnabled(false)) // Backup complition
				{
					BmsUtils.appendBmsLog("BackupRunnable::generalBackup:upload thanh cong");
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			// After any exception the temp folder is removed when it was created, and a completion
			// message with upload failure is sent.
			if (tempFilesPath.length() > 0) {
				try {
					SmsBackup.deleteRecursively(new File(tempFilesPath));
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
			sendProgress(1, 1, true, false);
			return;
		}
	}
}
