/*
 * Click listener that forwards each click and its view to okButtonOnClick on the
 * ChangePassActivity supplied at construction.
 */
package unnamed;

import android.view.View;

import com.braverex.setting.ChangePassActivity;

public final class ChangePassOkListener implements View.OnClickListener
{
    final ChangePassActivity activity;
    
    public ChangePassOkListener(ChangePassActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view)
    {
        this.activity.okButtonOnClick(view);
        return;
    }
}
