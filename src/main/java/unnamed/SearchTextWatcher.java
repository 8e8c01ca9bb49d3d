/*
 * Restarts the contact load on every edit of the search field, so the results follow the current
 * text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.braverex.util.ui.ContactsActivity;

public final class SearchTextWatcher implements TextWatcher
{
   final ContactsActivity activity;
   public SearchTextWatcher(ContactsActivity act_) {
      activity = act_;
   }
   
   public final void afterTextChanged(Editable s)
   {
      if (activity.loadTask != null) 
      {
         // cancel(true) interrupts the old task and trips its isCancelled checks, which end its
         // loops, so it stops publishing into the shared list.
         activity.loadTask.cancel(true);
      }
      activity.loadTask =  new ContactsLoadTask(activity, (byte) 0);
      // doInBackground ignores the three null arguments.
      activity.loadTask.execute(new Void[]{null, null, null});
   }
   
   public final void beforeTextChanged(CharSequence s, int start, int count, int after)
   {
   }
   
   public final void onTextChanged(CharSequence s, int start, int before, int count)
   {
   }
}
