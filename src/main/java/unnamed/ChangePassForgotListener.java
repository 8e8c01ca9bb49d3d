/*
 * Click listener that passes each click, with its view, to forgotPassButtonOnClick on the
 * ChangePassActivity given to the constructor.
 */
package unnamed;

import android.view.View;

import com.braverex.setting.ChangePassActivity;

public final class ChangePassForgotListener implements View.OnClickListener
{
    final ChangePassActivity activity;
    
    public ChangePassForgotListener(ChangePassActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view)
    {
        this.activity.forgotPassButtonOnClick(view);
        return;
    }
}
