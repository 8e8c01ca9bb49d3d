/*
 * Walks external storage, sorts files into PE executables, shortcut or autorun files and APKs, and
 * records what it detects. scanSdCard pops paths from a stack seeded with the storage roots and
 * calls scanFile on each non-directory. It turns every positive result code into a DetectionRecord
 * that is counted and stored through AntivirusScanner and MalwareDatabaseHelper. scanFile filters
 * by readability, ignore list, extension, size and a 20-byte header, then routes APKs to
 * scanApkFile, which runs signature, installed-package, database, certificate and directory checks
 * in turn. The static packageHashes cache is cleared by scanSdCard and rebuilt lazily by
 * findInstalledPackage. scanSdCardForThreats is a separate shallow pass over the roots that hands
 * matches to BmsUtils.deleteFileAndScan and reports the ones it confirms.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.os.Environment;

import com.braverex.antivirus.ReportScanVirusActivity;
import com.braverex.antivirus.receiver.SDCardBroadcastReceiver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Stack;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Quét virus
 *
 */
@SuppressLint("NewApi")
public final class VirusFileScanner {
    public static ArrayList<String> scannedPaths = new ArrayList<String>();
    /**
     * Maps the String hashCode of a key (package name, then versionCode, then the SHA-1 hex of
     * each signature) to an installed package name. findInstalledPackage fills it when it is
     * empty, and scanSdCard empties it before each walk.
     */
    public static TreeMap<Integer, String> packageHashes = new TreeMap<Integer, String>();

    /**
     * Depth-first walk with a LIFO stack: all roots are pushed before any is scanned, so the last
     * root is scanned first, and each directory's children are scanned before the remaining
     * siblings of that directory. An IOException from scanFile ends the whole walk and propagates
     * to the caller.
     */
    public static void scanSdCard(Context mContext) throws IOException {
        Stack<String> myStack = new Stack<String>();
        String[] storageDirectories = SDCardBroadcastReceiver
                .getStorageDirectories(mContext);
        for (String directory : storageDirectories) {
            myStack.push(directory);
        }
        // Emptied here so findInstalledPackage rebuilds its keys from the packages installed now,
        // not from an earlier scan.
        packageHashes.clear();
        AppPrefs appPrefs = AppPrefs.getInstance(mContext);
        appPrefs.getBoolean("sdcardScanCheckBox", true);

        while (!myStack.isEmpty()) {
            String curPath = myStack.pop();
            File curFile = new File(curPath);

            // Anything that is not a directory goes to scanFile. scanFile returns -1 for
            // non-regular or unreadable entries, and the > 0 test below ignores that result.
            if (!curFile.isDirectory()) {
                ScanResult2 re = scanFile(mContext, curFile.getAbsolutePath());
                if (re.resultCode > 0) {
                    String type;
                    // Only codes 9 and 13 get their own label. Every other positive code, such as
                    // 11, 12 or 15 from the APK path, is labelled MB.APK.
                    if (re.resultCode == 9) {
                        type = "MB.PE.";
                    } else if (re.resultCode == 13) {
                        type = "MB.SC.";
                    } else {
                        type = "MB.APK.";
                    }
                    AntivirusScanner.infectedCount++;
                    String md5 = AntivirusScanner.readFilePrefix(curFile
                            .getAbsolutePath());
                    DetectionRecord record = new DetectionRecord(
                            curFile.getAbsolutePath(), re.resultCode, type, md5);
                    record.status = 1;
                    AntivirusScanner.infectedApps.add(record);
                    // The record is written to the malware database only when the helper singleton
                    // can be obtained. It has already been added to the in-memory infectedApps
                    // list either way.
                    if (MalwareDatabaseHelper.getInstance(mContext) != null) {
                        MalwareDatabaseHelper.addMalwareFile(record);
                    }

                    boolean bmsLog = appPrefs.isLoggingEnabled(false);
                    if (bmsLog) {
                        BmsUtils.appendBmsLog("ScanFileUtils::"
                                + "scheduleScanAllFile - Schedule scanning"
                                + "\n DETECT: Scan::scanSDcard:: \n File path: "
                                + curFile.getAbsolutePath() + "\n Malware type: "
                                + type + "\n MD5: " + md5);
                    }
                }
            } else {
                // list() returns null for unreadable directories or on I/O errors, and such a
                // directory is then skipped. Children are built from the absolute path, so every
                // popped entry is an absolute path.
                String[] files = curFile.list();
                if (files != null) {
                    for (String path : files) {
                        myStack.push(curFile.getAbsolutePath() + File.separator
                                + path);
                    }
                }
            }
        }
    }

    /**
     * A file counts as an APK when it starts with the ZIP local header and any entry name contains
     * AndroidManifest.xml or classes.dex. The test is containment, not equality, so a nested name
     * such as lib/x/classes.dex also matches. Any exception, for example from a corrupt archive,
     * yields false, and the archive is closed in finally whether or not a match was found.
     */
    private static boolean isTrueApkFile(Context context, String path) {
        boolean apkFile = false;
        ZipFile archive = null;
        try {
            if (isZipArchive(path)) {
                AppPrefs appPrefs = AppPrefs.getInstance(context);
                boolean bmsLog = appPrefs.isLoggingEnabled(false);
                if (bmsLog) {
                    BmsUtils.appendBmsLog("isTrueApkFile: File is zip archive: "
                            + path);
                }
                archive = new ZipFile(path);
                Enumeration<? extends ZipEntry> entries = archive.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    if (entry.getName().contains("AndroidManifest.xml")
                            || entry.getName().contains("classes.dex")) {
                        appPrefs = AppPrefs.getInstance(context);
                        bmsLog = appPrefs.isLoggingEnabled(false);
                        if (bmsLog) {
                            BmsUtils.appendBmsLog("isTrueApkFile: File is APK: "
                                    + path);
                        }
                        apkFile = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            BmsUtils.appendBmsLog("isTrueApkFile:Exception: " + e.toString());
        } finally {
            try {
                if (archive != null) {
                    archive.close();
                }
            } catch (Exception e) {
                BmsUtils.appendBmsLog("isTrulyApkFile:zipFile.clode::Exception: "
                        + e.toString());
            }
        }

        return apkFile;
    }

    /**
     * Reads the first four bytes as a big-endian int, as RandomAccessFile.readInt does. A file
     * shorter than four bytes makes readInt throw EOFException, which is an IOException caught
     * below, so the result is false. Only a failure of the close in finally can still reach the
     * caller.
     */
    private static boolean isZipArchive(String path) throws IOException {
        File file = new File(path);
        if (file.isDirectory() || !file.canRead()) {
            return false;
        }

        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            int type = raf.readInt();
            // ZIP local file header signature "PK\3\4"
            if (type == 0x504B0304) {
                return true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                raf.close();
            }
        }

        return false;
    }

    /**
     * Returns only 0 or 11. Each given signature string is joined with packageName and SHA-1
     * hashed. A whitelist hit returns 0 at once and a signature hit returns 11, so the order of
     * szSig decides which wins. Failing both, the CRC of the first 20 bytes is a cheap prefilter.
     * Only after a CRC hit are four 20-byte samples MD5-hashed and matched, together with the CRC,
     * against one virus row. Exceptions are logged and give 0.
     */
    static int checkVirusDatabase(
            DatabaseAdapter dbAdapter, String szFilePath, String[] szSig, String packageName) {
        boolean virus = false;
        RandomAccessFile ram = null;
        String filePathName = null;
        int resultCode = 0;

        try {
            for (String sig : szSig) {
                String hash = AntivirusScanner.sha1Hex(sig + packageName);
                // Null or empty hashes are skipped rather than looked up.
                if (hash != null && hash.length() > 0) {
                    if (dbAdapter.isApkWhitelisted(hash)) {
                        return 0;
                    }

                    if (dbAdapter.hasApkSignature(hash)) {
                        return 11;
                    }
                }
            }

            byte[] buf20bytes = new byte[20];

            ram = new RandomAccessFile(szFilePath, "r");
            // On this path scanFile has already required at least 100 bytes, so the 20-byte header
            // is available.
            ram.read(buf20bytes, 0, buf20bytes.length);
            String szCrc32 = BmsUtils.crc32Hex(buf20bytes);
            // With no open database the CRC lookup is skipped and virus stays false, so the method
            // falls through to 0.
            if (dbAdapter.db != null) {
                String[] selectionArgs = {szCrc32};
                Cursor cursor = dbAdapter.db.query("virus", new String[]{"crcBinary"},
                        "crcBinary = ?", selectionArgs, null, null, null);
                if (cursor != null) {
                    virus = cursor.getCount() > 0;
                    cursor.close();
                }
            }

            if (virus) {
                VirusHashRecord vh = new VirusHashRecord();
                buf20bytes = new byte[20];
                ram.seek(0);
                long nLenOfFile = ram.length();
                vh.crc = szCrc32;
                int size = ram.read(buf20bytes, 0, buf20bytes.length);
                if (size != 20) {
                    ram.close();
                    vh = null;
                } else {
                    vh.hashTop = md5Hex(buf20bytes);

                    // Multiplying before the integer division keeps the offset exact. For a
                    // 1000-byte file the samples start at 0, 3*1000/10 = 300, 7*1000/10 = 700 and
                    // 1000-20 = 980, each 20 bytes long.
                    ram.seek((int) (3 * nLenOfFile / 10));
                    size = ram.read(buf20bytes, 0, buf20bytes.length);
                    if (size != 20) {
                        ram.close();
                        vh = null;
                    } else {
                        vh.hashMiddle1 = md5Hex(buf20bytes);

                        ram.seek((int) (7 * nLenOfFile / 10));
                        size = ram.read(buf20bytes, 0, buf20bytes.length);
                        if (size != 20) {
                            ram.close();
                            vh = null;
                        } else {
                            vh.hashMiddle2 = md5Hex(buf20bytes);

                            // The last 20 bytes. Since files on this path have at least 100 bytes,
                            // this offset is never negative.
                            ram.seek(nLenOfFile - 20);
                            size = ram.read(buf20bytes, 0, buf20bytes.length);
                            if (size != 20) {
                                ram.close();
                                vh = null;
                            } else {
                                vh.hashEnd = md5Hex(buf20bytes);
                                ram.close();
                            }
                        }
                    }
                }

                // All five values must match within one row. Any non-null name from the first
                // matching row turns the result into 11.
                if (dbAdapter.db != null) {
                    String[] selectionArgs = {vh.crc, vh.hashTop, vh.hashMiddle1,
                            vh.hashMiddle2, vh.hashEnd};
                    Cursor cursor = dbAdapter.db.query("virus", new String[]{"name"},
                            "crcBinary = ? AND hashTop = ? AND hashMiddle1 = ? AND hashMiddle2 = ? AND hashEnd = ?",
                            selectionArgs, null, null, null);
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            filePathName = cursor.getString(0);
                        }
                        cursor.close();
                    }
                }
                if (filePathName != null)
                    resultCode = 11;
            }

        } catch (Exception e) {
            BmsUtils.appendBmsLog("ScanFileUtils::checkBMSVRDBFile: Exception:" + e.toString());
            if (dbAdapter == null) {
                BmsUtils.appendBmsLog("ScanFileUtils::checkBMSVRDBFile: dbAdapter was NULL ");
            }
            e.printStackTrace();
        } finally {
            if (ram != null) {
                try {
                    ram.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return resultCode;
    }

    /**
     * Lower-case hex of the MD5 digest, two characters per byte. Bytes below 0x10 get a leading
     * zero, so 0x0a becomes 0a and the result is 32 characters. The empty string is returned only
     * when no MD5 implementation is available.
     */
    private static String md5Hex(byte[] buf) {
        try {
            StringBuffer hexString = new StringBuffer();
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(buf);
            byte[] digest = md.digest();
            for (int i = 0; i < digest.length; i++)
                if ((0xFF & digest[i]) < 0x10) {
                    hexString.append('0');
                    hexString.append(Integer.toHexString(0xFF & digest[i]));

                } else {
                    hexString.append(Integer.toHexString(0xFF & digest[i]));

                }

            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Shallow pass: only files directly inside each storage root are examined, never
     * subdirectories. Autorun.inf (any case) and names ending in .lnk are handed to
     * deleteFileAndScan first. If that returns false, they still go through the PE check below.
     * Readable files of at least 20 bytes whose header PeFileChecker accepts are also handed to
     * deleteFileAndScan. Only deletions that return true are counted, stored and reported.
     */
    public static void scanSdCardForThreats(Context mContext) {
        try {
            String[] mStorageDirectories = SDCardBroadcastReceiver
                    .getStorageDirectories(mContext);
            // totalFile counts every entry listed in each root, directories included, so the
            // reported total can exceed the number of files examined.
            int totalDeleted = 0, totalFile = 0;
            String state = Environment.getExternalStorageState();
            // Only the primary external storage state is tested. When it is not mounted, no root
            // is scanned at all, including secondary ones.
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                ArrayList<DetectionRecord> virusList = new ArrayList<DetectionRecord>();
                for (String path : mStorageDirectories) {
                    File folder = new File(path);
                    File[] files = folder.listFiles();
                    if (files == null)
                        continue;
                    totalFile += files.length;
                    for (File fileEntry : files) {
                        if (fileEntry.isDirectory())
                            continue;
                        if (!fileEntry.canRead())
                            continue;

                        if (fileEntry.getName().equalsIgnoreCase(
                                "Autorun.inf")
                                || fileEntry.getName().endsWith(".lnk")) {
                            String md5 = AntivirusScanner.readFilePrefix(fileEntry
                                    .getAbsolutePath());
                            if (BmsUtils.deleteFileAndScan(mContext, fileEntry)) {
                                totalDeleted++;
                                // These records keep the file name, not the full path, and use
                                // code 13 with the MB.SC. label, matching what scanSdCard assigns
                                // to .inf and .lnk hits.
                                virusList.add(new DetectionRecord(
                                        fileEntry.getName(), 13, "MB.SC.", md5));
                                continue;
                            }
                        }
                        // check virus pe exe
                        FileInputStream is = new FileInputStream(fileEntry);
                        try {
                            byte[] buf_20bytes = new byte[20];
                            // Files shorter than 20 bytes are skipped. The continue still runs the
                            // finally, so the stream is closed.
                            if (is.read(buf_20bytes, 0, buf_20bytes.length) < 20) {
                                continue;
                            }
                            if (PeFileChecker.isPeExecutable(
                                    fileEntry.getAbsolutePath(), buf_20bytes)) {
                                String md5 = AntivirusScanner
                                        .readFilePrefix(fileEntry.getAbsolutePath());
                                if (BmsUtils.deleteFileAndScan(mContext, fileEntry)) {
                                    totalDeleted++;
                                    virusList.add(new DetectionRecord(
                                            fileEntry.getName(), 9, "MB.PE.", md5));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // Nothing is shown or stored unless at least one deletion succeeded. The message
                // is HTML built from two string resources and the counts: with 42 entries and 2
                // deletions it reads the first label, <b>42</b>, a line break, the second label
                // and <b>2</b>.
                if (totalDeleted > 0) {
                    String message = mContext.getString(StringIds2.total_file_scan);
                    message += " <b>" + Integer.toString(totalFile) + "</b>";
                    message += "<br></br>"
                            + mContext.getString(StringIds2.virus_found) + " <b>"
                            + Integer.toString(totalDeleted) + "</b>";
                    // Starting an activity from the application context needs
                    // FLAG_ACTIVITY_NEW_TASK, which is set below.
                    Intent intent = new Intent(mContext
                            .getApplicationContext(),
                            ReportScanVirusActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_FROM_BACKGROUND);
                    intent.putExtra("extra_content_message", message);
                    mContext.getApplicationContext().startActivity(intent);
                    AntivirusScanner.startNotifySoundService(mContext);
                    // Without the diary database the method returns after the notification, so
                    // neither the diary entry nor the report rows are written.
                    if (VirusDiaryDatabase.getInstance(mContext) == null)
                        return;
                    VirusDiaryDatabase.insertDiary(Calendar.getInstance()
                            .getTimeInMillis(), 2, virusList.size(), virusList);
                    DatabaseAdapter da = new DatabaseAdapter(mContext
                            .getApplicationContext());
                    da.open2();
                    // One report row per deleted file, each carrying the stored file name followed
                    // by ||.
                    for (int i = 0; i < virusList.size(); i++) {
                        da.addReport(3, 109, new Date().getTime(),
                                virusList.get(i).name + "||");
                    }
                    da.close();
                }
            }
        } catch (RuntimeException re) {
            throw re;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Chooses a result code for one APK. Signatures come from ApkSignatures, with PackageManager
     * archive info as a fallback. A missing signature set or package name gives -1. If an
     * installed app has the same name, version and signatures, the file gets 0 when that app
     * predates the latest system install or has a non-empty installer other than the stock package
     * installer. classifyBySignature then decides, and only its -1 leads to further checks.
     * Exceptions give -1, or 15 for old files in the download directory.
     */
    @SuppressLint("NewApi")
    private static ScanResult2 scanApkFile(
            Context mContext, String szFilePath, DatabaseAdapter dbAdapter) {
        PackageManager pm = mContext.getPackageManager();
        ScanResult2 re = new ScanResult2(0, szFilePath);
        try {
            String szPkgSig[] = getApkSignatures(szFilePath);
            String packageName = getApkPackageName(mContext, szFilePath);
            // getPackageArchiveInfo returns null for an archive it cannot parse. This line then
            // throws, and the outer handler builds the error result.
            int versionCode = pm.getPackageArchiveInfo(szFilePath, PackageManager.GET_PERMISSIONS).versionCode;
            PackageInfo pkgInfo = null;
            if (szPkgSig == null || szPkgSig.length == 0) {
                try {
                    pkgInfo = pm.getPackageArchiveInfo(szFilePath,
                            PackageManager.GET_ACTIVITIES
                                    | PackageManager.GET_RECEIVERS
                                    | PackageManager.GET_SERVICES
                                    | PackageManager.GET_SIGNATURES
                                    | PackageManager.GET_PERMISSIONS);
                    Signature[] sigs = pkgInfo.signatures;
                    // On this fallback path a theme package returns code 0 before any other check
                    // runs.
                    boolean isTheme = AntivirusScanner.isThemeApp(pkgInfo,
                            AppPrefs.getInstance(mContext).isLoggingEnabled(Boolean.valueOf(false)));
                    if (isTheme) {
                        return re;
                    }
                    if (sigs != null && sigs.length > 0) {
                        szPkgSig = new String[sigs.length];
                        for (int signIndex = 0; signIndex < sigs.length; signIndex++) {
                            // Signature.toChars yields the hex form of the certificate, the same
                            // conversion findInstalledPackage uses for installed apps, so hashes
                            // from both sides can be compared.
                            szPkgSig[signIndex] = new String(sigs[signIndex].toChars());
                        }
                    }
                } catch (Exception e) {
                    BmsUtils.appendBmsLog("ScanUtils::getApkFileSignature(Android Support)::Exception: "
                            + e.toString());
                    e.printStackTrace();
                    return re;
                }
            }
            if (szPkgSig == null || szPkgSig.length <= 0) {
                re.resultCode = -1;
                return re;
            }
            if (packageName == null || packageName.length() <= 0) {
                re.resultCode = -1;
                return re;
            }
            // Each signature is SHA-1 hashed once. The hashes feed the installed-package key,
            // classifyBySignature and checkVirusDatabase.
            String[] hashedSignatures = new String[szPkgSig.length];
            for (int i = 0; i < szPkgSig.length; i++) {
                hashedSignatures[i] = AntivirusScanner.sha1Hex(szPkgSig[i]);
            }
            String installedPackage = findInstalledPackage(mContext,
                    packageName, versionCode, hashedSignatures);
            if (installedPackage != null) {
                PackageInfo packageInfo = mContext.getPackageManager()
                        .getPackageInfo(packageName, 0);
                long latestSystemInstallTime = AntivirusScanner
                        .getLatestSystemInstallTime(mContext);
                if (AppScanner.isInstalledBefore(packageInfo,
                        latestSystemInstallTime)) {
                    return re;
                }
                // A non-empty installer other than the stock package installer gives 0. An
                // installed twin with no installer, or with the stock installer, continues to the
                // checks below.
                String installerPkg = pm.getInstallerPackageName(packageName);
                if (installerPkg != null
                        && installerPkg.length() > 0
                        && !installerPkg
                        .equals("com.google.android.packageinstaller")) {
                    if (installerPkg.equals("com.android.vending")) {
                        return re;
                    }

                    return re;
                }
            }
            // Fetched here only when the primary signature extraction succeeded and the fallback
            // above did not run.
            if (pkgInfo == null) {
                pkgInfo = pm.getPackageArchiveInfo(szFilePath,
                        PackageManager.GET_ACTIVITIES
                                | PackageManager.GET_RECEIVERS
                                | PackageManager.GET_SERVICES
                                | PackageManager.GET_SIGNATURES
                                | PackageManager.GET_PERMISSIONS);
            }

            AppPrefs appPrefs = AppPrefs.getInstance(mContext);
            boolean bmsLog = appPrefs.isLoggingEnabled(Boolean.valueOf(false));
            int resultCode = AntivirusScanner.classifyBySignature(mContext,
                    pkgInfo, hashedSignatures, bmsLog);
            // -1 means classifyBySignature could not decide. A 1 is returned as 0, a 0 as 11, and
            // any other value is passed through unchanged.
            if (resultCode == -1) {
                resultCode = checkVirusDatabase(dbAdapter, szFilePath,
                        hashedSignatures, packageName);
                if (resultCode == 11) {
                    re.resultCode = 11;
                    return re;
                }
                boolean isTheme = AntivirusScanner.isThemeApp(pkgInfo,
                        AppPrefs.getInstance(mContext).isLoggingEnabled(Boolean.valueOf(false)));
                if (isTheme) {
                    return re;
                }
                CertificateVerifierProvider certificate = new CertificateVerifierProvider();
                // A passing jar signature verification gives 12 before the directory and
                // install-source checks run.
                if (certificate.verifyJarSignatures(szFilePath)) {
                    re.resultCode = 12;
                    return re;
                }
                WhiteBlackListDb.getInstance(mContext);
                String[] storageDirectories = SDCardBroadcastReceiver
                        .getStorageDirectories(mContext);
                // Removes the first storage root that appears in the path, plus its separator, to
                // get a path relative to that root. For example,
                // /storage/emulated/0/Download/a.apk with root /storage/emulated/0 becomes
                // Download/a.apk, and its parent Download is looked up below.
                String newPath = new String(szFilePath);
                for (String path : storageDirectories) {
                    if (newPath.contains(path)) {
                        newPath = newPath.replaceAll(
                                path + File.separator, "");
                        break;
                    }
                }
                // A file directly in a root has no separator left and skips the directory lookup.
                // Flag 1 gives 0, flag 0 gives 11, and any other flag falls through. These two
                // results carry the package name instead of the file path.
                if (newPath.contains(File.separator)) {
                    // get parent Path
                    final int index = newPath.lastIndexOf(File.separator);
                    newPath = newPath.substring(0, index);
                    resultCode = WhiteBlackListDb.getDirectoryFlag(newPath);
                    if (resultCode != -1) {
                        if (resultCode == 1) {
                            return new ScanResult2(0, packageName);
                        }
                        if (resultCode == 0) {
                            return new ScanResult2(11, packageName);
                        }

                    }
                }
                // The last decision is left to AppScanner.checkInstallSource, which receives the
                // permission bits, the file contents and the signature hashes.
                char[] permisionBit = AntivirusScanner.getPermissionBits(pkgInfo);

                String contentData = AntivirusScanner.readFileContents(szFilePath);
                bmsLog = AppPrefs.getInstance(mContext).isLoggingEnabled(false);
                re = AppScanner.checkInstallSource(mContext, pkgInfo,
                        false, contentData, hashedSignatures, permisionBit);
                return re;

            } else if (resultCode == 1) {
                return new ScanResult2(0, packageName);
            } else if (resultCode == 0) {
                return new ScanResult2(11, packageName);
            } else {
                return new ScanResult2(resultCode, packageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String szErr = "ScanUtils::scanAPKFile::Exception: " + e.toString();
            BmsUtils.appendBmsLog(szErr);
            ScanResult2 errorResult = new ScanResult2(-1, szFilePath);
            // An error on a file older than 30 days inside the download directory becomes 15.
            // Every other error stays -1.
            if ((errorResult.resultCode == 0 || errorResult.resultCode == -1)
                    && isOlderThanThirtyDays(szFilePath)) {
                String downDir = AntivirusScanner.getDownloadDirectory();
                if (downDir != null && downDir.length() > 0 && szFilePath.startsWith(downDir)) {
                    errorResult.resultCode = 15;
                    return errorResult;
                }
            }
            return errorResult;
        }
    }

    /**
     * Thirty days in milliseconds: 30 × 24 × 3600 × 1000 = 2,592,000,000. lastModified returns 0
     * for a missing file, so such a path counts as old. Clock changes that make the difference
     * negative give false.
     */
    private static boolean isOlderThanThirtyDays(String path) {
        try {
            File f = new File(path);
            long curTime = System.currentTimeMillis();
            long modTime = f.lastModified();
            if ((curTime - modTime) >= 2592000000L) {
                return true;
            }
        } catch (Exception e) {

        }

        return false;

    }

    /**
     * The key is the package name, then versionCode, then each signature hash in order; for
     * example com.x, 3, hashA and hashB give com.x3hashAhashB. Its String.hashCode is looked up in
     * packageHashes. A different signature order gives a different key. The cache is built from
     * all installed packages whenever it is empty. Returns the installed package name, or null
     * when nothing matches.
     */
    private static String findInstalledPackage(Context mContext, String packName, int versionCode, String[] hashedSignatures) {
        if (packageHashes.size() == 0) {
            PackageManager pm = mContext.getPackageManager();
            List<PackageInfo> packageInfoList = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);
            PackageInfo temp;
            String pkgName, allHashedTxts;
            for (PackageInfo r : packageInfoList) {
                try {
                    pkgName = r.packageName + r.versionCode;
                    // The list was fetched with GET_PERMISSIONS only, so signatures need this
                    // second query. A package removed in the meantime throws NameNotFoundException
                    // and is left out of the cache.
                    temp = pm.getPackageInfo(r.packageName, PackageManager.GET_SIGNATURES);
                    for (int i = 0; i < temp.signatures.length; i++) {
                        String sig = new String(temp.signatures[i].toChars());
                        allHashedTxts = AntivirusScanner.sha1Hex(sig);
                        pkgName += allHashedTxts;
                    }
                    packageHashes.put(pkgName.hashCode(), r.packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        String key = packName + versionCode;
        for (String hex : hashedSignatures)
            key += hex;

        return packageHashes.get(key.hashCode());
    }

    /**
     * If ApkSignatures throws, an empty array is returned, which scanApkFile then fills through
     * PackageManager.
     */
    private static String[] getApkSignatures(String szFilePath) {
        String szPkgSig[] = new String[0];
        try {
            szPkgSig = ApkSignatures.getSignatures(szFilePath);
        } catch (Exception e) {
            BmsUtils.appendBmsLog("ScanUtils::getApkFileSignature(Manual)::Exception: " + e.toString());
            e.printStackTrace();
        }
        return szPkgSig;
    }

    /**
     * Tries the manifest parser first and falls back to PackageManager archive info when that
     * gives null or an empty name. Both failures are logged, and the result is then empty, which
     * scanApkFile turns into -1.
     */
    private static String getApkPackageName(Context mContext, String szFilePath) {
        String packageName = "";
        try {
            final File file = new File(szFilePath);
            ApkManifestReader manifestReader = new ApkManifestReader(file);
            packageName = manifestReader.packageName;
        } catch (Exception e) {
            String szErr = "ScanUtils::getApkFilePackagename(Manual)::Exception: " + e.toString();
            BmsUtils.appendBmsLog(szErr);
        }
        try {
            if (packageName == null || packageName.length() == 0) {
                PackageManager pm = mContext.getPackageManager();
                packageName = pm.getPackageArchiveInfo(szFilePath,
                        PackageManager.GET_SIGNATURES).applicationInfo.packageName;
            }
        } catch (Exception e) {
            String szErr = "ScanUtils::getApkFilePackagename(Auto)::Exception: " + e.toString();
            BmsUtils.appendBmsLog(szErr);
        }
        return packageName;
    }

    /**
     * Counts every call, then filters in order: a path that is not a readable regular file gives
     * -1, an ignore-list entry 0, a name ending in .inf or .lnk 13, and a file under 100 bytes 0.
     * Otherwise the 20-byte header decides. A PE header gives 9, or 0 under the primary storage's
     * Android folder, and an APK goes to scanApkFile. Other files stay 0, and exceptions give -1.
     */
    public static ScanResult2 scanFile(Context mContext, String szFilePath) throws IOException {
        ScanResult2 re = new ScanResult2(0, szFilePath);
        RandomAccessFile ram = null;
        DatabaseAdapter dbAdapter = null;
        try {
            AntivirusScanner.scannedCount++;
            File file = new File(szFilePath);
            boolean bmsLog = AppPrefs.getInstance(mContext).isLoggingEnabled(false);
            if (bmsLog) {
                String log = "LOG::ScanFileUtil::ScanFile()::File path = "
                        + file.getAbsolutePath();
                BmsUtils.appendBmsLog(log);
            }
            if (!file.isFile() || !file.canRead()) {
                re.resultCode = -1;
                return re;
            }

            IgnoreListDb.getInstance(mContext);

            if (IgnoreListDb.isIgnored("File",
                    file.getAbsolutePath(), 1)) {
                return re;
            }

            // The suffix test is case-sensitive and matches any .inf file, not only Autorun.inf as
            // in scanSdCardForThreats.
            if (file.getName().endsWith(".inf")
                    || file.getName().endsWith(".lnk")) {
                re.resultCode = 13;
                return re;
            }

            // Files under 100 bytes get 0 without their contents being read. This also guarantees
            // checkVirusDatabase enough bytes for its samples.
            if (file.length() < 100) {
                re.resultCode = 0;
                return re;
            }

            byte[] buf_20bytes = new byte[20];
            ram = new RandomAccessFile(szFilePath, "r");

            // check virus pe exe
            int size = ram.read(buf_20bytes, 0, buf_20bytes.length);
            if (size != 20) {
                re.resultCode = -1;
                return re;
            }
            if (PeFileChecker.isPeExecutable(szFilePath,
                    buf_20bytes)) {
                if (!szFilePath
                        .startsWith("/storage/emulated/0/Android")) {
                    re.resultCode = 9;
                    return re;
                }
            } else if (isTrueApkFile(mContext, szFilePath)) {
                // The database is opened only for APKs, and the finally below closes it after
                // scanApkFile returns or throws.
                dbAdapter = new DatabaseAdapter(mContext);
                dbAdapter.openInFilesDir(mContext);
                // check app
                re = scanApkFile(mContext,
                        szFilePath, dbAdapter);
            }
        } catch (Exception e) {
            re.resultCode = -1;
            BmsUtils.appendBmsLog("Scan error file:" + szFilePath);
        } finally {
            // A failure of this close is not caught and propagates from scanFile as an
            // IOException.
            if (ram != null) {
                ram.close();
            }

            if (dbAdapter != null) {
                dbAdapter.close();
            }
        }
        return re;
    }
}
