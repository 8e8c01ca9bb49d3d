/*
 * Runnable posted when ContactsLoadTask finishes. It refreshes the adapter, then shows the
 * no-contacts string in the empty-state label if the list is null or empty, and clears that label
 * otherwise.
 */
package unnamed;

import android.widget.TextView;

import com.braverex.util.ui.ContactsActivity;

final class EmptyStateUpdater implements Runnable
{
   final ContactsLoadTask task;
   EmptyStateUpdater(ContactsLoadTask task_) {
      task = task_;
   }
   
   public final void run()
   {
      ContactsActivity.getAdapter(task.activity).notifyDataSetChanged();
      if (ContactsActivity.getContacts(task.activity) == null || ContactsActivity.getContacts(task.activity).size() == 0)
      {
         ((TextView) task.activity.findViewById(ViewIds4.tv_activity_contacts_list_empty)).setText(StringResourceIds4.dont_have_contact);
      } else
      {
         ((TextView) task.activity.findViewById(ViewIds4.tv_activity_contacts_list_empty)).setText("");
      }
   }
}
