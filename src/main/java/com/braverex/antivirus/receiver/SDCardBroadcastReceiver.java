/*
 * Builds a list of writable storage roots, and starts a storage scan thread on each received
 * broadcast. getStorageDirectories collects the primary external storage path plus vold-backed
 * mount points from /proc/mounts. It then passes them to filterWritableDirectories, which keeps
 * only roots where a probe file can be created and deleted. onReceive keeps one static scan thread
 * shared by all receiver instances.
 */
package com.braverex.antivirus.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.StringTokenizer;

import unnamed.BmsUtils;
import unnamed.AppPrefs;
import unnamed.SdCardScanTask;

public class SDCardBroadcastReceiver extends BroadcastReceiver {

    public static Long lastScanTime = 0L;

    /**
     * Shared by every receiver instance, so broadcasts never start a second thread while the
     * current one is alive; it is replaced only after it terminates.
     */
    public static Thread mScanThread;

    public SDCardBroadcastReceiver() {
        super();
    }

    public static String[] getStorageDirectories(Context context) {
        BufferedReader bufReader = null;
        String[] result;
        try {
            HashSet<String> pathSet = new HashSet<>();

            String defaultPath = Environment.getExternalStorageDirectory().getPath();
            pathSet.add(defaultPath);

            // Each /proc/mounts line holds device, mount point, file system type and options
            // separated by spaces, so the second token is the mount point.
            bufReader = new BufferedReader(new FileReader("/proc/mounts"));
            String reply;
            while ((reply = bufReader.readLine()) != null) {
                // A line is parsed only if it mentions vfat or /mnt, and it is kept only if it
                // also comes from a vold block device.
                if (reply.contains("vfat") || reply.contains("/mnt")) {
                    StringTokenizer tokens = new StringTokenizer(reply, " ");
                    tokens.nextToken(); // device

                    String mountpoint = tokens.nextToken(); // mountpoint

                    if (reply.contains("/dev/block/vold")
                            // don't add any secure containers
                            && !reply.contains("/mnt/secure")
                            && !reply.contains("/mnt/asec")
                            && !reply.contains("/mnt/obb")
                            && !reply.contains("/dev/mapper")
                            && !reply.contains("tmpfs")) {

                        // map /mnt/media_rw/ mount points to their /storage/ path
                        mountpoint = mountpoint.replaceAll("/mnt/media_rw/", "/storage/");
                        // For example, /mnt/media_rw/sdcard1 becomes /storage/sdcard1, and the set
                        // keeps each resulting string once.
                        pathSet.add(mountpoint);
                    }
                }
            }

            // The list follows HashSet iteration order, so the returned array has no fixed order
            // and the primary path need not come first.
            ArrayList<String> withoutDuplicates = new ArrayList<>();
            for (String path : pathSet) {
                // only store one copy per file
                if (!withoutDuplicates.contains(path)) {
                    withoutDuplicates.add(path);
                }
            }

            result = new String[withoutDuplicates.size()];
            for (int i = 0; i < withoutDuplicates.size(); i++) {
                result[i] = withoutDuplicates.get(i);
            }

        } catch (Exception e) {
            // Any failure while reading or tokenizing, such as a matched line with fewer than two
            // tokens, returns only the primary path without the writable check; the finally block
            // still closes the reader.
            BmsUtils.appendBmsLog("SDCardBroadcastReceiver::getStorageDirectories: Exception1: \n" + e.toString());
            return new String[]{Environment.getExternalStorageDirectory().getAbsolutePath()};
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    BmsUtils.appendBmsLog("SDCardBroadcastReceiver::getStorageDirectories: Exception2: \n" + e.toString());
                }
            }
        }
        return filterWritableDirectories(context, result);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AppPrefs.getInstance(context).isReceiverLogEnabled(false)) {
            BmsUtils.appendBmsLog("LOG::SDCardBroadcastReceiver::onReceive()");
        }

        SdCardScanTask task = new SdCardScanTask(this, context);
        // The task is built on every call but is only used when a new thread is created below.
        if (mScanThread == null) {

            mScanThread = new Thread(task);
        }

        // An alive thread (running, blocked or waiting) is left alone, so a broadcast arriving
        // mid-scan starts nothing.
        if (mScanThread.isAlive() || mScanThread.getState().equals(Thread.State.RUNNABLE)) {
            // Khong lam gi ca
        } else if (mScanThread.getState().equals(Thread.State.NEW)) {
            mScanThread.start();
        } else if (mScanThread.getState().equals(Thread.State.TERMINATED)) {
            mScanThread = new Thread(task);
            mScanThread.start();
        }
    }

    /**
     * Keeps only the directories in which a test file can be created and deleted.
     */
    private static String[] filterWritableDirectories(Context context, String[] paths) {
        ArrayList<String> result = new ArrayList<>();
        for (String path : paths) {
            String testPath = path + File.separator + "BMSTESTSDCARDONLYONETIME";
            File file = new File(testPath);
            try {
                // createNewFile returns false when the probe already exists, so that directory is
                // dropped; a path is kept only when both create and delete succeed.
                if (file.createNewFile()) {
                    if (file.delete()) {
                        result.add(path);
                    }
                }
            } catch (Exception e) {
                // An exception from creating the probe, such as an IOException on a read-only
                // mount, drops that path and is logged only when storage logging is enabled.
                if (AppPrefs.getInstance(context).isStorageLogEnabled(false)) {
                    try {
                        BmsUtils.appendBmsLog(" Check SDcard Exception: " + path + e.getMessage());
                    } catch (Exception ex) {

                    }
                }
                e.printStackTrace();
            }
        }

        // When no root passes, the primary path is returned unchecked, so the result always has at
        // least one entry.
        if (result.size() == 0) {
            return new String[]{Environment.getExternalStorageDirectory().getAbsolutePath()};
        } else {
            String[] writableDirs = result.toArray(new String[result.size()]);

            if (AppPrefs.getInstance(context).isStorageLogEnabled(false)) {
                try {
                    for (String path : writableDirs) {
                        BmsUtils.appendBmsLog(" Check SDcard Result:"
                                + path);
                    }
                } catch (Exception e2) {
                }
            }
            return writableDirs;
        }
    }

}
