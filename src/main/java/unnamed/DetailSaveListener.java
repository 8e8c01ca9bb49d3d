package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.braverex.mobile.bms.batman.R;
import com.braverex.safebox.contact.ContactPrivateDetailActivity;

import java.util.ArrayList;

/**
 * Save button of the contact detail screen. A new number is added to the private contacts (the
 * caller then learns the number through "number_list"); an existing contact gets its new name.
 */
public final class DetailSaveListener implements View.OnClickListener {
    final ContactPrivateDetailActivity activity;

    public DetailSaveListener(ContactPrivateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String number = BmsUtils.stripPhoneFormatting(
                ContactPrivateDetailActivity.getPhoneNumberField(activity).getText().toString().trim());
        String name = ContactPrivateDetailActivity.getNameField(activity).getText().toString().trim();
        if (number.length() == 0) {
            return;
        }
        if (name.length() == 0) {
            name = number;
        }
        ContactDatabase.getInstance(activity);
        if (ContactPrivateDetailActivity.isNewContact(activity)) {
            if (ContactDatabase.findContact(activity, number) != null) {
                Toast.makeText(activity, number + " - " + activity.getString(R.string.contact_exist), Toast.LENGTH_SHORT).show();
                return;
            }
            ContactDatabase.insertContact(activity, new ContactRecord(name, number));
            ContactHelper.registerContact(activity, number);
            Toast.makeText(activity, activity.getString(R.string.contact_add_success), Toast.LENGTH_SHORT).show();
            ArrayList<String> numbers = new ArrayList<String>();
            numbers.add(number);
            Intent data = new Intent();
            data.putStringArrayListExtra("number_list", numbers);
            data.putExtra("number_count", 1);
            activity.setResult(Activity.RESULT_OK, data);
        } else {
            ContactRecord contact = ContactDatabase.findContact(activity, number);
            if (contact != null) {
                contact.name = name;
                ContactDatabase.updateContact(activity, contact);
            }
        }
        ContactPrivateDetailActivity.setContactName(activity, name);
        new SmsRefreshTask(activity).execute(new Void[]{null, null, null});
        activity.finish();
    }
}
