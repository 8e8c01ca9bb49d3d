package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.PowerManager;

import com.braverex.ui.activity.BMSActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ApkDownloadTask extends AsyncTask {

    final BMSActivity activity;
    private PowerManager.WakeLock wakeLock;

    @Override
    protected final Object doInBackground(Object... params) {
        // The task is declared against raw AsyncTask; the parameters are URL strings.
        String[] urls = (String[]) params;
        return downloadApk(urls);
    }

    @Override
    protected final void onPostExecute(Object result) {
        String errorMessage = (String) result;
        wakeLock.release();
        if (errorMessage != null) {
            return;
        }
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.message_warning_text));
            builder.setMessage(activity.getString(R.string.message_update_failed_prefix)
                            + BmsUtils.imeiCache
                            + activity.getString(R.string.message_update_failed_suffix));
            DialogInterface.OnClickListener listener = new ApkInstallClickListener(this);
            builder.setPositiveButton(
                    activity.getString(R.string.button_uninstall_package_text), listener);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ApkDownloadTask(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this.getClass().getName());
        wakeLock.acquire();
    }

    private String downloadApk(String... params) {
        HttpURLConnection connection = null;
        OutputStream output = null;
        InputStream input = null;
        try {
            URL url = new URL(params[0]);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();
            }
            int contentLength = connection.getContentLength();
            input = connection.getInputStream();

            String name = activity.getFilesDir() + "bms.apk";
            output = new FileOutputStream(name);

            long total = 0;
            byte[] buffer = new byte[4096];
            int count;
            while ((count = input.read(buffer)) != -1) {
                if (isCancelled()) {
                    input.close();
                    return null;
                }
                total += count;
                if (contentLength > 0) {
                    publishProgress(new Integer[]{(int) (total * 100 / contentLength)});
                }
                output.write(buffer, 0, count);
            }
        } catch (Exception e) {
            return e.toString();
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (IOException ignored) {
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }
}
