/*
 * Scans installed apps for threats and keeps the running tallies in static fields shared with the
 * rest of the app. scanAllPackages walks the installed packages, hands each one newer than the
 * newest system package to AppScanner, and records each positive result in infectedApps and, when
 * the helper exists, in the malware database. The other helpers feed that path: signature and file
 * hashes, permission bit strings and their classification, threat names built from result codes,
 * and an online catalog lookup whose callback writes lastScanResult. Scheduling helpers work out
 * alarm times and start ScanService in the background.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;

import com.braverex.antivirus.NotifySoundService;
import com.braverex.antivirus.ScanService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/** Static scanning helpers. */
public final class AntivirusScanner {

	public static String lastError="";
	/**
	 * Filled by queryCloudScan from StringCipher.decrypt only while null, so a value set
	 * beforehand is used as is.
	 */
	public static String apiKey;
	public static String accountEmail;
	public static String accountPassword;

	/** Last scan's result. */
	public static ScanResult2 lastScanResult = null;
    public static int scanVersion = 1;
    static int scanState = -1;
    
    public static ArrayList<Object> pendingItems = new ArrayList<Object>();

	/**
	 * scanAllPackages adds to these totals and to infectedApps but does not reset them, so results
	 * from earlier calls carry over unless they are cleared first.
	 */
	public static boolean scanInProgress = false;
	public static int scannedCount = 0;
	public static int infectedCount = 0;
	public static int threatCount = 0;
	public static ArrayList<DetectionRecord> infectedApps = new ArrayList<DetectionRecord>();

	
	/** Gets the currently installed packages and scans them. */
	@TargetApi(9)
	public static void scanAllPackages(Context context) {
		if(VirusFileScanner.scannedPaths!=null) VirusFileScanner.scannedPaths.clear();
		final PackageManager pm = context.getPackageManager();

		ScanResult2 mScanResult = null;
		if (MalwareDatabaseHelper.getInstance(context) != null)
			MalwareDatabaseHelper.getAllMalware();
		
		List<PackageInfo> packs = pm.getInstalledPackages(0);
		
		// Computed once before the loop. It is 0 on error or below API 9, in which case any
		// package with a positive install time passes the check below.
		long systemInstallTime = getLatestSystemInstallTime(context);
		AppPrefs.getInstance(context).getBoolean("sdcardScanCheckBox", true);

		for (PackageInfo p : packs) {
			PackageInfo installedPackage;
			try {
				String packageName = p.packageName;
				// Reloads the package with permissions, components and signatures, which the list
				// fetched with flags 0 lacks; the signature, theme and permission helpers read
				// these fields.
				installedPackage = pm.getPackageInfo(packageName,
						PackageManager.GET_PERMISSIONS
								| PackageManager.GET_ACTIVITIES
								| PackageManager.GET_RECEIVERS
								| PackageManager.GET_SERVICES
								| PackageManager.GET_SIGNATURES);
				
				if (Build.VERSION.SDK_INT >= 9) {
					// Only packages installed after the newest system package are scanned
					if (installedPackage.firstInstallTime > systemInstallTime) {
						scannedCount++;
						mScanResult = AppScanner.scanPackage(context,installedPackage,
									AppPrefs.getInstance(context).isDebugLogEnabled(false));
						if (mScanResult.resultCode > 0) {
							if (AppPrefs.getInstance(context).isDebugLogEnabled(false))
								BmsUtils.appendLog("LOG::ScanUtil::scanAllPackage():: "
												+ packageName + " has type = "
												+ mScanResult.resultCode);
							// The record holds the label, the code and the first three characters
							// of the APK's MD5, or "000" when the file can't be hashed.
							infectedApps.add(new DetectionRecord(installedPackage.applicationInfo.loadLabel(pm).toString(), mScanResult.resultCode,installedPackage.packageName,readFilePrefix(installedPackage.applicationInfo.sourceDir)));
							infectedCount++;
							if (MalwareDatabaseHelper.getInstance(context) == null)
								continue;
							// The fourth MalwareInfo argument is always 1 here. When the helper is
							// null, the continue above skips only this store, because the
							// in-memory record is already added.
							MalwareDatabaseHelper.addMalware(new MalwareInfo(installedPackage.applicationInfo.loadLabel(pm).toString(),installedPackage.packageName,mScanResult.resultCode,1,readFilePrefix(installedPackage.applicationInfo.sourceDir)));
							
						}
					}
				} else {
					// firstInstallTime exists only from API 9, so older devices scan every package
					// without the install-time filter.
					scannedCount++;
					mScanResult = AppScanner.scanPackage(context,installedPackage,AppPrefs.getInstance(context).isDebugLogEnabled(false));
					if (mScanResult.resultCode > 0) {
						if (AppPrefs.getInstance(context).isDebugLogEnabled(false))
							BmsUtils.appendLog("LOG::ScanUtil::scanAllPackage():: "
											+ packageName + " has type = "
											+ mScanResult.resultCode);
						infectedApps.add(new DetectionRecord(installedPackage.applicationInfo.loadLabel(pm).toString(), mScanResult.resultCode,installedPackage.packageName,readFilePrefix(installedPackage.applicationInfo.sourceDir)));
						infectedCount++;
						if (MalwareDatabaseHelper.getInstance(context) == null)
							continue;

						MalwareDatabaseHelper.addMalware(new MalwareInfo(	installedPackage.applicationInfo.loadLabel(pm).toString(),installedPackage.packageName,	mScanResult.resultCode, 1,readFilePrefix(installedPackage.applicationInfo.sourceDir)));
						
					}
				}
			} catch (Exception e) {
				// A failure on one package, such as one removed between listing and lookup, is
				// logged and only that package is skipped.
				e.printStackTrace();
				if (AppPrefs.getInstance(context).isDebugLogEnabled(false))
					BmsUtils.appendLog("ERROR: ScanUtils::scanAllPackage: Exception: "	+ e.toString());
				continue;
			}
		}
	}

	
    /** Looks the app up in the online catalog and checks its SMS permission. */
    public static void queryCloudScan(final String appName,Context context) {
        // Advanced once per response entry, so entry n is handed to the nth registered callback.
        int callbackIndex = 0;
        // Reset to code 0 first, so a failed lookup leaves this app's neutral result rather than
        // the previous one. SmsPermissionCheck replaces it only with 6 or 5.
        lastScanResult=new ScanResult2(0,appName);
        try {
            final ClientLoginSession clientLoginSession=new ClientLoginSession(false);
            if(AntivirusScanner.accountEmail==null) AntivirusScanner.accountEmail= StringCipher.decrypt("vPe7xtGDmKO1GamXqBpMP5NG6miXh/kG");
            if(AntivirusScanner.accountPassword==null) AntivirusScanner.accountPassword=StringCipher.decrypt("u3sema+JRI6ut3Ygu2eP2o==");
            if(AntivirusScanner.apiKey==null) AntivirusScanner.apiKey= StringCipher.decrypt("f3ZU7NVj1rOURzGqa0+jv4QSpAaJjXd4");
            clientLoginSession.contextBuilder.setTypeName(AntivirusScanner.apiKey);

            // ClientLogin: post the credentials and read the Auth token from the reply
            Map<String, String> params = new LinkedHashMap<String, String>();
            params.put("Email", AntivirusScanner.accountEmail);
            params.put("Passwd", AntivirusScanner.accountPassword);
            params.put("service", clientLoginSession.service);
            params.put("accountType", "HOSTED_OR_GOOGLE");
            String error = null;
            try {
                String response = HttpPoster.postForm("https://www.google.com/accounts/ClientLogin", params);
                // The reply is key=value lines, so splitting on newline, CR and '=' puts each
                // value right after its key. For example, "SID=x\nAuth=abc" gives the tokens SID,
                // x, Auth, abc, and the token read after Auth is "abc".
                StringTokenizer tokens = new StringTokenizer(response, "\n\r=");
                String authToken = null;
                while (tokens.hasMoreTokens()) {
                    if (tokens.nextToken().equalsIgnoreCase("Auth")) {
                        authToken = tokens.nextToken();
                        break;
                    }
                }
                if (authToken == null) {
                    throw new RuntimeException("authKey not found in " + response);
                }
                clientLoginSession.contextBuilder.setName(authToken);
                clientLoginSession.authToken = authToken;
            } catch (HttpStatusException ex) {
                // Only a 403 body is searched for an Error value; other statuses propagate
                // unchanged. The method declares no checked exceptions, so these are unchecked and
                // end in the outer catch, which drops them.
                if (ex.statusCode != 403) {
                    throw ex;
                }
                StringTokenizer tokens = new StringTokenizer(ex.body, "\n\r=");
                while (tokens.hasMoreTokens()) {
                    if (tokens.nextToken().equalsIgnoreCase("Error")) {
                        error = tokens.nextToken();
                        break;
                    }
                }
                if (error == null) {
                    throw ex;
                }
                throw new LoginException(error);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

            // Queries the catalog for appName with sequence 0 and limit 1; the callback reads only
            // the first listing.
            AppEvent event = AppEvent.newBuilder()
                    .setQuery(appName)
                    .setSequence(0L)
                    .setLimit(1)
                    .setFlag(true)
                    .build();

            ResponseCallback callback = new SmsPermissionCheck(appName,context);
            clientLoginSession.requestBuilder.addRules(Rule.newBuilder().setAppEvent(event));
            clientLoginSession.callbacks.add(callback);
            // The checked context, which carries the Auth token set above, becomes the base of a
            // fresh builder and is attached to the request as its marker.
            Record2 requestContext = clientLoginSession.contextBuilder.buildChecked();
            clientLoginSession.contextBuilder = Record2.newBuilder(requestContext);
            clientLoginSession.requestBuilder.setMarker(requestContext);
            try {
                for (Entry item : clientLoginSession.execute(clientLoginSession.requestBuilder.build()).entries) {
                    // Each later check overwrites the earlier choice, so extension wins over
                    // value, value over options and options over type. The message is null if none
                    // is present.
                    GeneratedMessage message = item.hasType() ? item.type : null;
                    if (item.hasOptions()) {
                        message = item.options;
                    }
                    if (item.hasValue()) {
                        message = item.value;
                    }
                    if (item.hasExtension()) {
                        message = item.extension;
                    }
                    ResponseCallback itemCallback = clientLoginSession.callbacks.get(callbackIndex);
                    StatusMessage properties = item.name;
                    itemCallback.onResult(message);
                    callbackIndex++;
                }
            } finally {
                // Runs even on failure, so the session keeps no leftover rule or callback that
                // would break the index pairing.
                clientLoginSession.requestBuilder = Policy.newBuilder();
                clientLoginSession.callbacks.clear();
            }
        }
        catch (RuntimeException e){

        }
    }
    /**
     * Uses PackageManager.checkPermission for the installed package; any exception counts as not
     * granted.
     */
    public static boolean hasSmsPermission(String packageName, Context context){
        final boolean SendSMSPermission;

        try{
            final String UserPermRequired = "android.permission.SEND_SMS";
            final PackageManager pm = context.getPackageManager();
            final int PermissionCheck = pm.checkPermission(UserPermRequired, packageName);

            if (PermissionCheck == PackageManager.PERMISSION_GRANTED) {
                SendSMSPermission = true;
            }
            else{
                SendSMSPermission = false;
            }

        } catch(Exception e ){
            return false;
        }
        return SendSMSPermission;
    }

	/**
	 * Returns true only for a Wi-Fi or mobile network that is connected or connecting; other types
	 * such as Ethernet give false.
	 */
	public static boolean isOnline(Context paramContext) {
		final NetworkInfo localNetworkInfo = ((ConnectivityManager) paramContext
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if ((localNetworkInfo != null)
				&& (localNetworkInfo.isConnectedOrConnecting())) {
			final int i = localNetworkInfo.getType();
			if ((i == ConnectivityManager.TYPE_WIFI)
					|| (i == ConnectivityManager.TYPE_MOBILE))
				return true;
		}
		return false;
	}

	/**
	 * Retrieves the latest first-install time among the system packages.
	 * 
	 * @return java time value, 0 on error
	 */
	@TargetApi(9)
	public static long getLatestSystemInstallTime(Context context) {
		long latest = 0L;

		if (Build.VERSION.SDK_INT >= 9) {
			try {
				List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);

				for (PackageInfo pi : packages) {
					// Keeps the largest firstInstallTime among FLAG_SYSTEM packages. For example,
					// system installs at 100 and 250 give 250.
					if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
						if (pi.firstInstallTime > latest)
							latest = pi.firstInstallTime;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				return 0L;
			}
		}

		return latest;
	}
	
	
	/**
	 * Returns the SHA-1 signature hashes or null if the app has none.
	 * 
	 * @param pi
	 *            info about a package
	 * @param isDebug
	 *            enable debug printout?
	 * @return the SHA-1 signature hashes (lowercase) or null if no signatures.
	 */
	public static String[] getSignatureHashes(PackageInfo pi, boolean isDebug) {
		try {
			Signature[] sigs = pi.signatures;
			if (sigs != null && sigs.length > 0) {
				String[] result = new String[sigs.length];
				for (int i = 0; i < sigs.length; i++) {
					// Hashes the UTF-8 bytes of the hex text from toChars, not the raw signature
					// bytes, so hashes compared against these must be made the same way.
					result[i] = AntivirusScanner.sha1Hex(new String(sigs[i].toChars()));
				}
				if (isDebug) {
					String s = "";
					for (String res : result) {
						s += ";" + res;
					}
					BmsUtils.appendLog("LOG::ScanAppUtils::ScanAndroidApp()::; packageName = "
											+ pi.packageName
											+ "; SigHash = "
											+ s
											+ "; MD5 = "
											+ AntivirusScanner.readFileContents(pi.applicationInfo.sourceDir));
				}
				return result;
			}
			

		} catch (Exception ex) {
		}

		// Reached both when there are no signatures and when any exception is swallowed above.
		return null;
	}
	
	

	/**
	 * Converts the String using SHA-1 and then to lowercase hex number.
	 * 
	 * @param s
	 *            the String
	 * @return the hex number.
	 */
	public static String sha1Hex(String s) {
		String result = "";
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			md.update(s.getBytes("UTF-8"));
			byte[] digest = md.digest();

			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < digest.length; i++) {
				// Masking with 0xFF maps a negative byte to 0-255, and a one-digit result gets a
				// leading 0. So 0x0A becomes "0a" and -1 becomes "ff", giving 40 characters for
				// SHA-1. The result is "" if hashing fails.
				String hx = Integer.toHexString(0xFF & digest[i]);
				if (hx.length() == 1)
					sb.append(0);
				sb.append(hx);
			}
			result = sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Starts the notification sound service.
	 */
	public static void startNotifySoundService(Context context) {
		Intent mIntent = new Intent(context, NotifySoundService.class);
		context.startService(mIntent);
	}
	
	/**
	 * Computes the MD5 of the file or returns null.
	 * 
	 * @param apkPath
	 *            if null or empty, null is returned
	 * @return hex number of the MD5 sum or null
	 */
	public static String readFileContents(String apkPath) {
		// Returns the MD5 from DigestUtil.computeMd5 of the file. It returns null for a null or
		// empty path or any read failure, and the stream is closed in each case.
		if (apkPath != null && apkPath.length() > 0) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(apkPath);
				return DigestUtil.computeMd5(fis);
			} catch (Exception ex) {
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						// ignored
					}
				}
			}
		}
		return null;
	}

	/**
	 * A missing hash, or one of three characters or fewer, becomes "000".
	 */
	public static String readFilePrefix(String apkPath) {
		String prefix=readFileContents(apkPath);
		 if (prefix != null && prefix.length() > 3) {
		        prefix = prefix.substring(0, 3);
		    } 
		    else {
		        prefix = "000";  
		    }
		return prefix;
		
	}
	
	/**
	 * Applies the readFilePrefix rule to a given string: "a1b2c3" gives "a1b", while null or "ab"
	 * gives "000".
	 */
	public static String prefixThreeChars(String pp) {
		String prefix=pp;
		 if (prefix != null && prefix.length() > 3) {
		        prefix = prefix.substring(0, 3);
		    } 
		    else {
		        prefix = "000";  
		    }
		return prefix;
		
	}
	
	
	/**
	 * Parse data lines formatted as name:value into a list of ResponseEntry.
	 * 
	 * @param data
	 *            String with new line separated data
	 * @return empty list if no valid data
	 */
	public static List<ResponseEntry> parseKeyValueLines(String data) {
		List<ResponseEntry> result = new ArrayList<ResponseEntry>();

		// A line is kept only if splitting on ':' gives exactly two tokens, so "a:b:c" and lines
		// without ':' are dropped. StringTokenizer skips empty tokens, so "a::b" still counts as
		// two.
		StringTokenizer lines = new StringTokenizer(data, "\n");
		while (lines.hasMoreElements()) {
			String line = lines.nextToken();

			StringTokenizer parts = new StringTokenizer(line, ":");
			ResponseEntry entry = (parts.countTokens() != 2) ? null
					: new ResponseEntry(parts.nextToken(), parts.nextToken());

			if (entry != null) {
				result.add(entry);
			}
		}

		return result;
	}
	

	/**
	 * Starts the due background scans.
	 * 
	 * @param context
	 *            Context of current thread
	 * @return whether scheduled scanning is enabled and not skipped
	 */
	public static boolean runScheduledScan(Context context) {
		
		final AppPrefs appPrefs = AppPrefs.getInstance(context);

		// Start the license scan while its recommended time is still ahead
		long currentTime = System.currentTimeMillis();
		long nextTimeScanForLisence=appPrefs.getLong("nextTimeScanForLisenceRecommend", 0);
		if(nextTimeScanForLisence > currentTime){
			Intent mIntent = new Intent(context, ScanService.class);
			mIntent.putExtra("code_background_scan_type", 2);
			context.startService(mIntent);
		}
		
		// SchedulerScan 2 or 3 starts a type-1 scan only once the current time passes
		// LastTimeScheduleVirusScan, and otherwise returns false. 0 or -1 return false, and any
		// other value returns true without starting a scan. The license scan above does not affect
		// the return value.
		long lastTime = appPrefs.getLong("LastTimeScheduleVirusScan", 0);
		switch (appPrefs.getInt("SchedulerScan", 0)) {
		case 3:
		case 2:
			if (currentTime > lastTime) {
				Intent mIntentScanAll = new Intent(context, ScanService.class);
				mIntentScanAll.putExtra("code_background_scan_type", 1);
				context.startService(mIntentScanAll);
				break;
			}
			return false;
		case 0:
		case -1:
			return false;
		default:
			break;
		}
		return true;
	}
	
	/**
     * @param dayOfWeek The day of the week to trigger on.
     * @param hour      The hour for the alarm's time.
     * @param minute    The minute for the alarm's time.
     * @return The calculated time that can be set in an alarm.
     */
    public static long nextWeekdayTimeMillis(int dayOfWeek, int hour, int minute)
    {
        long time;

        Calendar now = Calendar.getInstance();
		int weekday = now.get(Calendar.DAY_OF_WEEK);                             // returns 1 .. 7
        int day = now.get(Calendar.DAY_OF_MONTH);  

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). For today Friday (6) and target Monday
        // (2): 7 - 5 + 1 = 3 days ahead.
        if (weekday > dayOfWeek)                                            // if alarm day < now -> next week's day
            day += (Calendar.SATURDAY - ( weekday - 1)) + (dayOfWeek - 1);
        else if (weekday < dayOfWeek)                                          // if alarm day > now -> later this week
            day += (dayOfWeek - weekday);
        else if (weekday == dayOfWeek)                                         // if alarm day == now -> check time
        {
        	// On the target weekday itself, builds today's alarm time and moves a week ahead only
        	// if that time has passed.
        	Calendar c1 = Calendar.getInstance();
			c1.set(Calendar.DAY_OF_MONTH, day);
			c1.set(Calendar.HOUR, hour);
			if (hour < 12) { // AM
				c1.set(Calendar.HOUR, hour);
				c1.set(Calendar.AM_PM, Calendar.AM);
			} else { // PM
				c1.set(Calendar.HOUR, hour - 12);
				c1.set(Calendar.AM_PM, Calendar.PM);
			}
			c1.set(Calendar.MINUTE, minute);
			c1.set(Calendar.SECOND, 0);
			if (System.currentTimeMillis() > c1.getTimeInMillis())
				day += 7;                                 // if < now  -> next week's day
        } else
            day = 0;
        
        Calendar c = Calendar.getInstance();
		// Calendar is lenient by default, so a day past the month's end rolls over; day 33 in a
		// 31-day month becomes the 2nd of the next month.
		c.set(Calendar.DAY_OF_MONTH, day);
		// HOUR takes 0-11 together with AM_PM, so hour 15 becomes HOUR 3 PM and hour 0 becomes
		// HOUR 0 AM, which is midnight.
		if (hour < 12) { // AM
			c.set(Calendar.HOUR, hour);
			c.set(Calendar.AM_PM, Calendar.AM);
		} else { // PM
			c.set(Calendar.HOUR, hour - 12);
			c.set(Calendar.AM_PM, Calendar.PM);
		}
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, 0);
		time = c.getTimeInMillis();
        return time;
    }
    
    /**
	 * Returns the the time for our next daily scan
	 * 
	 * @param hour the hour of day (0-23)
	 * @param minute the minute
	 * @return time in milliseconds
	 */
	public static long nextDailyTimeMillis(int hour, int minute) {
		// Get the specific time of day
		Calendar c1 = Calendar.getInstance();
		if (hour < 12) { // AM
			c1.set(Calendar.HOUR, hour);
			c1.set(Calendar.AM_PM, Calendar.AM);
		} else { // PM
			c1.set(Calendar.HOUR, hour - 12);
			c1.set(Calendar.AM_PM, Calendar.PM);
		}
		c1.set(Calendar.MINUTE, minute);
		c1.set(Calendar.SECOND, 0);
		long x = c1.getTimeInMillis();
		// If today's time has already passed, the next day is used: asking for 08:00 at 09:15
		// gives 08:00 tomorrow, and DATE + 1 rolls over month ends.
		if (x < System.currentTimeMillis()) {
			int onceDays = Calendar.getInstance().get(Calendar.DATE);
			Calendar c = Calendar.getInstance();
			c.set(Calendar.DATE, onceDays + 1);
			if (hour < 12) { // AM
				c.set(Calendar.HOUR, hour);
				c.set(Calendar.AM_PM, Calendar.AM);
			} else { // PM
				c.set(Calendar.HOUR, hour - 12);
				c.set(Calendar.AM_PM, Calendar.PM);
			}
			c.set(Calendar.MINUTE, minute);
			return c.getTimeInMillis();

		}
		return x;
	}    

	/**
	 * Appends the first three characters of source to a family prefix, so code 5 with "a1b2c3"
	 * gives "MB.SMS.a1b". A non-null source of three characters or fewer is used as is, null
	 * becomes "000", and an unlisted code returns "" with no suffix.
	 */
	public static String malwareNameForType(int tipo, String source) {
		String className="";
		if(source!=null && source.length()>3) source=source.substring(0, 3);
		else if(source==null) source="000";
		switch (tipo) {
		case 3:
			className ="MB.EavesDrop.";
			break;
		case 5:
			className ="MB.SMS.";
			break;
		case 6:
			className ="RS.Cloud.";
			break;
		case 9:
			className ="MB.PE.";
			break;
		case 10:
			className ="MB.Repack.";
			break;
		case 11:
			className ="MB.DB.";
			break;
		case 12:
			className ="MB.FakeApp.";
			break;
		case 13:
			className ="MB.SC.";
			break;
		case 15:
			className ="MB.JunkCode.";
			break;
		default:
			return className;
		}
		className+=source;
		return className;
	}

	/**
	 * Codes of 100 and above name heuristic rules, with id equal to the code minus 100, so 107
	 * looks up rule 7.
	 */
	public static String getThreatName(int c_result, String prefix, Context context) {
		String type="";
		if(c_result<100) type=malwareNameForType(c_result,prefix);
		else{
			final HeuristicsScanner mHeuristicsScanner=new HeuristicsScanner(context);
			final boolean shouldScan = mHeuristicsScanner.source.hasResults();
			if (shouldScan)	mHeuristicsScanner.results = mHeuristicsScanner.source.getResults();
			// Without rule results the name stays "". With them, the default corrupted-APK name is
			// replaced by the type of the last rule whose id matches.
			if (shouldScan) {
				if(prefix!=null && prefix.length()>3) prefix=prefix.substring(0, 3);
				else if(prefix==null) prefix="000";
				int threatName=c_result-100;
				type="Android.Malware.CorruptedAPK."+prefix;
				for (CorruptedApkRule c : mHeuristicsScanner.results) {
					if (threatName == c.ruleId) {
						
						type=c.type + prefix;
					}
				}	
			}
			try{
				// A failure here is only logged, so it does not reach the caller.
				mHeuristicsScanner.source.isComplete();
			} catch (Exception e) {
				mHeuristicsScanner.logger.logError("[finish()]", e);
			}
		}
	
		return type;
	}

	/**
	 * Returns 1 when any hash is in ScanConstants.malwareHashes or safeHashes, or when the package
	 * passes isThemeApp. Otherwise WhiteBlackListDb decides from the package name and hashes. The
	 * flag stops both loops at the first match.
	 */
	public static int classifyBySignature(Context context, PackageInfo paramPackageInfo,
			String[] paramArrayOfString, boolean isDebug) {
		boolean isWhitelisted = false;

		if (isDebug)
			for (String s : paramArrayOfString){
				BmsUtils.appendLog("checkExistSpecSigns: " + s);
			}
		for (String s1 : ScanConstants.malwareHashes) {
			if (isWhitelisted)
				break;
			for (String s2 : paramArrayOfString) {
				if (!s2.equals(s1))
					continue;
				if (isDebug)
					BmsUtils.appendLog("In Whitelist App Sign Hash");
				isWhitelisted = true;
				break;
			}
		}
		for (String s2 : ScanConstants.safeHashes) {
			if (isWhitelisted)
				break;
			for (String s3 : paramArrayOfString) {
				if (!s3.equals(s2))
					continue;
				if (isDebug)
					BmsUtils.appendLog("In Whitelist Theme Sign Hash");
				isWhitelisted = true;
				break;
			}
		}

		if (isWhitelisted
				|| isThemeApp(paramPackageInfo, isDebug)){
			return 1;
		}
		else{
			WhiteBlackListDb.getInstance(context);
			return WhiteBlackListDb.getAppFlagBySign(paramPackageInfo.packageName, paramArrayOfString);
		}

	}
	
	/**
	 * Counts as a theme when no permissions are requested, or when activities, services and
	 * receivers are all null.
	 */
	public static boolean isThemeApp(PackageInfo paramPackageInfo, boolean isDebug) {
		try {
			if ((paramPackageInfo.requestedPermissions != null)
					&& (paramPackageInfo.activities != null
							|| paramPackageInfo.services != null || paramPackageInfo.receivers != null))
				return false;
			if (isDebug)
				BmsUtils.appendLog("LOG:ScanAppUtils:Is themes app");
			return true;
		} catch (Exception ex) {

		}
		return false;
	}

	/**
	 * Produces one '0' or '1' per ScanConstants.dangerousPermissions entry, in that order.
	 * Requesting only the permission at index 2 gives "0010…" at full length, and no requests
	 * leave every character '0'.
	 */
	public static char[] getPermissionBits(PackageInfo paramPackageInfo) {
		char[] perm = new char[ScanConstants.dangerousPermissions.length];
		String[] requestPerm = paramPackageInfo.requestedPermissions;

		for (int i = 0; i < perm.length; i++) {
			perm[i] = '0';
		}
		if (requestPerm == null || requestPerm.length == 0)
			return perm;

		for (int i = 0; i < perm.length; i++) {
			for (String s : requestPerm) {
				if (!s.equals(ScanConstants.dangerousPermissions[i]))
					continue;
				perm[i] = '1';
			}
		}
		return perm;
	}

	/**
	 * Waits up to ScanResult2.TIMEOUT_LONG for the lookup thread, then reads its result whether or
	 * not it finished. Codes -1 and -2 are replaced by a fresh result with code -1 for appName.
	 */
	public static ScanResult2 scanPackageAsync(Context context, String appName,String md5_prefix, String[] signHash,	char[] paramPermissionBit) {
		final ScanResult2 scanResult2 = new ScanResult2(-1, appName);
		OnlineScanThread postData=null;
		try {
			final ScanRequest mRequest = new ScanRequest(appName,
					paramPermissionBit, md5_prefix, signHash);
			 postData = new OnlineScanThread(context,mRequest);
			postData.start();
			postData.join(ScanResult2.TIMEOUT_LONG);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if(postData!=null && postData.result.resultCode!=-1 && postData.result.resultCode!=-2)
			return postData.result;
		return scanResult2;
	}
	
	/**
     * Returns the path of the public downloads directory, falling back to
     * the Download folder on the external storage.
     *
     * @return The path of the downloads directory
     */
    @SuppressLint("NewApi")
    public static String getDownloadDirectory() {
        String outputFile = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + Environment.DIRECTORY_DOWNLOADS;
        try {
            if (Build.VERSION.SDK_INT >= 8) outputFile = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputFile;
    }

	/**
	 * Synchronized on the class, so two callers can't copy the asset at the same time. The first
	 * file listed under dirAsset is copied once into the files directory and opened from there. An
	 * empty folder or any failure leaves the passed value, which may be null or closed, as the
	 * result.
	 */
	public static synchronized SQLiteDatabase openAssetDatabase(Context context,String dirAsset, SQLiteDatabase mDatabase) {
		try {
			if (mDatabase != null && mDatabase.isOpen()) {
				return mDatabase;
			}	// DB file already loaded

			AssetManager assetManager = context.getAssets();
			if (assetManager != null) {
				String[] assets = assetManager.list(dirAsset);
				// The target is named after the asset, so a file left from an earlier run is
				// reused without comparing contents.
				String dest = context.getFilesDir().getPath() + "/" + assets[0];
				File f = new File(dest);

				// Copy the first file of the asset folder once into the files directory
				if (!f.exists() && assetManager != null) {
					InputStream is = assetManager.open(dirAsset+ "/" + assets[0]);
					if (is != null) {
						FileOutputStream fo = null;
						try {
							fo = new FileOutputStream(dest);
							byte[] buf = new byte[1024];
							int length = 0;
							while ((length = is.read(buf)) > 0) {
								fo.write(buf, 0, length);

							}
						} catch (Exception e) {
							e.printStackTrace();
							// Deleting the partial copy makes the next call copy again instead of
							// opening a truncated file.
							f.delete();
						} finally {
							if (is != null)
								is.close();

							try {
								if (fo != null) {
									fo.flush();
									fo.close();
								}
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				}
				mDatabase = SQLiteDatabase.openDatabase(dest, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (mDatabase == null && AppPrefs.getInstance(context).isDebugLogEnabled(false))
				BmsUtils.appendLog("ScanUtil::openDatabase:: Cannot open database file - DIR: " + dirAsset);
		}
		return mDatabase;
	}
	/**
	 * Returns 3 if bit 1 or bit 4 is set, or bits 2 and 3 together, because && binds tighter than
	 * ||. Otherwise it returns 5 if bit 0 is set, and 6 if not. "1000…" gives 5 and "0011…" gives
	 * 3. A null or empty array throws on permCode[0], and the catch turns that into 6.
	 */
	public static int classifyByPermissions(char[] permCode) {
		    try {
		        boolean isSMS =  permCode != null
		                && permCode.length == ScanConstants.dangerousPermissions.length
		                && ('1' == permCode[1] || '1' == permCode[2] && '1' == permCode[3] || '1' == permCode[4]);
		        if (isSMS)
		            return 3;

		        if ('1' == permCode[0])
		            return 5;
		    } catch (Exception e) {
		    }
		    return 6;
	}
}
