/*
 * Detects which dual-SIM sending route the device offers and sends SMS through vendor methods
 * found by reflection. create tries a per-slot device-id method on TelephonyManager, then
 * MediatekTelephony, then a second SmsManager, and moves to the next check only when the earlier
 * one throws. ready is set when a route is found. The send helpers take the sent and delivered
 * PendingIntents built by the callers.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class SimSmsSender {
	/**
	 * True once create has set any of the three route flags below.
	 */
	public boolean ready;
	public boolean geminiAvailable;
	public boolean genericAvailable; // mediatek
	public boolean zenfoneAvailable;
	private String deviceIdSlot0;
	private String deviceIdSlot1;
	public SmsManager secondManager;

	private SimSmsSender() {
		this.ready = false;
		this.geminiAvailable = false;
		this.genericAvailable = false;
		this.zenfoneAvailable = false;
		this.secondManager = null;
	}

	/**
	 * Kiem tra may co ho tro hai SIM kieu Gemini khong; neu khong thi kiem
	 * tra Mediatek, sau do la Zenfone.
	 * 
	 * @param context
	 * @return null neu kiem tra Zenfone bi loi
	 */
	public static SimSmsSender create(Context context) {
		SimSmsSender out = new SimSmsSender();
		out.ready = false;
		try {
			out.deviceIdSlot0 = getDeviceIdForSlot(context, "getDeviceIdGemini",
					0);
			out.deviceIdSlot1 = getDeviceIdForSlot(context, "getDeviceIdGemini",
					1);

			// Gemini counts as available only when both slots report non-null, different ids;
			// equal ids leave every flag false, and because nothing was thrown, no other route is
			// tried.
			if (out.deviceIdSlot0 != null && out.deviceIdSlot1 != null
					&& !out.deviceIdSlot0.equals(out.deviceIdSlot1)) {
				out.geminiAvailable = true;
				out.ready = true;
			}
		} catch (SimLookupException e) {
			// check mediatek
			try {
				// Reached only when the per-slot method is missing or its call fails; a
				// RuntimeException from that lookup propagates out of create instead.
				MediatekTelephony mediatek = new MediatekTelephony();
				// check permission
				if (PermissionUtils.canReadPhoneState(context)) {
					// Both slot fields receive the same getDeviceId value; without the phone-state
					// permission they are left untouched.
					out.deviceIdSlot0 = mediatek.getDeviceId();
					out.deviceIdSlot1 = mediatek.getDeviceId();
				}
				if (out.deviceIdSlot0 != null && out.deviceIdSlot1 != null) {
					out.genericAvailable = true;
					out.ready = true;
				}
			} catch (Exception exx) {
				// check zenfone
				try {
					out.secondManager = getSecondSmsManager();
					if (out.secondManager != null) {
						out.zenfoneAvailable = true;
						out.ready = true;
					}
				} catch (Exception ex2) {
					// create returns null only when the second-manager check throws.
					return null;
				}
			}

		}
		return out;
	}

	private static String getDeviceIdForSlot(Context context,
			String methodName, int slot) throws SimLookupException {
		String out = null;
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		try {			
			// The method is looked up by name on the runtime TelephonyManager class with one int
			// parameter; a missing method or failed call becomes a SimLookupException carrying the
			// method name, while RuntimeExceptions pass through unchanged.
			Method method = Class.forName(tm.getClass().getName()).getMethod(
					methodName, int.class);
			Object result = method.invoke(tm, slot);
			out = (result != null) ? result.toString() : null;
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new SimLookupException(methodName);
		} 
		
		return out;
	}

	// lay SmsManager cua SIM thu hai qua reflection
	public static SmsManager getSecondSmsManager() {
		SmsManager out = null;
		SmsManager defaultManager = SmsManager.getDefault();
		try {
			Class<?> clazz = Class.forName(defaultManager.getClass().getName());
			Class<?>[] paramTypes = new Class<?>[] { int.class };
			// Invoked with a null receiver, as a static method; a missing method yields null,
			// while runtime failures propagate.
			Method method = clazz.getMethod("get2ndSmsManager");
			out = (SmsManager) method.invoke(null);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {

		}
		return out;
	}

	public static boolean sendGeminiSms(String number, String sms,
			PendingIntent sentPI, PendingIntent deliverPI, int slot)
			throws SimLookupException {
		boolean out = false;
		BmsUtils.appendLog("SEND SMS GEMINI ADD :"
				+ number);
		SmsManager smsManager = SmsManager.getDefault();
		ArrayList<String> texts = smsManager.divideMessage(sms);
		ArrayList<PendingIntent> sentIntents = new ArrayList<PendingIntent>();
		sentIntents.add(sentPI);
		ArrayList<PendingIntent> deliveryIntents = new ArrayList<PendingIntent>();
		deliveryIntents.add(deliverPI);
		try {
			// Slot 0 uses the default sender and returns true; any other slot calls
			// sendMultipartTextMessageGemini reflectively with the divided parts.
			if (slot != 0) {
				BmsUtils.appendLog("Send SMS Gemini : " + slot);
				String nameClass = "android.telephony.gemini.GeminiSmsManager";
				String methodName = "sendMultipartTextMessageGemini";
				Class<?> clazz;
				clazz = Class.forName(nameClass);
				Method method = clazz.getMethod(methodName, new Class[] {
						String.class, String.class, ArrayList.class, int.class,
						ArrayList.class, ArrayList.class });
				out = (method.invoke(smsManager, number, null, texts, slot,
						sentIntents, deliveryIntents) != null);
			} else {
				// Send tren sim default
				BmsUtils.appendLog("Send SMS Default : " + slot);
				SafeBoxSmsUtils.sendSmsWithCallbacks(number, sms, sentPI, deliverPI);
				out = true;

			}
		} catch (Exception e) {
			// A failure on either path is printed and rethrown as a SimLookupException with an
			// empty message.
			e.printStackTrace();
			throw new SimLookupException("");
		}

		return out;
	}

	public static boolean sendZenfoneSms(SmsManager smsManager, String number, String sms, PendingIntent sentPI, PendingIntent deliverPI) {
		boolean out = false;
		BmsUtils.appendLog("SEND SMS ZENFONE ADD :"
				+ number);
		ArrayList<String> texts = smsManager.divideMessage(sms);
		ArrayList<PendingIntent> sentIntents = new ArrayList<PendingIntent>();
		sentIntents.add(sentPI);
		ArrayList<PendingIntent> deliveryIntents = new ArrayList<PendingIntent>();
		deliveryIntents.add(deliverPI);
		// More than one part goes through sendMultipartTextMessage, while a single part is sent as
		// plain text from the original string; any exception returns false and success returns
		// true.
		if (texts.size() > 1) {
			try {
				smsManager.sendMultipartTextMessage(number, null, texts,
						sentIntents, deliveryIntents);
			} catch (Exception e) {
				return out;
			}

		} else {
			try {
				smsManager.sendTextMessage(number, null, sms, sentPI, deliverPI);
			} catch (Exception e) {
				return out;
			}

		}
		out = true;
		return out;
	}
	

	
}
