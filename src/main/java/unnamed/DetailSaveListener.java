package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.braverex.safebox.contact.ContactPrivateDetailActivity;

import java.util.ArrayList;

/**
 * Save button of the contact detail screen. A new contact is stored when its number is not private
 * yet and handed back to the list as "number_list" (which then offers to move its history); an
 * existing one gets its new name. A blank name becomes the number.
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
            Toast.makeText(activity, R.string.enter_phone_number, Toast.LENGTH_SHORT).show();
            return;
        }
        if (name.length() == 0) {
            name = number;
        }
        ContactDatabase.getInstance(activity);
        if (ContactPrivateDetailActivity.isNewContact(activity)) {
            if (ContactDatabase.findContact(activity, number) != null
                    || ContactDatabase.insertContact(activity, new ContactRecord(name, number)) < 0) {
                Toast.makeText(activity, number + " - " + activity.getString(R.string.contact_exist), Toast.LENGTH_SHORT).show();
                return;
            }
            ContactHelper.registerContact(activity, number);
            Toast.makeText(activity, R.string.contact_add_success, Toast.LENGTH_SHORT).show();
            ArrayList<String> numbers = new ArrayList<String>();
            numbers.add(number);
            activity.setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("number_list", numbers)
                    .putExtra("number_count", 1));
        } else {
            ContactRecord record = ContactDatabase.findContact(activity, number);
            if (record != null) {
                record.name = name;
                ContactDatabase.updateContact(activity, record);
            }
        }
        new SmsRefreshTask(activity).execute(new Void[] {null, null, null});
        activity.finish();
    }
}
