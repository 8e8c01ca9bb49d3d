package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.braverex.mobile.bms.batman.common.AntiTheftCommon;
import com.braverex.mobile.bms.batman.gcm.GcmCommon;

public final class GcmRegisterTask extends AsyncTask {
    final Context context;

    public GcmRegisterTask(final Context context) {
        super();
        this.context = context;
    }

    /**
     * @param objects Các đối tượng liên quan
     * @return result
     */
    @Override
    protected final Object doInBackground(final Object[] objects) {
        return register((Context[]) objects);
    }

    /**
     * @param o the result
     */
    @Override
    protected final void onPostExecute(final Object o) {
        final String gcmRegister = (String) o;
        GcmCommon.getLogger().info(gcmRegister);
    }

    /**
     * @param params Các đối tượng liên quan đến quá trình đăng kí
     * @return Kết quả gửi Register ID lên server, hoặc chuỗi rỗng (nếu chưa đăng nhập hoặc có lỗi)
     */
    private String register(final Context... params) {
        GcmCommon.enableWebDirect(context);

        try {
            if (GcmCommon.getRegistrationId(context).isEmpty()) {
                GcmCommon.getLogger().debug("Registering GCM");

                if (GcmCommon.getGcm() == null) {
                    GcmCommon.setGcm(GcmInstanceIdHelper.getInstance(params[0]));
                }

                GcmCommon.setRegId(GcmCommon.getGcm().getToken("YOUR_GCM_SENDER_ID"));

                GcmCommon.storeRegistrationId(params[0], GcmCommon.getRegId());
            }

            GcmCommon.setRegId(GcmCommon.getRegistrationId(context));

            GcmCommon.getLogger().debug("GCM ID = " + GcmCommon.getRegistrationId(context));

            if (!AntiTheftCommon.isLoggedIn(context)) {
                GcmCommon.getLogger().debug("Not logged in. Don't send regID to Nimbus server");
                return "";
            }

            GcmCommon.getLogger().debug("Sending registration ID to Nimbus Server");
            return GcmCommon.sendRegistrationIdToBackend(context);

        } catch (final Exception ex) {
            GcmCommon.getLogger().warn("Exception ", ex);
            return "";
        }
    }
}
