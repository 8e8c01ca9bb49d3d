/*
 * Starts activation by SMS. With a phone number stored, it shows a progress dialog, resets the
 * shared BmsUtils flags, asks SendSMSService to send the activation text and starts an
 * SmsWaitTimer that watches for the result. Without a stored number it only opens the number-entry
 * screen.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.braverex.setup.GetPhoneNumber;
import com.braverex.sms.SendSMSService;

import java.util.Calendar;

final class SmsActivationClickListener implements View.OnClickListener
{
	final LicenseFragment fragment;
	
	ProgressDialog progressDialog;
	/**
	 * Set by SmsWaitTimer on its first successful tick, so the success steps run once even though
	 * the timer keeps ticking.
	 */
	boolean dismissed;
	
	private SmsActivationClickListener(LicenseFragment fragment)
	{
		this.fragment = fragment;
		this.dismissed = false;
	}

	SmsActivationClickListener(LicenseFragment fragment, byte b)
	{
		this(fragment);
	}

	@Override
	public final void onClick(View arg0)
	{
        LicenseFragment fragment = this.fragment;
		
		if (fragment.prefs.getString("HavePhoneNumber", "").length() == 0)
        {
			Intent getNumIntent = new Intent(fragment.getContext(), GetPhoneNumber.class);
			fragment.startActivity(getNumIntent);
			return;
        }

		progressDialog = new ProgressDialog(fragment.getActivity());
		progressDialog.setMessage(fragment.getString(R.string.try_to_connect));
		progressDialog.show();

		// networkFlag is cleared before the timer starts because the timer takes it turning true
		// as the success signal.
		BmsUtils.networkFlag = false;
		BmsUtils.smsFlag = true;
		BmsUtils.lastSyncTime = Calendar.getInstance().getTimeInMillis();
		
    	Intent smsIntent = new Intent(fragment.getContext(), SendSMSService.class);
		smsIntent.putExtra("phone number", "5550100");
		smsIntent.putExtra("content", "BK");
		fragment.getContext().startService(smsIntent);
		
		new SmsWaitTimer(this).start();
	}
}
