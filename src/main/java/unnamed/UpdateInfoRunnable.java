package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.braverex.license.CustomerProInfoActivity;

import java.net.URLEncoder;

/**
 * Posts the edited customer information (name, address, phone, email) for the account to the
 * customer server; the reply's "result" goes to the screen's handler ("-1" when none came).
 */
public final class UpdateInfoRunnable implements Runnable {
    final CustomerProInfoActivity activity;

    public UpdateInfoRunnable(CustomerProInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String result = "-1";
        try {
            String data = "username=" + URLEncoder.encode(activity.preferences.getString("HavePhoneNumber", ""), "utf-8")
                    + "&name=" + URLEncoder.encode(activity.nameField.getText().toString(), "utf-8")
                    + "&address=" + URLEncoder.encode(activity.addressField.getText().toString(), "utf-8")
                    + "&phone=" + URLEncoder.encode(activity.phoneField.getText().toString(), "utf-8")
                    + "&email=" + URLEncoder.encode(activity.emailField.getText().toString(), "utf-8");
            String response = BmsUtils.postHttpRequest(ServerConfig.customerInfoUpdateUrl, data);
            for (ResponseEntry entry : ServerResponseParser.parse(response)) {
                if ("result".equals(entry.key)) {
                    result = entry.value.trim();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Message message = activity.updateHandler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("data", result);
        message.setData(bundle);
        activity.updateHandler.sendMessage(message);
    }
}
