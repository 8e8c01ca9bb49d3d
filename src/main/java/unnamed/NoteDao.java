/*
 * Keeps notes in note.db, storing titles and bodies as given and decrypting both with the
 * AppIdStore key when reading them back. One lazily built instance and one static database handle
 * serve all the static methods, so getInstance must run first; openDatabase opens through that
 * instance. Every row written or read carries user_id 1, and restoreNotes copies rows from another
 * cursor into the table.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class NoteDao extends SQLiteOpenHelper {
   // Creates a new DAO-style helper
   private NoteDao(final Context context) {
      super(context, "note.db", null, 1);
      this.context = context;
   }

   private final Context context;

   public static final String[] columns = {"_id", "snippet", "body", "time"};

   public static NoteDao instance;

   /**
    * Only the first Context is kept; later calls return that helper whatever they pass.
    */
   public synchronized static NoteDao getInstance(final Context context) {
      if (instance == null) {
         instance = new NoteDao(context);
      }
      return instance;
   }

   @Override
   protected final void finalize() throws Throwable {
      if (instance != null) {
         instance.close();
      }
      super.finalize();
   }

   @Override
   public final void onCreate(final SQLiteDatabase database) {
      database.execSQL("create table if not exists note (_id integer primary key autoincrement," + columns[1] + " text," + columns[2] + " text," + columns[3] + " text,user_id integer);");
      // A new, empty note.db reads back the vault's copy (NoteDbCheckTask) through the handle being created.
      NoteDao.database = database;
      new NoteBackupTask(context).run();
   }

   @Override
   public final void onUpgrade(final SQLiteDatabase database, final int oldVersion, final int newVersion) {
      try {
         database.execSQL("drop table note");
         onCreate(database);
      }
      catch (final Exception e) {
      }
   }

   private static SQLiteDatabase database;

   private static boolean openDatabase() {
      try {
         // Opens a new handle only when none exists or the last one was closed.
         if (database == null || (database != null && !database.isOpen())) {
            database = instance.getWritableDatabase();
         }
         return true;
      } catch (Exception e) {
         return false;
      }
   }

   public static boolean insertNote(NoteEntry note) {
      openDatabase();
      try {
         ContentValues cv = new ContentValues();
         // title goes to snippet and body to body; time is left unset.
         cv.put(columns[1], note.title);
         cv.put(columns[2], note.body);
         cv.put("user_id", 1);
         database.insertOrThrow("note", null, cv);
         return true;
      } catch (Exception e) {
         return false;
      }
   }

   public static boolean updateNote(NoteEntry note) {
      openDatabase();
      try {
         ContentValues cv = new ContentValues();
         cv.put(columns[1], note.title);
         cv.put(columns[2], note.body);
         cv.put("user_id", 1);
         // Returns true even if no row has note.id, as the update count is not checked.
         database.update("note", cv, "_id = ?", new String[] { String.valueOf(note.id) });
         return true;
      } catch (Exception e) {
         return false;
      }
   }

   public static int deleteNote(int id) {
      openDatabase();
      // Returns the number of rows removed, 0 for an unknown id; exceptions reach the caller.
      return database.delete("note", "_id = ?", new String[] { String.valueOf(id) });
   }

   public static ArrayList<NoteEntry> getAllNotes(Context context) {
      ArrayList<NoteEntry> notes = new ArrayList<NoteEntry>();
      openDatabase();
      Cursor cursor = null;
      try {
         // Only rows with user_id 1 are read, the value every writer stores.
         cursor = database.query("note", null, "user_id = ?", new String[] { "1" }, null, null, null, null);
         if (cursor.moveToFirst()) {
            do {
               NoteEntry entry = new NoteEntry();
               // A field that fails to decrypt comes back null.
               entry.title = decryptField(context, cursor.getString(1));
               entry.body = decryptField(context, cursor.getString(2));
               entry.id = cursor.getInt(0);
               notes.add(entry);
            } while (cursor.moveToNext());
         }
         return notes;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
   }

   private static String decryptField(Context context, String value) {
      try {
         return CipherUtil.decrypt(AppIdStore.loadAppId(context), value);
      } catch (Exception e) {
         return null;
      }
   }

    public static void restoreNotes(Cursor cursor) {
        if (cursor != null) {
            openDatabase();
            try {
                // Columns 1 and 2 of the source are copied as is, so they must hold snippet and
                // body in stored form; the first failing insert ends the copy, keeping rows
                // already inserted.
                while (cursor.moveToNext()) {
                    ContentValues cv = new ContentValues();
                    cv.put(columns[1], cursor.getString(1));
                    cv.put(columns[2], cursor.getString(2));
                    cv.put("user_id", 1);
                    database.insertOrThrow("note", null, cv);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Closes the caller's cursor.
            cursor.close();
        }
    }
}
