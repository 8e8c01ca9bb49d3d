package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.os.Bundle;
import android.os.Message;

import com.braverex.core.AutoProtect;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

final class UpdateVersionRequest implements Runnable {
    final CheckUpdateClickListener listener;
    
    UpdateVersionRequest(CheckUpdateClickListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        SettingsFragment fragment = listener.fragment;
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            BasicCookieStore vCookieStore = new BasicCookieStore();
            HttpContext httpContext = new BasicHttpContext();
            httpContext.setAttribute("http.cookie-store", vCookieStore);
            if (ServerConfig.versionCheckUrl == null) {
                ServerConfig.versionCheckUrl = StringCipher.decrypt("e3VFIKyi4jJ3Oz04FxUg7/D+8+CCacKwg0yLSv2p0XYZFVCOyMDaYta0yIY+ase0ON2cTvXAi7w=");
            }

            HttpPost vHttpPost = new HttpPost(ServerConfig.versionCheckUrl);
            List<BasicNameValuePair> vNameValuePairs = new ArrayList<>();
            String vUserName = fragment.preferences.getString("HavePhoneNumber", "");
            vNameValuePairs.add(new BasicNameValuePair("username", vUserName));
            vHttpPost.setEntity(new UrlEncodedFormEntity(vNameValuePairs, "UTF-8"));
            vHttpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
            
            HttpResponse vResponse = client.execute(vHttpPost, httpContext);
            if (vResponse.getStatusLine().getStatusCode() == 200) {
                String vResponseStr = BmsUtils.readStream(vResponse.getEntity().getContent());
                List<ResponseEntry> vL = new ArrayList<>();
                // Only the first line of the response is parsed as "key:value"
                StringTokenizer vStringTokenizer = new StringTokenizer(vResponseStr, "\n");
                if ((vStringTokenizer.hasMoreElements())) {
                    vResponseStr = vStringTokenizer.nextToken();
                }
                
                if (vResponseStr.length() > 7) {
                    int vIndex = vResponseStr.indexOf(":");
                    if ((vIndex != -1)) {
                        ResponseEntry v = new ResponseEntry(vResponseStr.substring(0, vIndex), vResponseStr.substring(vIndex + 1));
                        vL.add(v);
                    }
                }

                for (int i = 0; i < vL.size(); ++i) {
                    ResponseEntry vResponseEntry = vL.get(i);
                    String vVersion = vResponseEntry.value;
                    if ("version".equalsIgnoreCase(vResponseEntry.key)) {
                        fragment.preferences.putString("Last time update", BmsUtils.formatDate(new Date()));
                        if (BmsUtils.compareVersions(vVersion, fragment.getString(R.string.current_version)) > 0) {
                            BmsUtils.newVersionName = vVersion;
                            BmsUtils.gpsFlag = true;
                            AutoProtect.startRemoteNoticeThread(fragment.getContext());
                            Thread.sleep(5000L);
                            fragment.progressDialog.dismiss();
                            Message updateMessage = new Message();
                            Bundle updateBundle = new Bundle();
                            updateBundle.putCharSequence("data", "2");
                            updateMessage.setData(updateBundle);
                            fragment.callbackHelper.sendMessage(updateMessage);
                        } 
                        else {
                            fragment.progressDialog.dismiss();
                            Message latestMessage = new Message();
                            Bundle vBundle = new Bundle();
                            vBundle.putCharSequence("data", "4");
                            latestMessage.setData(vBundle);
                            fragment.callbackHelper.sendMessage(latestMessage);
                        }
                    }
                }
            } 
            else {
                Message vMessage = new Message();
                Bundle vB = new Bundle();
                vB.putCharSequence("data", "-1");
                vMessage.setData(vB);
                fragment.callbackHelper.sendMessage(vMessage);
            }
        } 
        catch (RuntimeException vE) {
            throw vE;
        } 
        catch (Exception vE) {
            Message vMessage = new Message();
            Bundle vB = new Bundle();
            vB.putCharSequence("data", "-1");
            vMessage.setData(vB);
            fragment.callbackHelper.sendMessage(vMessage);
        }
        finally {
            client.getConnectionManager().shutdown();
        }
    }
}
