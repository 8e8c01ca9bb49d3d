/*
 * Reads contacts from the local tmpCon.db SQLite file, decrypting each stored display name with
 * the AppIdStore key before wrapping the row in a ContactRecord. getInstance must run before
 * getAllContacts, since openDatabase opens the static database handle through the static instance,
 * and each getInstance call replaces that instance with a new helper.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class ContactDbHelper extends SQLiteOpenHelper {
   // Creates a new DAO-style helper
   private ContactDbHelper(final Context context) {
      super(context, "tmpCon.db", null, 1);
   }

   /**
    * readContact reads by position, so this order fixes what each index means; getAllContacts
    * queries with this array so the positions match.
    */
   public static final String[] columns = {"_id", "display_name", "phone_number", "type1", "type2", "user_id"};

   private static ContactDbHelper instance = null;

   public synchronized static ContactDbHelper getInstance(final Context context) {
      instance = null;
      instance = new ContactDbHelper(context);
      return instance;
   }

   @Override
   protected final void finalize() throws Throwable {
      close();
      super.finalize();
   }

   @Override
   public final void onCreate(final SQLiteDatabase database) {
      try {
         // phone_number is UNIQUE, so the table holds at most one row per number.
         database.execSQL("create table if not exists contact (_id integer primary key autoincrement," + columns[1] + " text," + columns[2] + " text UNIQUE," + columns[3] + " long," + columns[4] + " long," + columns[5] + " integer);");
      }
      catch (final Exception e) {
      }
   }

   @Override
   public final void onUpgrade(final SQLiteDatabase database, final int oldVersion, final int newVersion) {
      try {
         // Upgrading discards every stored contact.
         database.execSQL("drop table contact");
         onCreate(database);
      }
      catch (final Exception e) {
      }
   }

   private static SQLiteDatabase database = null;

   private static boolean openDatabase() {
      try {
         // With no prior getInstance call this fails and returns false; getAllContacts ignores the
         // result, so its query then fails and it returns null.
         database = instance.getWritableDatabase();
         return true;
      }
      catch (Exception e) {
         return false;
      }
   }

   public static ArrayList<ContactRecord> getAllContacts(Context context) {
      Cursor cursor = null;
      try {
         openDatabase();
         cursor = database.query("contact", columns, null, null, null, null, null, null);
         ArrayList<ContactRecord> contacts = new ArrayList<ContactRecord>();
         while (cursor.moveToNext()) {
            contacts.add(readContact(context, cursor));
         }
         return contacts;
      } catch (Exception e) {
         return null;
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
   }

   private static ContactRecord readContact(Context context, Cursor cursor) {
      byte[] password = AppIdStore.loadAppId(context);
      String contactName = cursor.getString(1);
      try {
         contactName = CipherUtil.decrypt(password, contactName);
      } catch (Exception e) {
          // On failure the name stays as stored.
          e.printStackTrace();
      }
      return new ContactRecord(cursor.getLong(0), contactName, cursor.getString(2), cursor.getLong(3), cursor.getLong(4), cursor.getInt(5));
   }
}
