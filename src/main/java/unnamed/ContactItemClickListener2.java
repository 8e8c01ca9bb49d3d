/*
 * Routes list taps by the activity's addMode. Mode 4 hands the tapped position to returnContactAt;
 * every other mode passes the row view and position to onContactChecked.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.braverex.util.ui.ContactsActivity;

public final class ContactItemClickListener2 implements AdapterView.OnItemClickListener
{
   final ContactsActivity activity;
   public ContactItemClickListener2(ContactsActivity act_) {
      activity = act_;
   }
   
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
   {
      if (activity.addMode == 4)
      {
         ContactsActivity.returnContactAt(activity, position);
      } else
      {
         ContactsActivity.onContactChecked(activity, view, position);
      }
   }
}
