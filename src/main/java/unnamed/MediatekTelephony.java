package unnamed;

/**
 * The dual-SIM telephony of MediaTek phones, reached by reflection. On other phones the
 * constructor throws, and SimSmsSender goes on to its next check and finally the default SIM.
 */
final class MediatekTelephony {
    private final Object telephony;

    MediatekTelephony() throws Exception {
        telephony = Class.forName("com.mediatek.telephony.TelephonyManagerEx").getMethod("getDefault").invoke(null);
    }

    final String getDeviceId() throws Exception {
        Object id = telephony.getClass().getMethod("getDeviceId", int.class).invoke(telephony, 0);
        return id == null ? null : id.toString();
    }
}
