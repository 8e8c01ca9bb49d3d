/*
 * Resets the private video screen on any message, ignoring its content. It disables the restore
 * and delete buttons, restores the plain restore label and redraws the adapter.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.os.Handler;
import android.os.Message;

import com.braverex.safebox.video.VideoPrivateActivity;

public final class VideoPrivateHandler extends Handler
{
	final VideoPrivateActivity activity;

	public VideoPrivateHandler
	(
			VideoPrivateActivity videoPrivateActivity)
	{
		activity = videoPrivateActivity;
	}

	@Override
	public final void handleMessage(Message message) 
	{
		VideoPrivateActivity.getRestoreButton(activity).setEnabled(false);
		VideoPrivateActivity.getDeleteButton(activity).setEnabled(false);
		VideoPrivateActivity.getRestoreButton(activity).setText(activity.getString(R.string.button_restore));
		VideoPrivateActivity.getVideoAdapter(activity).notifyDataSetChanged();
	}

}
