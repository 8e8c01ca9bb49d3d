/*
 * Fills the contact list in the background, one phone number per entry, in pages of 20.
 * doInBackground first clears the list through an empty marker entry. It then walks contacts
 * sorted by display name, filtered by the search text when there is any, and publishes each
 * non-empty number with its photo; onProgressUpdate appends these entries on the UI thread. After
 * each page the task spins until ContactsScrollListener sets activity.busy back to true, and
 * cancellation from SearchTextWatcher ends both loops.
 */
package unnamed;

import android.annotation.TargetApi;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import com.braverex.util.ui.ContactsActivity;

public final class ContactsLoadTask extends AsyncTask<Void, ContactEntry, Void>
{
   final ContactsActivity activity;
   ContactsLoadTask(ContactsActivity act_) {
      super();
      activity = act_;
   }

   /**
    * The byte parameter is ignored; it only selects this public constructor.
    */
   public ContactsLoadTask(ContactsActivity act_, byte unused) {
      this(act_);
   }

   @Override
   protected final void onPostExecute(Void result)
   {
      // AsyncTask skips onPostExecute for a cancelled task, so only a run that finishes updates
      // the empty-state label.
      activity.runOnUiThread(new EmptyStateUpdater(this));
      super.onPostExecute(result);
   }
   
   @Override
   protected final void onProgressUpdate(ContactEntry... values)
   {
      ContactEntry ci = values[0];
      // Both fields empty is the clear signal sent at the start of doInBackground. Real entries
      // always carry a non-empty number, so they never match it.
      if (ci.name.length() == 0 && ci.number.length() == 0)
      {
         ContactsActivity.getContacts(activity).clear();
         ContactsActivity.getAdapter(activity).notifyDataSetChanged();
      } else
      {
         ContactsActivity.getContacts(activity).add(ci);
         ContactsActivity.getAdapter(activity).notifyDataSetChanged();
      }
      super.onProgressUpdate(values);
   }
   
   @Override
   protected final void onPreExecute()
   {
      super.onPreExecute();
   }
   
   @TargetApi(Build.VERSION_CODES.FROYO)
   @Override
   protected final Void doInBackground(Void... params)
   {
      // Starting the page counter at 0 with busy set to true lets the first 20 numbers through
      // without waiting.
      activity.selectedCount = 0;
      activity.busy = true;
      // An empty entry tells the UI to clear the list
      publishProgress(new ContactEntry(activity, "", ""));
      Cursor cursor = null;
      // The search text is passed as a bound argument wrapped in %, which gives a substring match
      // on display_name: typing ann matches any name containing ann.
      if (activity.searchInput != null && activity.searchInput.length() > 0) 
      {
         String selectionPhone = "display_name like ?";
         cursor = activity.getContentResolver().query(
               Contacts.CONTENT_URI,
                 null, 
                 selectionPhone,
                 new String[] { "%" + activity.searchInput.getText().toString() + "%" }, 
                 Contacts.DISPLAY_NAME + " ASC");
      } else
      {
         cursor = activity.getContentResolver().query(
             Contacts.CONTENT_URI,
               null, null, null,
                Contacts.DISPLAY_NAME + " ASC");
      }
      
      if (cursor != null)
      {
         while (cursor.moveToNext() && !isCancelled())
         {
            String contactId = cursor.getString(cursor.getColumnIndex(BaseColumns._ID));
            String name = cursor.getString(cursor.getColumnIndex(Contacts.DISPLAY_NAME));
            String hasPhone = cursor.getString(cursor.getColumnIndex(Contacts.HAS_PHONE_NUMBER));
   
            long contactIdLong = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID));
            // HAS_PHONE_NUMBER is read as a string and parsed. Contacts without numbers are
            // skipped without a phone query.
            if (Integer.parseInt(hasPhone) > 0)
            {
               // Query and loop for every phone number of the contact
               Cursor phoneCursor = activity.getContentResolver().query(Phone.CONTENT_URI, null,
                       Phone.CONTACT_ID + " = ?",
                       new String[] { contactId }, null);
               
               if (phoneCursor != null)
               {
                  // A contact with several numbers yields several entries that share its name, and
                  // its photo is fetched again for each number.
                  while (phoneCursor.moveToNext() && !isCancelled())
                  {
                     String phone = phoneCursor.getString(phoneCursor.getColumnIndex(
                             ContactsContract.CommonDataKinds.Phone.NUMBER));
                     if (phone != null && phone.length() != 0)
                     {
                        ContactEntry contact = new ContactEntry(activity, phone, name);
                        Bitmap contactPhoto = BmsUtils.getContactPhoto(activity.getContentResolver(), contactIdLong);
                        if (contactPhoto != null) {
                           contact.photo = contactPhoto;
                        }
                        publishProgress(contact);
                        activity.selectedCount++;
                        // selectedCount counts the entries in the current page. At 20, busy drops
                        // to false and the loop below spins until the scroll listener resets the
                        // count and sets busy, or until the task is cancelled.
                        if (activity.selectedCount >= 20)
                        {
                           activity.busy = false;
                        }
                        while (!activity.busy && !isCancelled())
                        { 
                           // Wait until the list scrolls near its end and asks for more entries
                        }
                     }
                  }
                  // Cancellation only ends the loops early, so both cursors are still closed.
                  phoneCursor.close();
               }
            }
         }
         cursor.close();
      }
      
      return null;
   }
}
