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
        int threadId = ContactSettings.getThreadIdForAddress(number);
        Intent intent = new Intent(activity.getApplicationContext(), BkavMessageActivity.class);
        intent.putExtra("thread_id", threadId);
        intent.putExtra("number", number);
        intent.putExtra("name", ContactPrivateDetailActivity.getContactName(activity));
        intent.putExtra("open_from_contact", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContactSettings.markThreadRead(threadId);
        activity.startActivity(intent);
    }
}
