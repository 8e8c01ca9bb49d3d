package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Base64;

import java.util.Collections;
import java.util.Set;

/**
 * Checks a package's signing certificate against Google's. The project holds none of Google's
 * certificates (Play services are not rebuilt here), so no signature counts as trusted.
 */
public final class SignatureChecker {
    private static final Set<String> RELEASE_CERTIFICATES = Collections.emptySet();
    private static final Set<String> DEBUG_CERTIFICATES = Collections.emptySet();
    private static SignatureChecker instance;
    final Context context;

    private SignatureChecker(Context context) {
        this.context = context;
    }

    public static synchronized SignatureChecker getInstance(Context context) {
        if (instance == null) {
            instance = new SignatureChecker(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    static boolean hasTrustedSignature(PackageInfo info, boolean debug) {
        if (info == null || info.signatures == null || info.signatures.length != 1) {
            return false;
        }
        String certificate = Base64.encodeToString(info.signatures[0].toByteArray(), Base64.NO_WRAP);
        return (debug ? DEBUG_CERTIFICATES : RELEASE_CERTIFICATES).contains(certificate);
    }
}
