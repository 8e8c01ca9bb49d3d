package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.safebox.contact.ContactPrivateDetailActivity;
import com.braverex.safebox.message.BkavMessageActivity;

/**
 * Opens the private conversation with the detail screen's number.
 */
public final class DetailSmsListener implements View.OnClickListener {
    final ContactPrivateDetailActivity activity;

    public DetailSmsListener(ContactPrivateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String number = ContactPrivateDetailActivity.getPhoneNumber(activity);
        ContactSettings.getInstance(activity);
        Intent intent = new Intent(activity, BkavMessageActivity.class);
        intent.putExtra("thread_id", ContactSettings.getThreadIdForAddress(number));
        intent.putExtra("number", number);
        intent.putExtra("open_from_contact", true);
        activity.startActivity(intent);
    }
}
