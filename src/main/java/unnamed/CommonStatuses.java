package unnamed;

import com.google.android.gms.common.api.Status;

public final class CommonStatuses {
    /**
     * Status code 8 marks a lost connection to Google Play services.
     */
    public static final Status connectionLostStatus = new Status(8, "The connection to Google Play services was lost");
    private static final PendingApiCall<?>[] emptyFeatures = new PendingApiCall[0];
}
