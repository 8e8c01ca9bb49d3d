package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.braverex.mobile.bms.batman.R;

/**
 * The terms line of the licence prompts opens the terms of use in a browser.
 */
public final class TermsClickListener implements View.OnClickListener {
    final Activity activity;

    public TermsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.term_of_uses_url))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
