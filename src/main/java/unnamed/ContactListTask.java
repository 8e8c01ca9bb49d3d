package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Adds the numbers whose messages or calls were just hidden to the private contacts (named as in
 * the phone's contacts, else by the number), when the user has agreed (ContactTaskCallback).
 */
public final class ContactListTask extends AsyncTask<Void, Void, Integer> {
    final Activity activity;
    final ArrayList<String> numbers;

    public ContactListTask(Activity activity, ArrayList<String> numbers) {
        this.activity = activity;
        this.numbers = numbers;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        int added = 0;
        ContactDatabase.getInstance(activity);
        for (String number : numbers) {
            number = BmsUtils.stripPhoneFormatting(number);
            if (ContactDatabase.findContact(activity, number) == null) {
                String name = BmsUtils.getContactNameByNumber(activity, number);
                if (ContactDatabase.insertContact(activity, new ContactRecord(TextUtils.isEmpty(name) ? number : name, number)) > -1) {
                    ContactHelper.registerContact(activity, number);
                    added++;
                }
            }
        }
        return added;
    }

    @Override
    protected void onPostExecute(Integer added) {
        Toast.makeText(activity, activity.getString(added > 0 ? R.string.contact_add_success : R.string.contact_exist),
                Toast.LENGTH_LONG).show();
        new SmsRefreshTask(activity).execute(new Void[] {null, null, null});
    }
}
