/*
 * Rebuilds the activity's ignoredApps list from the ignore database off the UI thread.
 * onPreExecute clears the list and shows a non-cancelable progress dialog. doInBackground walks
 * every stored row and publishes one IgnoredApp per row it can resolve. onProgressUpdate appends
 * each one on the UI thread and refreshes the adapter, and onPostExecute dismisses the dialog.
 * Rows whose package or file can no longer be found are skipped rather than shown.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;

import com.braverex.antivirus.IgnoreAppsList;

import java.io.File;

public final class LoadIgnoredAppsTask
        extends AsyncTask<Void, IgnoredApp, Void>

{
    ProgressDialog progressDialog;
    final IgnoreAppsList activity;

    private LoadIgnoredAppsTask(IgnoreAppsList activity)
    {
        progressDialog = null;
        this.activity = activity;
    }

    /**
     * The byte parameter is unused and only distinguishes this public constructor.
     */
    public LoadIgnoredAppsTask(IgnoreAppsList activity, byte b)
    {
        this(activity);
    }

    @Override
    protected final Void doInBackground(Void params[])
    {
        return loadIgnoredApps();
    }

    @Override
    protected final void onPostExecute(Void void1)
    {
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
        super.onPostExecute(void1);
    }

    @Override
    protected final void onProgressUpdate(IgnoredApp apps[])
    {
        super.onProgressUpdate(apps);
        // Only the first element is taken, which matches the single-item arrays publishProgress is
        // called with.
        activity.ignoredApps.add(apps[0]);
        activity.listAdapter.notifyDataSetChanged();
    }

    @Override
    protected final void onPreExecute()
    {
        if (activity.ignoredApps != null)
            activity.ignoredApps.clear();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity
                .getString(StringIds2.progress));
        progressDialog.setCancelable(false);
        progressDialog.show();
        super.onPreExecute();
    }

    private Void loadIgnoredApps()
    {
        Void void1 = null;
        IgnoreListDb ignoreStore = activity.ignoreStore;
        // Reads through the static helper, so the database singleton must already exist; a null
        // cursor leaves the list empty.
        Cursor c = IgnoreListDb.queryAll();
        if (c != null)
        {
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
            {
                try
                {
                    String pkgName = c.getString(c.getColumnIndex(IgnoreListDb.COLUMNS[1]));
                    String path = c.getString(c.getColumnIndex(IgnoreListDb.COLUMNS[2]));
                    int type = c.getInt(c.getColumnIndex(IgnoreListDb.COLUMNS[3]));
                    int maltype = c.getInt(c.getColumnIndex(IgnoreListDb.COLUMNS[4]));
                    PackageManager pm = activity.getApplicationContext()
                            .getPackageManager();
                    // Built for every row before the type check. For /sdcard/a/x.apk it is the
                    // file string plus x.apk, and a path without a slash is used whole. A null
                    // path throws here, which skips the row.
                    String label = activity
                            .getString(StringIds2.file)
                            + " " + path.substring(path.lastIndexOf("/") + 1);
                    // Rows of any type other than 2 or 1 publish nothing.
                    if (type == 2)
                    {
                        // Throws when the package is no longer installed; the catch below then
                        // skips the row.
                        PackageInfo pInfo = pm.getPackageInfo(pkgName, 0);
                        publishProgress(new IgnoredApp[] {
                                new IgnoredApp(activity, pkgName, type,
                                        pInfo.applicationInfo.sourceDir,
                                        activity.getString(StringIds2.app) + " "
                                        + pInfo.applicationInfo
                                                .loadLabel(pm).toString(),
                                        maltype,
                                        pInfo.applicationInfo.loadIcon(pm))
                        });

                    }
                    else if (type == 1)
                    {
                        PackageInfo pInfo = pm.getPackageArchiveInfo(path, 64); // 64: GET_SIGNATURES
                        // An archive that cannot be parsed but still exists is listed without an
                        // icon; a missing file is dropped.
                        if (pInfo != null)
                        {
                            publishProgress(new IgnoredApp[] {
                                    new IgnoredApp(activity, pkgName, type, path,
                                            label, maltype,
                                            pInfo.applicationInfo.loadIcon(pm))
                            });
                        }
                        else if (new File(path).exists())
                        {
                            publishProgress(new IgnoredApp[] {
                                    new IgnoredApp(activity, pkgName, type, path,
                                            label, maltype, null)
                            });
                        }
                    }
                } catch (Exception e) {
                    // The catch is per row, so one bad row does not stop the rest.
                    e.printStackTrace();
                }
            }
            c.close();
        }

        return void1;
    }

}
