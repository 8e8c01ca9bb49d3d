package unnamed;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.braverex.mobile.bms.batman.R;
import com.braverex.setup.WelcomeSony;

import java.net.URLEncoder;

/**
 * The Sony welcome screen's button: the 12-character key goes to the key server (the same request
 * as the key screen's); its "result" value is handed to the screen's ActivationResultHandler.
 */
public final class ActivationSubmitListener implements View.OnClickListener {
    final WelcomeSony activity;
    final EditText field1;
    final EditText field2;
    final EditText field3;

    public ActivationSubmitListener(WelcomeSony activity, EditText field1, EditText field2, EditText field3) {
        this.activity = activity;
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
    }

    @Override
    public final void onClick(View view) {
        final String key = field1.getText().toString() + field2.getText().toString() + field3.getText().toString();
        if (key.length() < 12) {
            activity.showMessageDialog(activity.getString(R.string.enter_wrong_key));
            return;
        }
        if (!BmsUtils.isNetworkConnected(activity)) {
            BmsUtils.showNoNetworkDialog(activity);
            return;
        }
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage(activity.getString(R.string.requesting_key));
        activity.progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = "-1";
                try {
                    if (ServerConfig.keyRequestUrl == null) {
                        ServerConfig.keyRequestUrl = StringCipher.decrypt("e3VFIKyi4jJ3Oz04FxUg7/D+8+CCacKwg0yLSv2p0XYZFVCOyMDaYheu41GP46dcBf+RPuIGPtU=");
                    }
                    String params = "username=" + URLEncoder.encode(activity.prefs.getString("HavePhoneNumber", ""), "utf-8")
                            + "&imei=" + URLEncoder.encode(BmsUtils.getImei(activity.getApplicationContext()), "utf-8")
                            + "&key=" + URLEncoder.encode(key, "utf-8");
                    String response = BmsUtils.postHttpRequest(ServerConfig.keyRequestUrl, params);
                    for (String line : response.split("\n")) {
                        if (line.startsWith("result:")) {
                            result = line.substring("result:".length()).trim();
                        }
                    }
                } catch (Exception ignored) {
                }
                Message message = new Message();
                Bundle data = new Bundle();
                data.putCharSequence("data", result);
                message.setData(data);
                activity.callback.sendMessage(message);
            }
        }).start();
    }
}
