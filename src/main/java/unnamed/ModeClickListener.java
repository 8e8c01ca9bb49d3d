/*
 * Button handler that returns the checked contacts through returnCheckedContacts when addMode is
 * 1, 2 or 3. Mode 4, which picks on item tap, and any other mode do nothing here.
 */
package unnamed;

import android.view.View;

import com.braverex.util.ui.ContactsActivity;

public final class ModeClickListener implements View.OnClickListener
{
   final ContactsActivity activity;
   public ModeClickListener(ContactsActivity act_) {
      activity = act_;
   }
   
   public final void onClick(View v)
   {
      switch (activity.addMode)
      {
         case 1:
            ContactsActivity.returnCheckedContacts(activity);
            break;
         case 2:
            ContactsActivity.returnCheckedContacts(activity);
            break;
         case 3:
            ContactsActivity.returnCheckedContacts(activity);
            break;
         default:
            break;
      }
   }
}
