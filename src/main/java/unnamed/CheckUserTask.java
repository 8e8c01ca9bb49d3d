package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.braverex.core.BkavApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

final class CheckUserTask implements Runnable
{
    final AppPrefs prefs;
    final Context context;
    final Handler handler;
    
    CheckUserTask(final AppPrefs prefs, final Context context, final Handler handler) {
        this.prefs = prefs;
        this.context = context;
        this.handler = handler;
    }
    
    @Override
    public final void run() {
        try {
            String postData = "";
            try {
                final StringBuilder append = new StringBuilder("").append("username=");
                String phoneNumber = this.prefs.getString("HavePhoneNumber", "");
                if (phoneNumber.startsWith("+")) {
                    phoneNumber = phoneNumber.substring(1);
                }
                postData = append.append(URLEncoder.encode(phoneNumber, "utf-8")).toString();
                postData = postData + "&imei=" + URLEncoder.encode(BmsUtils.getImei(this.context), "utf-8");
                postData = postData + "&model=" + URLEncoder.encode(Build.MODEL, "utf-8");
            }
            catch (UnsupportedEncodingException ex) {
                BmsUtils.appendBmsLog("AccountUtility::doCheckExistUser: Exception: " + ex.getLocalizedMessage());
            }
            String s = null;
            if (this.prefs.isFptServer(false)) {
                BmsUtils.appendBmsLog("AccountUtility::doCheckExistUser: Check FPT");
                if (ServerConfig.fptCheckUrl == null) {
                    ServerConfig.fptCheckUrl = StringCipher.decrypt("");
                }
                s = BmsUtils.postHttpsRequest(ServerConfig.fptCheckUrl, postData);
            }
            else {
                BmsUtils.appendBmsLog("AccountUtility::doCheckExistUser: Check Thong thuong");
                if (ServerConfig.checkUrl == null) {
                    ServerConfig.checkUrl = StringCipher.decrypt("");
                }
                s = BmsUtils.postHttpsRequest(ServerConfig.checkUrl, postData);
                if (s == null) {
                    BmsUtils.appendBmsLog("AccountUtility::doCheckExistUser: Check thong thuong du phong");
                    if (ServerConfig.backupCheckUrl == null) {
                        ServerConfig.backupCheckUrl = StringCipher.decrypt("");
                    }
                    s = BmsUtils.postHttpsRequest(ServerConfig.backupCheckUrl, postData);
                }
            }
            if (s == null) {
                final Message message = new Message();
                final Bundle data = new Bundle();
                data.putCharSequence("data", "-1");
                message.setData(data);
                if (this.handler != null) {
                    this.handler.sendMessage(message);
                    return;
                }
            }
            BmsUtils.appendBmsLog("AccountUtility::doCheckExistUser: response khac null");
            final List<ResponseEntry> parseResponse = parseResponse(s);
            if (parseResponse.isEmpty()) {
                final Message message2 = new Message();
                final Bundle data2 = new Bundle();
                data2.putCharSequence("data", "-1");
                message2.setData(data2);
                if (this.handler != null) {
                    this.handler.sendMessage(message2);
                    return;
                }
            }
            for (int i = 0; i < parseResponse.size(); ++i) {
                final ResponseEntry responseEntry = parseResponse.get(i);
                final String value = responseEntry.value;
                if ("result".equalsIgnoreCase(responseEntry.key)) {
                    BmsUtils.appendBmsLog("AccountUtility::doCheckExistUser: value = " + value);
                    if (value.equals("1")) {
                        this.prefs.setFlag(Boolean.valueOf(true));
                        this.prefs.putBoolean("xac_thuc_chua_co_pass", true);
                        final Message message3 = new Message();
                        final Bundle data3 = new Bundle();
                        data3.putCharSequence("data", "3");
                        message3.setData(data3);
                        if (this.handler != null) {
                            this.handler.sendMessage(message3);
                        }
                    }
                    else if (value.equals("2")) {
                        this.prefs.setFlag(Boolean.valueOf(true));
                        final Message message4 = new Message();
                        final Bundle data4 = new Bundle();
                        data4.putCharSequence("data", "6");
                        message4.setData(data4);
                        if (this.handler != null) {
                            this.handler.sendMessage(message4);
                        }
                    }
                    else if (value.equals("0")) {
                        this.prefs.setFlag(Boolean.valueOf(true));
                        this.prefs.putInt("temp_login", 3);
                        final Message message5 = new Message();
                        final Bundle data5 = new Bundle();
                        data5.putCharSequence("data", "-2");
                        message5.setData(data5);
                        if (this.handler != null) {
                            this.handler.sendMessage(message5);
                        }
                    }
                    else if (value.equals("9")) {
                        this.prefs.setExpired(true);
                        final Message message6 = new Message();
                        final Bundle data6 = new Bundle();
                        data6.putCharSequence("data", "wrong_cooperate");
                        message6.setData(data6);
                        if (this.handler != null) {
                            this.handler.sendMessage(message6);
                        }
                    }
                }
                if ("emei".equalsIgnoreCase(responseEntry.key)) {
                    this.prefs.putString("Have2PhoneNumber", value);
                }
                else if ("custommer_name".equalsIgnoreCase(responseEntry.key)) {
                    this.prefs.putString("Account's name", value);
                }
                else if ("password".equalsIgnoreCase(responseEntry.key)) {
                    continue;
                }
                if ("email".equalsIgnoreCase(responseEntry.key)) {
                    this.prefs.putString("BMISEmail", value);
                }
                else {
                    if ("date_end".equalsIgnoreCase(responseEntry.key)) {
                        try {
                            this.prefs.putLong("date_end", Long.parseLong(value));
                            final Message message7 = new Message();
                            final Bundle data7 = new Bundle();
                            data7.putCharSequence("data", "10");
                            message7.setData(data7);
                            if (this.handler != null) {
                                this.handler.sendMessage(message7);
                            }
                            continue;
                        }
                        catch (Exception ex2) {
                            ex2.printStackTrace();
                            continue;
                        }
                    }
                    if ("active".equalsIgnoreCase(responseEntry.key)) {
                        if (value.equals("1")) {
                            this.prefs.putBoolean("active", true);
                            BmsUtils.startBackgroundTask(BkavApplication.getContext());
                        }
                        else {
                            this.prefs.putBoolean("active", false);
                        }
                    }
                    else if ("phone_flag".equalsIgnoreCase(responseEntry.key)) {
                        if (responseEntry.value.equals("1")) {
                            this.prefs.putBoolean("full_active", true);
                            this.prefs.putBoolean("active", true);
                            this.prefs.putBoolean("experied", false);
                        }
                        else {
                            this.prefs.putBoolean("full_active", false);
                        }
                    }
                }
            }
        }
        catch (RuntimeException ex3) {
            throw ex3;
        }
        catch (Exception ex4) {
            BmsUtils.appendBmsLog("AccountUtility::doCheckExistUser: Exception: " + ex4.getLocalizedMessage());
            final Message message8 = new Message();
            final Bundle data8 = new Bundle();
            data8.putCharSequence("data", "-1");
            message8.setData(data8);
            if (this.handler != null) {
                this.handler.sendMessage(message8);
            }
        }
    }
    
    private static List<ResponseEntry> parseResponse(final String s) {
        final List<ResponseEntry> list = new ArrayList<>();
        final StringTokenizer stringTokenizer = new StringTokenizer(s, "\n");
        while (stringTokenizer.hasMoreElements()) {
            final String nextToken = stringTokenizer.nextToken();
            final StringTokenizer stringTokenizer2 = new StringTokenizer(nextToken, ":");
            final ResponseEntry e = (stringTokenizer2.countTokens() != 2) ? null : new ResponseEntry(stringTokenizer2.nextToken(), stringTokenizer2.nextToken());
            if (e != null) {
                list.add(e);
            }
        }
        return list;
    }
}
