/*
 * Builds each contact list row from the activity's contact list and reuses recycled row views. It
 * fills in the title, number, checkbox state and avatar, and hides the checkbox in addMode 4.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.util.ui.ContactsActivity;

import java.util.ArrayList;

public final class ContactsAdapter extends ArrayAdapter<ContactEntry>
{
   final ContactsActivity activity;
   public ContactsAdapter(ContactsActivity contactsActivity, Context context, int resource, ArrayList<ContactEntry> objects) {
      super(context, resource, objects);
      activity = contactsActivity;
   }
   
   public final View getView(int position, View convertView, ViewGroup parent)
   {
      // A recycled row keeps whatever state it last had, so every field below is set again. The
      // checkbox visibility, however, is only ever set to GONE here.
      View rowView = convertView;
      if (rowView == null)
      {
         rowView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds5.row_main_bms_check_box, parent, false);
      }
      // Entries are read from ContactsActivity.getContacts rather than from the adapter's getItem,
      // so rows show the same list that ContactsLoadTask appends to.
      ContactEntry ci = ContactsActivity.getContacts(activity).get(position);
      TextView tvTitle;
      TextView tvContent;
      CheckBox cbCheckBox;
      if (ci != null)
      {
         tvTitle = (TextView) rowView.findViewById(ViewIds4.tv_row_main_bms_title);
         tvContent = (TextView) rowView.findViewById(ViewIds4.tv_row_main_bms_content);
         ImageView ivIcon = (ImageView) rowView.findViewById(ViewIds4.iv_row_main_bms_icon);
         cbCheckBox = (CheckBox) rowView.findViewById(ViewIds4.cb_row_main_bms_check_box);
         if (activity.addMode == 4)
         {
            cbCheckBox.setVisibility(View.GONE);
         }
         // The checkbox takes no focus and no clicks, so a tap reaches the list's
         // OnItemClickListener instead of being consumed by the checkbox.
         cbCheckBox.setFocusable(false);
         cbCheckBox.setClickable(false);
         cbCheckBox.setFocusableInTouchMode(false);
         cbCheckBox.setChecked(ci.checked);
         if (ci.photo != null)
         {
            ivIcon.setImageBitmap(ci.photo);
         } else
         {
            Drawable icon = activity.getApplicationContext().getResources().getDrawable(DrawableResources3.person1);
            // A contact with no photo gets one of seven placeholder avatars chosen by position
            // modulo 7; for example, position 9 gives 2 and so person3. The person1 default above
            // is only a fallback, since a non-negative position always hits a case.
            switch (position % 7)
            {
               case 0:
                  icon = activity.getApplicationContext().getResources().getDrawable(DrawableResources3.person1);
                  break;
               case 1:
                  icon = activity.getApplicationContext().getResources().getDrawable(DrawableResources3.person2);
                  break;
               case 2:
                  icon = activity.getApplicationContext().getResources().getDrawable(DrawableResources3.person3);
                  break;
               case 3:
                  icon = activity.getApplicationContext().getResources().getDrawable(DrawableResources3.person4);
                  break;
               case 4:
                  icon = activity.getApplicationContext().getResources().getDrawable(DrawableResources3.person5);
                  break;
               case 5:
                  icon = activity.getApplicationContext().getResources().getDrawable(DrawableResources3.person6);
                  break;
               case 6:
                  icon = activity.getApplicationContext().getResources().getDrawable(DrawableResources3.person7);
                  break;
            }
            ivIcon.setImageDrawable(icon);
         }
         if (tvTitle != null)
         {
            // A missing or empty name falls back to the number, so the title is not blank when a
            // number exists. The second line always shows the number.
            if (ci.name != null && ci.name.length() > 0)
            {
               tvTitle.setText(ci.name);
            } else
            {
               tvTitle.setText(ci.number);
            }
         }
         if (tvContent != null)
         {
            tvContent.setText(ci.number);
         }
      }
      
      return rowView;
   }
}
