package unnamed;

/**
 * Holds the PrivateDiaryDatabase singleton; built when first used, from PrivateDiaryDatabase.appContext,
 * which must be set before.
 */
final class DiaryDatabaseHolder {
    static PrivateDiaryDatabase INSTANCE = new PrivateDiaryDatabase(PrivateDiaryDatabase.appContext, (byte) 0);
}
