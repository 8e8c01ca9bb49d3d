package unnamed;

import com.google.android.gms.common.api.Status;

/** A Play services call that ended with a failure status. */
public final class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.a + ": " + status.b);
        this.status = status;
    }
}
