package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.safebox.contact.ContactFromCallLog;

/**
 * Home button of the call-log contact picker: back to the app's main screen.
 */
public final class HomepageClickListener implements View.OnClickListener {
    final ContactFromCallLog activity;

    public HomepageClickListener(ContactFromCallLog activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
