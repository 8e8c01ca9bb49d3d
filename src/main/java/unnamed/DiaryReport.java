package unnamed;

import java.util.ArrayList;

/**
 * Holds a scan's results sorted into four lists; the add methods recreate a list if it has been
 * set to null.
 */
public final class DiaryReport {
    /**
     * Starts at mode 2 unless a caller changes it.
     */
    int scanMode = 2;
    boolean scanning = false;
    boolean paused = false;
    boolean finished = false;
    ArrayList<DiaryEntry> virusList = null;
    ArrayList<DiaryEntry> unknownList = null;
    ArrayList<DiaryEntry> safeList = null;
    ArrayList<DiaryEntry> ignoredList = null;

    public DiaryReport() {
        virusList = new ArrayList<DiaryEntry>();
        safeList = new ArrayList<DiaryEntry>();
        ignoredList = new ArrayList<DiaryEntry>();
        unknownList = new ArrayList<DiaryEntry>();
    }

    /**
     * Duplicates are allowed; entries are kept in the order they were added.
     */
    final void addVirus(DiaryEntry ret) {
        if (virusList == null) {
            virusList = new ArrayList<DiaryEntry>();
        }
        virusList.add(ret);
    }

    final void addSafe(DiaryEntry ret) {
        if (safeList == null) {
            safeList = new ArrayList<DiaryEntry>();
        }
        safeList.add(ret);
    }

    final void addIgnored(DiaryEntry ret) {
        if (ignoredList == null) {
            ignoredList = new ArrayList<DiaryEntry>();
        }
        ignoredList.add(ret);
    }

    final void addUnknown(DiaryEntry ret) {
        if (unknownList == null) {
            unknownList = new ArrayList<DiaryEntry>();
        }
        unknownList.add(ret);
    }
}
