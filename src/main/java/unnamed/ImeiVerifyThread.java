package unnamed;

import android.os.Bundle;
import android.os.Message;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.protocol.BasicHttpContext;

final class ImeiVerifyThread extends Thread {
    final PhoneChangeManager manager;
    final String number;
    
    ImeiVerifyThread(PhoneChangeManager manager, String number) {
        this.manager = manager;
        this.number = number;
    }
    
    @Override
    public final void run() {
        try {
            BasicCookieStore store = new BasicCookieStore();
            BasicHttpContext context = new BasicHttpContext();
            context.setAttribute("http.cookie-store", store);
            
            String username;
            String password;
            String emei;
            String imei;
            try {
                username = "username=" + URLEncoder.encode(manager.prefs.getString("HavePhoneNumber", ""), "utf-8");
                password = "&password=" + URLEncoder.encode(manager.prefs.getString("PLAIN_TEXT_PASS", ""), "utf-8");
                emei = "&emei=" + URLEncoder.encode(number, "utf-8");
                imei = "&imei=" + URLEncoder.encode(BmsUtils.getImei(manager.context), "utf-8");
                
                username = username + password + emei + imei;
            } 
            catch (UnsupportedEncodingException vEx) {
                username = "";
                BmsUtils.appendBmsLog(vEx.getLocalizedMessage());
            }
            
            if (ServerConfig.changePhoneUrl == null) {
                ServerConfig.changePhoneUrl = StringCipher.decrypt("lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuGrLqd8N5gFM9902tyVKT6k9rVEeTLEk+g=");
            }
            
            String vResponse = BmsUtils.postHttpsRequest(ServerConfig.changePhoneUrl, username);
            int index;
            ResponseEntry entry;
            Message message;
            Bundle bundle;
            if (vResponse == null) {
                message = new Message();
                bundle = new Bundle();
                bundle.putCharSequence("data", "-1");
                message.setData(bundle);
                manager.handler.sendMessage(message);
                return;
            }
            
            if (!vResponse.equals("result:imei:0") && !vResponse.equals("result:imei:0\n")) {
                List<ResponseEntry> entries = parseEntries(vResponse);
                boolean sent = false;
                if (entries.isEmpty()) {
                    message = new Message();
                    bundle = new Bundle();
                    bundle.putCharSequence("data", "-1");
                    message.setData(bundle);
                    manager.handler.sendMessage(message);
                    return;
                }
                
                for (index = 0; index < entries.size(); ++index) {
                    entry = entries.get(index);
                    String key = entry.key;
                    String value = entry.value;
                    if ("result".equalsIgnoreCase(key)) {
                        message = new Message();
                        bundle = new Bundle();
                        bundle.putCharSequence("data", value);
                        bundle.putString("new_phone2", number);
                        message.setData(bundle);
                        manager.handler.sendMessage(message);
                        sent = true;
                    }
                }
                
                if (!sent) {
                    message = new Message();
                    bundle = new Bundle();
                    bundle.putCharSequence("data", "-1");
                    message.setData(bundle);
                    manager.handler.sendMessage(message);
                }
            } 
            else {
                message = new Message();
                bundle = new Bundle();
                bundle.putCharSequence("data", "-2");
                message.setData(bundle);
                manager.handler.sendMessage(message);
            }
        } 
        catch (Exception vE) {
            vE.printStackTrace();
        }
        
    }
    
    // Parses "key:value" lines; lines without exactly two parts are skipped
    private static List<ResponseEntry> parseEntries(String response) {
        List<ResponseEntry> entries = new ArrayList<>();
        StringTokenizer lines = new StringTokenizer(response, "\n");
        
        while (lines.hasMoreElements()) {
            String line = lines.nextToken();
            ResponseEntry entry = null;
            StringTokenizer tokenizer = new StringTokenizer(line, ":");
            if (tokenizer.countTokens() != 2) {
                entry = null;
            } 
            else {
                entry = new ResponseEntry(tokenizer.nextToken(), tokenizer.nextToken());
            }
            
            if (entry != null) {
                entries.add(entry);
            }
        }
        
        return entries;
    }
}
