/*
 * Resumes a paused ContactsLoadTask when the list scrolls near its end, by resetting the
 * activity's page counter and setting busy.
 */
package unnamed;

import android.widget.AbsListView;

import com.braverex.util.ui.ContactsActivity;

public final class ContactsScrollListener implements AbsListView.OnScrollListener
{
   final ContactsActivity activity;
   public ContactsScrollListener(ContactsActivity act_) {
      activity = act_;
   }
   
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
   {
      // For example, with the first visible row at 5, 8 rows visible and 20 in total: 5 + 8 + 10 =
      // 23 >= 20, so the next page is released.
      if (firstVisibleItem + visibleItemCount + 10 >= totalItemCount)
      {
         if (activity.busy == false)
         {
            activity.selectedCount = 0;
            activity.busy = true;
         }
      }
   }
   
   public final void onScrollStateChanged(AbsListView view, int scrollState)
   {
   }
}
