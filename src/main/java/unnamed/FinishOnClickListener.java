package unnamed;

import android.view.View;

import com.braverex.safebox.contact.ContactFromCallLog;

/**
 * Back and cancel buttons of the call-log contact picker: close it without adding anything.
 */
public final class FinishOnClickListener implements View.OnClickListener {
    final ContactFromCallLog activity;

    public FinishOnClickListener(ContactFromCallLog activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
