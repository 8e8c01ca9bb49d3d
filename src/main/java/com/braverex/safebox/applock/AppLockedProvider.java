/*
 * Exposes a table of locked apps through a content provider. Query and insert only do their normal
 * work when a stored "MD5Pass" preference is non-empty. Both classify the URI with a freshly built
 * matcher: code 1 is the whole locked_app collection and code 2 is a single row addressed by a
 * numeric id. Insert records a package through addLockedApp, notifies observers of the URI and
 * posts a toast runnable to the main thread. Without a stored password, insert instead launches an
 * activity and posts a different runnable. Delete forwards its arguments as a broadcast, and
 * update does nothing.
 */
package com.braverex.safebox.applock;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.BaseColumns;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import unnamed.LockedProviderToastRunnable;
import unnamed.NotUserToastRunnable;
import unnamed.AppLockHelper;
import unnamed.SafeBoxBackup;
import unnamed.LockAppDatabaseHelper;
import unnamed.AppPrefs;
import unnamed.AppInfo3;

public class AppLockedProvider extends ContentProvider {

    /**
     * Set in onCreate and read by query and insert for the preference lookup, so it stays null
     * until the provider has been created.
     */
    private static Context appContext;

    /**
     * Builds a new matcher on each call. The "#" pattern matches only a numeric segment, so
     * locked_app/5 gives 2 while locked_app/abc gives NO_MATCH (-1).
     */
    public static UriMatcher buildUriMatcher() {
        UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        String authority = "com.braverex.bms.applocked";
        uriMatcher.addURI(authority, "locked_app", 1);
        uriMatcher.addURI(authority, "locked_app/#", 2);
        return uriMatcher;
    }

    @Override
    public boolean onCreate() {
        appContext = getContext();
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection,
                        @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {

        // An empty stored value makes query return null instead of a cursor, before the database
        // is opened; this includes the default when the key is absent.
        String mdPass = AppPrefs.getPreferences(appContext).getString("MD5Pass", "");
        if (mdPass.length() == 0) {
            return null;
        }
        LockAppDatabaseHelper dbHelper = LockAppDatabaseHelper.getInstance(getContext());

        SQLiteDatabase database = dbHelper.getReadableDatabase();

        /** Sử dụng SQLiteQueryBuilder để xây dựng truy vấn */
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("lockapp");
        queryBuilder.setStrict(true);

        int uriType = buildUriMatcher().match(uri);

        switch (uriType) {
            case 1:
                break;
            case 2:
                // For a URI such as locked_app/5, this appends the WHERE part _id=5, which is
                // combined with any selection the caller passes.
                queryBuilder.appendWhere(BaseColumns._ID + "=" + uri.getLastPathSegment());
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // No notification URI is set on the returned cursor.
        return queryBuilder.query(database, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // No MIME type is reported for either URI form.
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // The URI is matched before the password check, but an unmatched URI only throws on the
        // branch where a password is stored.
        int uriType = buildUriMatcher().match(uri);
        String mdPass = AppPrefs.getPreferences(appContext).getString("MD5Pass", "");
        if (mdPass.length() == 0) {
            try {
                // The activity class is looked up by name at run time, so a missing class is only
                // logged. NEW_TASK is needed because a provider's context is not an activity.
                Intent intent = new Intent(getContext(), Class.forName("com.braverex.ui.activity.BMSActivity"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } catch (ClassNotFoundException e) {

                e.printStackTrace();
            }
            // Toasts need a looper thread, and provider calls may arrive on binder threads, so the
            // runnable is posted to the main looper.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable callToast = new NotUserToastRunnable(this);
            mainHandler.post(callToast);
        } else {
            switch (uriType) {
                case 1:
                    // Both URI forms do the same thing here: the id in locked_app/# is ignored and
                    // only the package_name value is used.
                    addLockedApp(values.getAsString("package_name"));
                    getContext().getContentResolver().notifyChange(uri, null);
                    break;
                case 2:
                    addLockedApp(values.getAsString("package_name"));
                    getContext().getContentResolver().notifyChange(uri, null);
                    break;
                default:
                    throw new UnsupportedOperationException("URI: " + uri + " not supported.");
            }

            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable callToast = new LockedProviderToastRunnable(this);
            mainHandler.post(callToast);
        }
        // No URI for a new row is returned on either branch.
        return null;
    }

    /**
     * Returns early if the package is already stored, so repeated inserts of one package leave a
     * single row.
     */
    private void addLockedApp(String packageName) {
        LockAppDatabaseHelper lockAppDatabaseHelper = LockAppDatabaseHelper.getInstance(getContext());
        if (lockAppDatabaseHelper.containsPackage(packageName)) {
            return;
        } else {
            try {
                // Label and icon come from the installed package. If it is not installed, the
                // exception is logged and nothing is stored, and neither the backup job nor the
                // lock service is started.
                ApplicationInfo info = getContext().getPackageManager().getApplicationInfo(packageName, 0);
                Drawable drawable = getContext().getPackageManager().getApplicationIcon(info);
                String appName = getContext().getPackageManager().getApplicationLabel(info).toString();
                AppInfo3 appInfo = new AppInfo3(appName, packageName, drawable);
                LockAppDatabaseHelper.getInstance(getContext()).insertApp(appInfo);
                // These run only after the row is inserted, and any other exception from them or
                // from the insert is dropped without logging.
                SafeBoxBackup.startJob1(getContext());
                AppLockHelper.startLockService(getContext());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {

        // Hand the lock request over to a broadcast receiver instead of deleting here
        Intent intent = new Intent("bms.intent.action.LOCK_APP");
        Context context = getContext();
        // The whole URI string, not a bare package name, goes into the package_name extra.
        intent.putExtra("package_name", uri.toString());
        intent.putExtra("lock_selection", selection);
        intent.putExtra("lock_selectionArgs", selectionArgs);
        context.sendBroadcast(intent);

        // Reports zero rows removed because nothing is deleted here.
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Updates are ignored and always report zero rows changed.
        return 0;
    }

}
