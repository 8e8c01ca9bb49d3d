/*
 * Click handler that, like the close listener, closes the given import activity through its static
 * close method and does nothing else with the click.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.call.CallLogPrivateImportActivity;

public final class CallLogImportClickListener
    implements android.view.View.OnClickListener
{
	final CallLogPrivateImportActivity activity;

    public final void onClick(View view)
    {
        CallLogPrivateImportActivity.close(activity);
    }

    public CallLogImportClickListener(CallLogPrivateImportActivity callloginfoprivateimportactivity)
    {
        super();
        activity = callloginfoprivateimportactivity;
    }
}
