package unnamed;

import android.view.View;

import com.braverex.safebox.contact.ContactPrivateDetailActivity;

/**
 * Cancel button of the contact detail screen: leaves without saving.
 */
public final class DetailCancelListener implements View.OnClickListener {
    final ContactPrivateDetailActivity activity;

    public DetailCancelListener(ContactPrivateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
