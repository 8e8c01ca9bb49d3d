package unnamed;

import android.app.Activity;
import android.view.View;

final class KeyboardHideClickListener implements View.OnClickListener {

    final Activity activity;

    KeyboardHideClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BmsUtils.openWebsite(activity);
    }
}
