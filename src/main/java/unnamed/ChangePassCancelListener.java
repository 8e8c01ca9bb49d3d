/*
 * Click listener that closes the ChangePassActivity given to its constructor by calling finish()
 * on every click, ignoring the view.
 */
package unnamed;

import android.view.View;

import com.braverex.setting.ChangePassActivity;

public final class ChangePassCancelListener implements View.OnClickListener
{
    final ChangePassActivity activity;
    
    public ChangePassCancelListener(ChangePassActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view)
    {
        this.activity.finish();
        return;
    }
}
