package unnamed;

/**
 * The server addresses the app posts to, one field per job. Each stays null until set: the code
 * fills a null field from its hidden value through StringCipher, and a setting (a test, or the
 * start) points it at a stand-in on this machine first.
 */
public final class ServerConfig {
    public static String adUrl;
    public static String backupCheckUrl;
    public static String backupDownloadUrl;
    public static String backupUploadUrl;
    public static String billingKey;
    public static String changePasswordUrl;
    public static String changePhoneUrl;
    public static String checkUrl;
    public static String customerInfoUpdateUrl;
    public static String customerInfoUrl;
    public static String emailUpdateUrl;
    public static String fallbackUrl;
    public static String fptCheckUrl;
    public static String gcmIdUrl;
    public static String imeiCheckUrl;
    public static String inviteUrl;
    public static String ipLookupUrl;
    public static String keyRequestUrl;
    public static String licenseCheckUrl;
    public static String licenseRenewUrl;
    public static String logUploadUrl;
    public static String loginUrl;
    public static String macAddressUpdateUrl;
    public static String regUrlBackup;
    public static String regUrlDefault;
    public static String regUrlLocation;
    public static String regUrlPrimary;
    public static String regUrlVerifyFailure;
    public static String registerAltUrl;
    public static String registerDefaultUrl;
    public static String registerFallbackUrl;
    public static String registerUrl;
    public static String registerVerifyFailedUrl;
    public static String resetEmailUrl;
    public static String resetPasswordUrl;
    public static String resultServiceBackupUrl;
    public static String resultServiceUrl;
    public static String scanUrl;
    public static String serverUrl;
    public static String soapServiceUrl;
    public static String statsUrl;
    public static String statusUrl;
    public static String updateUrl;
    /** The settings tab's version check (the account check has checkUrl). */
    public static String versionCheckUrl;
    public static String versionReportUrl;
    public static String usernameChangeUrl;
    public static String typeReportUrl;
    public static String saleOffUrl;
    public static String noticeUrl;
    public static String safeBoxUploadUrl;
    public static String safeBoxDownloadUrl;
}
