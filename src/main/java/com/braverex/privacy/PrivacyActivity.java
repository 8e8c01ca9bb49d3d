/*
 * Shows a list of installed apps in one privacy category, chosen by the stored "type_show"
 * preference: apps that request location, phone-state, SMS, contacts or call permissions, or apps
 * with recorded mobile-data use. onCreate connects the back button, the adapter and the item
 * listener to one shared list. It then sets the title and runs exactly one loader, which fills
 * that list synchronously. The permission loaders scan the packages reported by PackageManager and
 * skip system and excluded packages. They stop early once the per-category limit held in
 * PrivacyFragment is reached.
 */
package com.braverex.privacy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AppItem2;
import unnamed.AppItemClickListener;
import unnamed.PrivacyFragment;
import unnamed.AppListAdapter2;
import unnamed.AppPrefs;
import unnamed.BackClickListener8;
import unnamed.DataUsageEntry;
import unnamed.LayoutIds7;
import unnamed.NetworkUsageDb;
import unnamed.NetworkUtils;
import unnamed.ResourceIds6;
import unnamed.StringResources;

public class PrivacyActivity extends Activity {

    /**
     * The adapter and getApps share this list, and it is null until onCreate creates it; loaders
     * only append to this instance, so replacing it would cut the adapter off from new items.
     */
    private ArrayList<AppItem2> apps = null;
    private AppListAdapter2 adapter;

    /**
     * Static accessor that returns the activity's live list with a raw type; callers see later
     * additions, or get null if onCreate has not run.
     */
    public static ArrayList getApps(PrivacyActivity privacyActivity) {
        return privacyActivity.apps;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds7.privacy);

        ImageButton back = (ImageButton) findViewById(ResourceIds6.ib_banner_bms_back_back);
        back.setOnClickListener(new BackClickListener8(this));

        // The list is created before the adapter so both refer to the same object, and items a
        // loader adds later show through the adapter without binding again.
        this.apps = new ArrayList();
        this.adapter = new AppListAdapter2(this, this, LayoutIds7.row_main_bms_2, this.apps);
        ListView listView = (ListView) findViewById(ResourceIds6.lv_listview_layout_content);
        listView.setAdapter(this.adapter);
        listView.setOnItemClickListener(new AppItemClickListener(this));
        AppPrefs p = AppPrefs.getInstance(getApplicationContext());
        // A category code of 0, 6 or any value not handled below leaves the layout's title text in
        // place and the list empty.
        int typeShow = p.getInt("type_show", 0);
        TextView title = (TextView) findViewById(ResourceIds6.tv_banner_bms_back_title);

        // Each case sets the title before loading, and the loader runs inside onCreate on the main
        // thread, so a long package scan delays the first frame.
        switch (typeShow) {
            case 1:
                title.setText(getString(StringResources.track_number_title));
                loadLocationApps();
                return;
            case 2:
                title.setText(getString(StringResources.info_number_title));
                loadPhoneStateApps();
                return;
            case 3:
                title.setText(getString(StringResources.msg_number_title));
                loadSmsApps();
                return;
            case 4:
                title.setText(getString(StringResources.contacts_number_title));
                loadContactsApps();
                return;
            case 5:
                title.setText(getString(StringResources.track_call_number_title));
                loadCallApps();
                return;
            case 7:
                title.setText(getString(StringResources.mobile_data_title));
                loadDataUsageApps();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Adds one item for each package that requests fine or coarse location. The inner loop breaks
     * on the first matching permission, so a package asking for both is listed once. The limit
     * check follows each kept package: with locationLimit 3 the method returns right after the
     * third match, and with 0 or less every match is kept.
     */
    private void loadLocationApps() {
        PackageManager pm = getPackageManager();
        int i = 0;
        for (PackageInfo pi : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
            // Skips system apps and this vendor's own apps, matched by label or package name. The
            // label is loaded once here and again for the item.
            if (!((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || pi.applicationInfo.loadLabel(pm).toString().equals(getApplicationInfo().loadLabel(pm).toString()) || pi.packageName.equals("com.braverex.bpb.main") || pi.packageName.equals("bkav.android.btalk") || pi.packageName.equals("com.braverex.main"))) {
                // requestedPermissions is null for a package that declares none, hence the guard.
                String[] permissions = pi.requestedPermissions;
                if (permissions != null) {
                    for (String permission : permissions) {
                        if (permission.equals("android.permission.ACCESS_FINE_LOCATION") || permission.equals("android.permission.ACCESS_COARSE_LOCATION")) {
                            AppItem2 item = new AppItem2((byte) 0);
                            item.version = "Version: " + pi.versionName;
                            item.label = pi.applicationInfo.loadLabel(pm).toString();
                            item.icon = pi.applicationInfo.loadIcon(pm);
                            item.packageName = pi.packageName;
                            apps.add(item);
                            i++;
                            break;
                        }
                    }
                }
                if (PrivacyFragment.locationLimit > 0 && i >= PrivacyFragment.locationLimit) {
                    return;
                }
            }
        }
    }

    /**
     * Same scan as loadLocationApps, matching READ_OWNER_DATA or READ_PHONE_STATE and capped by
     * phoneStateLimit.
     */
    private void loadPhoneStateApps() {
        PackageManager pm = getPackageManager();
        int i = 0;
        for (PackageInfo pi : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
            if (!((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || pi.applicationInfo.loadLabel(pm).toString().equals(getApplicationInfo().loadLabel(pm).toString()) || pi.packageName.equals("com.braverex.bpb.main") || pi.packageName.equals("bkav.android.btalk") || pi.packageName.equals("com.braverex.main"))) {
                String[] permissions = pi.requestedPermissions;
                if (permissions != null) {
                    for (String permission : permissions) {
                        if (permission.equals("android.permission.READ_OWNER_DATA") || permission.equals("android.permission.READ_PHONE_STATE")) {
                            AppItem2 item = new AppItem2((byte) 0);
                            item.version = "Version: " + pi.versionName;
                            item.label = pi.applicationInfo.loadLabel(pm).toString();
                            item.icon = pi.applicationInfo.loadIcon(pm);
                            item.packageName = pi.packageName;
                            apps.add(item);
                            i++;
                            break;
                        }
                    }
                }
                if (PrivacyFragment.phoneStateLimit > 0 && i >= PrivacyFragment.phoneStateLimit) {
                    return;
                }
            }
        }
    }

    /**
     * Same scan for the four SMS permissions, but wrapped in a catch-all: an exception at any
     * point ends the scan, keeps the items added so far and skips the refresh below.
     */
    private void loadSmsApps() {
        try {
            PackageManager pm = getPackageManager();
            int i = 0;

            for (PackageInfo pi : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
                if (!((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || pi.applicationInfo.loadLabel(pm).toString().equals(getApplicationInfo().loadLabel(pm).toString()) || pi.packageName.equals("com.braverex.bpb.main") || pi.packageName.equals("bkav.android.btalk") || pi.packageName.equals("com.braverex.main"))) {
                    String[] permissions = pi.requestedPermissions;
                    if (permissions != null) {
                        for (String permission : permissions) {
                            if (permission.equals("android.permission.SEND_SMS") || permission.equals("android.permission.READ_SMS") || permission.equals("android.permission.RECEIVE_SMS") || permission.equals("android.permission.WRITE_SMS")) {
                                AppItem2 item = new AppItem2((byte) 0);
                                item.version = "Version: " + pi.versionName;
                                item.label = pi.applicationInfo.loadLabel(pm).toString();
                                item.icon = pi.applicationInfo.loadIcon(pm);
                                apps.add(item);
                                i++;
                                // Set after the add, and it still reaches the listed item because
                                // the list holds a reference to the same object.
                                item.packageName = pi.packageName;
                                break;
                            }
                        }
                    }
                    // break rather than return, so the refresh below also runs when the cap is
                    // reached.
                    if (PrivacyFragment.smsLimit > 0 && i >= PrivacyFragment.smsLimit) {
                        break;
                    }
                }
            }
            // Tells the ListView to read the shared list again once the scan ends.
            this.adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Same scan for READ_CONTACTS or WRITE_CONTACTS, capped by contactsLimit.
     */
    private void loadContactsApps() {
        PackageManager pm = getPackageManager();
        int i = 0;
        for (PackageInfo pi : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
            if (!((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || pi.applicationInfo.loadLabel(pm).toString().equals(getApplicationInfo().loadLabel(pm).toString()) || pi.packageName.equals("com.braverex.bpb.main") || pi.packageName.equals("bkav.android.btalk") || pi.packageName.equals("com.braverex.main"))) {
                String[] permissions = pi.requestedPermissions;
                if (permissions != null) {
                    for (String permission : permissions) {
                        if (permission.equals("android.permission.READ_CONTACTS") || permission.equals("android.permission.WRITE_CONTACTS")) {
                            AppItem2 item = new AppItem2((byte) 0);
                            item.version = "Version: " + pi.versionName;
                            item.label = pi.applicationInfo.loadLabel(pm).toString();
                            item.icon = pi.applicationInfo.loadIcon(pm);
                            item.packageName = pi.packageName;
                            apps.add(item);
                            i++;
                            break;
                        }
                    }
                }
                if (PrivacyFragment.contactsLimit > 0 && i >= PrivacyFragment.contactsLimit) {
                    return;
                }
            }
        }
    }

    /**
     * Unlike the other scans, this one excludes this app by package name rather than by label and
     * also skips a fixed set of packages. It keeps a package once its requested permissions meet
     * the call rule below, capped by callLimit.
     */
    private void loadCallApps() {
        PackageManager pm = getPackageManager();
        int i = 0;
        for (PackageInfo pi : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
            if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                String packageName = pi.packageName;
                if (!packageName.equals(getApplicationContext().getPackageName().toString()) && !packageName.equals("com.viber.voip") && !packageName.equals("com.handcent.nextsms") && !packageName.equals("com.facebook.orca") && !packageName.equals("com.skype.raider") && !packageName.equals("com.jb.gosms") && !packageName.equals("mp3.zing.vn") && !packageName.equals("com.netqin.ps") && !packageName.equals("com.google.android.apps.plus") && !packageName.equals("com.sonyericsson.trackid") && !packageName.equals("bkav.android.launcher") && !packageName.equals("com.truonghau.supercontact") && !packageName.equals("bkav.android.contacts") && !packageName.equals("org.microemu.android.se.appello.lp.WisepilotSE") && !packageName.equals("com.braverex.bpb.main") && !packageName.equals("bkav.android.btalk") && !packageName.equals("com.braverex.main") && !packageName.equals("com.sonyericsson.extras.smarttags") && !packageName.equals("com.facebook.katana") && !packageName.equals("com.zing.zalo")) {
                    String[] permissions = pi.requestedPermissions;
                    if (permissions != null) {
                        // Counters for the three ways a package can match: CALL_PRIVILEGED, the
                        // READ_PHONE_STATE plus RECORD_AUDIO pair, or CALL_PHONE.
                        int checkPermission = 0;
                        int numberPermissionRecord = 0;
                        int numberPermisionCall = 0;
                        for (String permission : permissions) {
                            if (permission.equals("android.permission.CALL_PRIVILEGED")) {
                                checkPermission++;
                            }
                            if (permission.equals("android.permission.READ_PHONE_STATE") || permission.equals("android.permission.RECORD_AUDIO")) {
                                numberPermissionRecord++;
                            }
                            if (permission.equals("android.permission.CALL_PHONE")) {
                                numberPermisionCall++;
                            }
                            // Tested after each permission, so the package is added as soon as one
                            // condition holds, and break prevents a second add. Example:
                            // [READ_PHONE_STATE, INTERNET, RECORD_AUDIO] brings
                            // numberPermissionRecord to 2 at the third entry, and a list that
                            // repeats READ_PHONE_STATE also reaches 2.
                            if (checkPermission == 1 || numberPermissionRecord == 2 || numberPermisionCall == 1) {
                                AppItem2 item = new AppItem2((byte) 0);
                                item.version = "Version: " + pi.versionName;
                                item.label = pi.applicationInfo.loadLabel(pm).toString();
                                item.icon = pi.applicationInfo.loadIcon(pm);
                                item.packageName = pi.packageName;
                                apps.add(item);
                                i++;
                                break;
                            }
                        }
                    }
                    // As in the other scans, the cap is checked after every package that passed
                    // the exclusions, whether it matched or not.
                    if (PrivacyFragment.callLimit > 0 && i >= PrivacyFragment.callLimit) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Lists apps with recorded mobile traffic from NetworkUsageDb, with no system-app filter and
     * no limit.
     */
    @SuppressLint({"NewApi"})
    private void loadDataUsageApps() {
        ArrayList<DataUsageEntry> list;
        // Any exception outside the per-entry catch ends loading silently, keeping the items added
        // so far.
        try {
            // The returned instance is discarded; the rows come from the static queryAll call that
            // follows.
            NetworkUsageDb.getInstance(this);
            list = NetworkUsageDb.queryAll();
            if (list != null) {
                for (DataUsageEntry entry : list) {
                    AppItem2 item = new AppItem2((byte) 0);
                    PackageManager pm = getApplicationContext().getPackageManager();
                    try {
                        // Only entries with a nonzero mobile send or receive count are shown; the
                        // version line shows the sent size (up) and then the received size (down),
                        // formatted by NetworkUtils.
                        if (entry.now3GRx > 0 || entry.now3GTx > 0) {
                            // getPackageInfo throws NameNotFoundException for a package that is no
                            // longer installed; the catch skips only that entry, so its item is
                            // never added.
                            PackageInfo pi = pm.getPackageInfo(entry.packageName, 0);
                            item.version = getString(StringResources.up) + " " + NetworkUtils.formatFileSize(entry.now3GTx) + " - " + getString(StringResources.down) + " " + NetworkUtils.formatFileSize(entry.now3GRx);
                            item.label = pi.applicationInfo.loadLabel(pm).toString();
                            item.icon = pi.applicationInfo.loadIcon(pm);
                            item.packageName = entry.packageName;
                            apps.add(item);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
