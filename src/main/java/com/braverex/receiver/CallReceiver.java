/*
 * Screens incoming calls. On RINGING it ends the call when SmsVerifier reports a match, lets
 * contacts and server-whitelisted numbers ring, and passes any other number to
 * CallBlocker.handleCallBlock2; on IDLE it resets its state and removes the overlay.
 */
package com.braverex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import unnamed.CallBlocker;
import unnamed.CallFilter;
import unnamed.CallLogScanner;
import unnamed.ContactDatabase;
import unnamed.SmsVerifier;

public class CallReceiver extends BroadcastReceiver {

	Context ctx;
	/**
	 * Static, so all receiver instances share it: true means ready. It stays false from the first
	 * handled ring until IDLE, so repeated RINGING broadcasts for one call are ignored.
	 */
	static boolean ringingHandled;
	static boolean wasRinging;

	static {
		CallReceiver.ringingHandled = true;
		CallReceiver.wasRinging = false;
	}

	public CallReceiver(final Context ctx) {
		this.ctx = ctx;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		final String state = intent.getStringExtra("state");
		if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
			if (!CallReceiver.ringingHandled) {
				return;
			}
			final String incomingNumber = intent.getExtras().getString("incoming_number");
			if (incomingNumber == null || incomingNumber.length() <= 0) {
				return;
			}
			CallReceiver.ringingHandled = false;
			if (SmsVerifier.checkCallVerify(context, incomingNumber)) {
				CallBlocker.endCall(context);
				return;
			}
			boolean isContact;
			if (ContactDatabase.getInstance(context) != null && ContactDatabase.findContact(context, incomingNumber) != null) {
				isContact = true;
			} else {
				isContact = false;
			}

			if (isContact) {
				return;
			}
			new CallFilter();
			if (CallFilter.matchesServerWhiteList(context, incomingNumber)) {
				return;
			}
			CallBlocker.handleCallBlock2(context, incomingNumber);
		} else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
			CallReceiver.ringingHandled = true;
			CallLogScanner.removeOverlay(context);
		}
	}
}
