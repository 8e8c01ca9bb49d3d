/*
 * Orders BackupFileInfo entries newest first by comparing the second entry's timestamp to the
 * first's; for example, timestamp 200 sorts before 100.
 */
package unnamed;

import java.util.Comparator;

final class DateDescComparator implements Comparator
{
    final RestoreButtonListener listener;
    
    DateDescComparator(RestoreButtonListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final int compare(Object obj, Object obj1)
    {
        BackupFileInfo backupfileinfo = (BackupFileInfo)obj;
        BackupFileInfo backupfileinfo1 = (BackupFileInfo)obj1;
        return Long.valueOf(backupfileinfo1.timestamp).compareTo(Long.valueOf(backupfileinfo.timestamp));
    }
}
