package unnamed;

import android.view.View;

import com.braverex.setup.EnterPasswordActivity;

public final class FinishOnClickListener2 implements View.OnClickListener
{
    final EnterPasswordActivity activity;
    
    public FinishOnClickListener2(final EnterPasswordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        this.activity.finish();
    }
}
