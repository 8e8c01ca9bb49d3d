package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.braverex.mobile.bms.batman.R;

import java.util.ArrayList;

/**
 * Adds the numbers that are not private yet to the private contact list, named as the phone book
 * names them.
 */
public final class ContactListTask extends AsyncTask<Void, Void, Integer> {
    private final Activity activity;
    private final ArrayList<String> numbers;

    public ContactListTask(Activity activity, ArrayList numbers) {
        this.activity = activity;
        this.numbers = numbers;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        int added = 0;
        ContactDatabase.getInstance(activity);
        for (String number : numbers) {
            String stripped = BmsUtils.stripPhoneFormatting(number);
            if (ContactDatabase.findContact(activity, stripped) != null) {
                continue;
            }
            String name = BmsUtils.getContactNameByNumber(activity, stripped);
            if (name == null || name.length() == 0) {
                name = stripped;
            }
            if (ContactDatabase.insertContact(activity, new ContactRecord(name, stripped)) > 0) {
                ContactHelper.registerContact(activity, stripped);
                added++;
            }
        }
        return added;
    }

    @Override
    protected void onPostExecute(Integer added) {
        Toast.makeText(activity, activity.getString(added > 0 ? R.string.contact_add_success : R.string.contact_exist),
                Toast.LENGTH_LONG).show();
        new SmsRefreshTask(activity).execute(new Void[]{null, null, null});
    }
}
