/*
 * One contact list row: a display name, one phone number, a checked flag that starts false, and an
 * optional photo set by the loader.
 */
package unnamed;

import android.graphics.Bitmap;

import com.braverex.util.ui.ContactsActivity;

public final class ContactEntry
{
   final ContactsActivity activity;
   public String name;
   public String number;
   public boolean checked;
   Bitmap photo;
   
   public ContactEntry(ContactsActivity act_, String number_, String name_) {
      super();
      activity = act_;
      number = number_;
      name = name_;
      checked = false;
   }
}
