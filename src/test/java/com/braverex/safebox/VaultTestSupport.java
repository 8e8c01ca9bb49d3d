package com.braverex.safebox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.AdapterView;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStorageManager;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import unnamed.AppIdStore;
import unnamed.AppPrefs;
import unnamed.CryptoKeyProvider;
import unnamed.SafeBoxBackup;

/** Shared set-up of the safe-box media tests: a logged-in user, tasks run in place, fresh databases. */
abstract class VaultTestSupport {
    Application app;
    private String backupDir;

    @Before
    public void setUpVault() throws Exception {
        dropDaos();
        app = RuntimeEnvironment.getApplication();
        // As on a phone: one emulated primary volume, the external storage, which holds the
        // public folders (Pictures, Movies) too.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ShadowStorageManager storage = shadowOf(app.getSystemService(StorageManager.class));
        storage.resetStorageVolumeList();
        storage.addStorageVolume(new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(),
                "Internal storage", UserHandle.SYSTEM, Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        // The databases' copies go to this test's own vault folder (a new database reads them back).
        backupDir = SafeBoxBackup.backupDir;
        SafeBoxBackup.backupDir = external(".VendorSafeBox").getPath() + "/";
        AppPrefs.getInstance(app).putInt("LoginOk", 1);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        FakeMediaStore.TABLES.clear();
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    /** Drops the DAO singletons, so that the next use opens the databases anew. */
    static void dropDaos() throws Exception {
        for (String dao : new String[] {"AppPrefs", "ImageDatabase", "VideoDao", "FileDatabaseHelper",
                "FolderDatabaseHelper", "NoteDao"}) {
            for (Field field : Class.forName("unnamed." + dao).getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers())
                        && !field.getType().isArray() && !field.getType().isPrimitive()
                        && !java.lang.reflect.Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    com.braverex.RetiredHelpers.KEPT.add(field.get(null));
                    field.set(null, null);
                }
            }
        }
    }

    @After
    public void tearDownVault() {
        ShadowPausedAsyncTask.reset();
        SafeBoxBackup.backupDir = backupDir;
    }

    /** Clears the app's data once the vault holds the database's copy: the vault's databases and DAOs go, the vault stays. */
    void clearAppData(String database, String copy) throws Exception {
        File db = app.getDatabasePath(database);
        File saved = new File(SafeBoxBackup.backupDir + copy);
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && !(saved.exists() && java.util.Arrays.equals(read(db), read(saved))); ) {
            Thread.sleep(20);
        }
        for (String name : new String[] {"image.db", "video.db", "file.db", "folder.db", "note.db"}) {
            app.deleteDatabase(name);
        }
        dropDaos();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(AdapterView<?> list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        idle();
    }

    static File external(String path) {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        return file;
    }

    static File write(File file, byte[] data) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
        return file;
    }

    static byte[] read(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    /** Some bytes of a given size, different for each seed. */
    static byte[] content(int size, int seed) {
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) {
            data[i] = (byte) (i * 31 + seed);
        }
        return data;
    }

    String secret() {
        return new String(AppIdStore.loadAppId(app));
    }

    /** Seals data the way the vault's imports do. */
    File seal(File target, byte[] data) throws IOException {
        target.getParentFile().mkdirs();
        Crypto crypto = new Crypto(new CryptoKeyProvider(app, secret()), new SystemNativeCryptoLibrary());
        try (OutputStream out = crypto.getCipherOutputStream(new FileOutputStream(target), new Entity(""))) {
            out.write(data);
        }
        return target;
    }

    byte[] unseal(File sealed) throws IOException {
        Crypto crypto = new Crypto(new CryptoKeyProvider(app, secret()), new SystemNativeCryptoLibrary());
        try (InputStream in = crypto.getCipherInputStream(new FileInputStream(sealed), new Entity(""))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}
