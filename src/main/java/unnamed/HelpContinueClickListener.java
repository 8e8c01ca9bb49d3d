package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.setup.GetPhoneNumber;
import com.braverex.ui.activity.HelpActivity;

public final class HelpContinueClickListener implements View.OnClickListener {

    final HelpActivity activity;

    public HelpContinueClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Clear the stored customer info, then go back to the
        // phone-number entry screen.
        BmsUtils.clearCustomerInfo(activity.getApplicationContext());
        Intent intent = new Intent(activity.getApplicationContext(),
                GetPhoneNumber.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
