/*
 * Click handler that ends the TimeBlockRules screen by calling finish() on the activity passed to
 * its constructor.
 */
package unnamed;

import android.view.View;

import com.braverex.antispam.TimeBlockRules;

public final class CloseActivityClickListener2 implements View.OnClickListener {
    final TimeBlockRules activity;

    public CloseActivityClickListener2(TimeBlockRules instance) {
        this.activity = instance;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
