/*
 * Holds one scan's state flags and four lists of DetectionRecord, sorted into virus, unknown, safe
 * and ignored buckets. The constructor creates every list. Each add method makes a new list if its
 * field was set to null, so an add still succeeds after a list field has been cleared.
 */
package unnamed;

import java.util.ArrayList;

public final class DiaryReport {
    int scanMode = 2;
    boolean scanning = false;
    boolean paused = false;
    boolean finished = false;
    ArrayList<DetectionRecord> virusList = null;
    ArrayList<DetectionRecord> unknownList = null;
    ArrayList<DetectionRecord> safeList = null;
    ArrayList<DetectionRecord> ignoredList = null;

    public DiaryReport() {
        virusList = new ArrayList<DetectionRecord>();
        safeList = new ArrayList<DetectionRecord>();
        ignoredList = new ArrayList<DetectionRecord>();
        unknownList = new ArrayList<DetectionRecord>();
    }

    final void addVirus(DetectionRecord ret) {
        // The list fields are package-visible and may be nulled from outside; a fresh list is made
        // here so the add below never fails on null.
        if (virusList == null) {
            virusList = new ArrayList<DetectionRecord>();
        }
        virusList.add(ret);
    }

    final void addSafe(DetectionRecord ret) {
        if (safeList == null) {
            safeList = new ArrayList<DetectionRecord>();
        }
        safeList.add(ret);
    }

    final void addIgnored(DetectionRecord ret) {
        if (ignoredList == null) {
            ignoredList = new ArrayList<DetectionRecord>();
        }
        ignoredList.add(ret);
    }

    final void addUnknown(DetectionRecord ret) {
        if (unknownList == null) {
            unknownList = new ArrayList<DetectionRecord>();
        }
        unknownList.add(ret);
    }
}
