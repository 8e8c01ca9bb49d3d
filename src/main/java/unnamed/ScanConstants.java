package unnamed;

/**
 * Fixed scan data: signature hashes that mark an app (malwareHashes, the maker's own apps) or a
 * theme (safeHashes; none known) as clean, and the permissions whose bits getPermissionBits sends:
 * bit 0 sending SMS (type 5), bits 1 to 4 listening in (type 3).
 */
final class ScanConstants {
    static final String[] malwareHashes = ProtectedAppData.trustedSignatureHashes;
    static final String[] safeHashes = new String[0];
    static final String[] dangerousPermissions = {"android.permission.SEND_SMS",
            "android.permission.RECORD_AUDIO", "android.permission.READ_SMS",
            "android.permission.INTERNET", "android.permission.PROCESS_OUTGOING_CALLS"};
}
