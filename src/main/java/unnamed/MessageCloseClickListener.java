/*
 * Click listener for the close control; a click finishes the message activity.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.message.BkavMessageActivity;

public final class MessageCloseClickListener implements View.OnClickListener {
    final BkavMessageActivity activity;

    public MessageCloseClickListener(BkavMessageActivity a) {
        activity = a;
    }

    @Override
    public final void onClick(View v) {
        final boolean openFromContact = activity.openFromContact;

        activity.finish();
    }
}
