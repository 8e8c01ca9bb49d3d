package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.util.Base64;
import android.util.Xml;

import com.braverex.backup.BackupScheduleService;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlSerializer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Stack;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Phone-data backup files: the SMS export as XML, gzip compression of the backup files, and their
 * upload to and download from the backup server ("typebak" names the kind of file).
 */
public final class SmsBackup {
    public static String smsType = "sms";
    public static String contactType = "contact";
    public static String callLogType = "calllog";

    public static String xmlRootTag = "smses";
    public static String xmlItemTag = SmsXmlHandler.messageTag;
    public static String xmlAddressTag = SmsXmlHandler.addressTag;
    public static String xmlDateTag = SmsXmlHandler.dateTag;
    public static String xmlTypeTag = SmsXmlHandler.typeShortTag;
    public static String xmlBodyTag = SmsXmlHandler.bodyShortTag;
    public static String xmlReadTag = "r";

    /** A restore from the SD card or the server is running. */
    public static boolean uploading = false;
    /** A manual backup is running. */
    public static boolean downloading = false;
    public static boolean busy = false;
    public static int restoreCount = 0;
    public static int rowCount = 0;
    public static String statusMessage = "";
    public static Stack<Thread> threads = new Stack<Thread>();
    /** Emails of the contacts already on the phone, read before a contact restore. */
    static HashSet<String> contactEmails = new HashSet<String>();

    public static Cursor querySms(Context context) {
        return context.getContentResolver().query(Uri.parse("content://sms"),
                new String[] { "address", "date", "type", "body", "read" }, null, null, "date ASC");
    }

    /** Writes every SMS to an XML file; rowCount is the number written. */
    public static void exportSmsXml(Context context, String filename) {
        rowCount = 0;
        Cursor cursor = querySms(context);
        if (cursor == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(filename);
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(out, "UTF-8");
            serializer.startDocument(null, Boolean.TRUE);
            serializer.startTag(null, xmlRootTag);
            while (cursor.moveToNext()) {
                String address = cursor.getString(0);
                String body = cursor.getString(3);
                if (address == null || body == null) {
                    continue;
                }
                serializer.startTag(null, xmlItemTag);
                writeTag(serializer, xmlAddressTag, BmsUtils.normalizeNumberIfNoLetters(address));
                writeTag(serializer, xmlDateTag, Long.toString(cursor.getLong(1)));
                writeTag(serializer, xmlTypeTag, Long.toString(cursor.getLong(2)));
                writeTag(serializer, xmlBodyTag, Base64.encodeToString(body.getBytes("UTF-8"), Base64.NO_WRAP));
                writeTag(serializer, xmlReadTag, Integer.toString(cursor.getInt(4)));
                serializer.endTag(null, xmlItemTag);
                rowCount++;
            }
            serializer.endTag(null, xmlRootTag);
            serializer.endDocument();
            serializer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            cursor.close();
            closeQuietly(out);
        }
    }

    private static void writeTag(XmlSerializer serializer, String tag, String text) throws IOException {
        serializer.startTag(null, tag);
        serializer.text(text);
        serializer.endTag(null, tag);
    }

    /** Compresses src into dest (into src itself when dest is null); returns the size written or -1. */
    public static int compressFile(Context context, String src, String dest) {
        return copy(src, dest, true);
    }

    public static int compressFile(Context context, String path) {
        return copy(path, null, true);
    }

    /** Decompresses src into dest (into src itself when dest is null); returns the size written or -1. */
    public static int decompressFile(Context context, String src, String dest) {
        return copy(src, dest, false);
    }

    private static int copy(String src, String dest, boolean compress) {
        File source = new File(src);
        if (!source.exists()) {
            return -1;
        }
        File target = new File(dest == null ? src + ".tmp" : dest);
        InputStream in = null;
        OutputStream out = null;
        int size = 0;
        try {
            in = compress ? new FileInputStream(source) : new GZIPInputStream(new FileInputStream(source));
            out = compress ? new GZIPOutputStream(new FileOutputStream(target)) : new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                size += n;
            }
        } catch (IOException e) {
            closeQuietly(out);
            target.delete();
            return -1;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
        if (dest == null) {
            source.delete();
            target.renameTo(source);
        }
        return size;
    }

    public static void deleteRecursively(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("Cannot delete " + file);
        }
    }

    /** Uploads one backup file; returns 1 when the server stored it, -1 otherwise. */
    public static int uploadFile(Context context, String path, String type) {
        return uploadFile(context, ServerConfig.backupUploadUrl, path, type);
    }

    /** The same to the given address (the safe box's server). */
    public static int uploadFile(Context context, String url, String path, String type) {
        File file = new File(path);
        if (!file.exists()) {
            return -1;
        }
        AppPrefs prefs = AppPrefs.getInstance(context);
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            HttpPost post = new HttpPost(url);
            MultipartEntity entity = new MultipartEntity();
            entity.addPart("username", new StringBody(prefs.getString("HavePhoneNumber", "")));
            entity.addPart("password", new StringBody(prefs.getString("MD5Pass", "")));
            entity.addPart("filename", new StringBody(file.getName()));
            entity.addPart("typebak", new StringBody(type));
            entity.addPart("file", new FileBody(file));
            post.setEntity(entity);
            HttpResponse response = client.execute(post);
            if (response.getStatusLine().getStatusCode() != 200) {
                return -1;
            }
            for (ResponseEntry entry : ServerResponseParser.parse(BmsUtils.readStream(response.getEntity().getContent()))) {
                if ("result".equals(entry.key) && "1".equals(entry.value)) {
                    return 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            client.getConnectionManager().shutdown();
        }
        return -1;
    }

    /**
     * Downloads the stored backup file of the given kind to dir + filename. Returns false when the
     * server cannot be reached; an answer with no file writes nothing.
     */
    public static boolean downloadBackup(Context context, String dir, String filename, String type) {
        AppPrefs prefs = AppPrefs.getInstance(context);
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            params.add(new BasicNameValuePair("username", prefs.getString("HavePhoneNumber", "")));
            params.add(new BasicNameValuePair("password", prefs.getString("MD5Pass", "")));
            params.add(new BasicNameValuePair("filename", filename));
            params.add(new BasicNameValuePair("typebak", type));
            HttpPost post = new HttpPost(ServerConfig.backupDownloadUrl);
            post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            HttpResponse response = client.execute(post);
            if (response.getStatusLine().getStatusCode() != 200) {
                return false;
            }
            for (ResponseEntry entry : ServerResponseParser.parse(BmsUtils.readStream(response.getEntity().getContent()))) {
                FileOutputStream out = new FileOutputStream(dir + filename);
                try {
                    out.write(Base64.decode(entry.value, Base64.DEFAULT));
                } finally {
                    out.close();
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            client.getConnectionManager().shutdown();
        }
    }

    public static long getThreadId(Context context, String address) {
        try {
            return Telephony.Threads.getOrCreateThreadId(context, address);
        } catch (Exception e) {
            return -1;
        }
    }

    public static void loadContactEmails(Context context) {
        contactEmails.clear();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    new String[] { ContactsContract.CommonDataKinds.Email.ADDRESS }, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                if (cursor.getString(0) != null) {
                    contactEmails.add(cursor.getString(0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** Starts the weekly backup service once its due time has passed. */
    public static void startWeeklyBackupIfDue(Context context) {
        BackupPreferences prefs = BackupPreferences.getInstance(context);
        long next = prefs.getLong("nextTimeAutoBackupWeekly", 0);
        if (prefs.getBoolean("weekly_SMS_backup", false) && next != 0 && next < System.currentTimeMillis()) {
            context.startService(new Intent(context, BackupScheduleService.class));
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
