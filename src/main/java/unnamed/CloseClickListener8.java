/*
 * Click listener that finishes the activity it was given, closing that screen whenever the view it
 * is attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.braverex.antivirus.IgnoreAppsList;

public final class CloseClickListener8 implements View.OnClickListener
{
    final IgnoreAppsList activity;

    public CloseClickListener8(IgnoreAppsList activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
