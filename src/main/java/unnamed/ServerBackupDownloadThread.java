package unnamed;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

final class ServerBackupDownloadThread extends Thread {

    final Context context;
    final String backupType;
    final String fileName;
    /** Set once the server has answered and each copy it sent is saved. */
    boolean downloaded;

    ServerBackupDownloadThread(Context ctx, String type, String fileNameStr) {
        context = ctx;
        backupType = type;
        fileName = fileNameStr;
    }

    @Override
    public final void run() {
        try {

            BasicCookieStore cookieStore = new BasicCookieStore();
            HttpContext httpContext = new BasicHttpContext();
            httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);

            List<NameValuePair> params = new ArrayList<NameValuePair>();
            String username = AppPrefs.getInstance(context).getString(
                    "HavePhoneNumber", "");
            AppContextHolder.initialize(context);
            params.add(new BasicNameValuePair("username", username));
            params.add(new BasicNameValuePair("password", AppPrefs
                    .getInstance(context).getString("MD5Pass",
                            "")));
            params.add(new BasicNameValuePair("typebak", backupType));
            if (ServerConfig.safeBoxDownloadUrl == null) {
                ServerConfig.safeBoxDownloadUrl = StringCipher.decrypt("lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuHDtBJ3zSJ++TyPFamP8XjpCNU8K4/5bxE5ZO3HhmjDKg==");
            }
            HttpPost httpPost = new HttpPost(ServerConfig.safeBoxDownloadUrl);
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params,
                    "UTF-8");
            httpPost.setEntity(entity);
            httpPost.setHeader("Content-Type",
                    "application/x-www-form-urlencoded");

            DefaultHttpClient client = new DefaultHttpClient();

            try {
                HttpResponse resp = client.execute(httpPost, httpContext);

                if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    String backupStr = BmsUtils.readStream(resp.getEntity()
                            .getContent());

                    // parse this string to get name and base64
                    List<ResponseEntry> nameValueList = parseServerList(backupStr);
                    downloaded = true;

                    if (nameValueList.size() > 0) {
                        for (int i = 0; i < nameValueList.size(); i++) {
                            try {
                                byte[] fileBytes = Base64.decode(
                                        nameValueList.get(i).value,
                                        Base64.DEFAULT);

                                // check file exist
                                File file = new File(SafeBoxBackup.backupDir
                                        + "backup/server/"
                                        + fileName);
                                if (file.exists()) {
                                    file.delete();
                                }

                                // tao thu muc neu chua co
                                new File(SafeBoxBackup.backupDir + "backup/server/").mkdirs();

                                String backupFile = SafeBoxBackup.backupDir
                                        + "backup/server/" + fileName;
                                FileOutputStream f = new FileOutputStream(
                                        backupFile);
                                f.write(fileBytes);
                                f.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                                downloaded = false;
                            }
                        }
                    }
                }
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                client.getConnectionManager().shutdown();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    private static List<ResponseEntry> parseServerList(String listString) {
        List<ResponseEntry> result = new ArrayList<ResponseEntry>();
        StringTokenizer upperTokenizer = new StringTokenizer(listString, "\n");

        while (upperTokenizer.hasMoreElements()) {
            String oneFile = upperTokenizer.nextToken();
            StringTokenizer nameAndBase64tokenizer = new StringTokenizer(
                    oneFile, ":");
            ResponseEntry fileNode = null;

            if (nameAndBase64tokenizer.countTokens() != 2) {
                fileNode = null;
            } else {
                fileNode = new ResponseEntry(
                        nameAndBase64tokenizer.nextToken(),
                        nameAndBase64tokenizer.nextToken());
            }

            if (fileNode != null) {
                result.add(fileNode);
            }
        }

        return result;
    }
}
