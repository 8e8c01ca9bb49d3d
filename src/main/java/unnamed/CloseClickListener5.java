/*
 * Click handler that closes the ContactsActivity it was built with by calling finish on it.
 */
package unnamed;

import android.view.View;

import com.braverex.util.ui.ContactsActivity;

public final class CloseClickListener5 implements View.OnClickListener
{
   final ContactsActivity activity;
   public CloseClickListener5(ContactsActivity act_) {
      activity = act_;
   }
   
   public final void onClick(View v)
   {
      activity.finish();
   }
}
