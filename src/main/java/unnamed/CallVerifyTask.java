/*
 * Asks a SOAP web service to place a verification call for one phone number and handles its answer
 * on whatever thread runs this task. The namespace, endpoint name and service URL live in shared
 * static fields of GetPhoneNumber and ServerConfig. The JSON reply is flattened into a
 * semicolon-joined list and saved to preferences, and it decides the value given to
 * GetPhoneNumber.setCallVerifyResult; a non-empty list also records a report row and shows the
 * numbers.
 */
package unnamed;

import com.braverex.setup.GetPhoneNumber;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public final class CallVerifyTask implements Runnable {
	final GetPhoneNumber owner;
	final String phoneNumber;

	CallVerifyTask(GetPhoneNumber owner, String phoneNumber) {
		this.owner = owner;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public final void run() {
		try {
			// These are set first because getNamespace below and getSoapActionUri in the call read
			// the same shared values.
			GetPhoneNumber.setNamespace(StringCipher.decrypt("QwZEn9MfT2RipkirMIZDZGmPX92BlGzmY6VVBPXQDhk="));
			GetPhoneNumber.setEndpointName(StringCipher.decrypt("QwZEn9MfT2RipkirMIZDZPkCnW+4Mm8X"));

			SoapObject request = new SoapObject(GetPhoneNumber.getNamespace(),
					"MakeCall");

			request.addProperty("number", phoneNumber);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;

			envelope.setOutputSoapObject(request);

			// tao doi tuong Http
			if (ServerConfig.soapServiceUrl == null) {
				// Filled only on first use; later tasks reuse the shared URL.
				ServerConfig.soapServiceUrl = StringCipher.decrypt("lQKGDkFQ4Dft6n/ZJIV6FnCb0O/JJm539xWS5u+xVhW5jpT4lXTwmw==");
			}
			HttpTransportSE androidHttpTransport = new HttpTransportSE(ServerConfig.soapServiceUrl);

			// goi WebService
			androidHttpTransport.call(GetPhoneNumber.getSoapActionUri(), envelope);

			// Ket qua tra ve
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

			String tempData = null;
			String listPhoneNumber = "";

			// A reply that is not a SoapPrimitive throws ClassCastException, which the catch at
			// the end handles.
			if (response != null) {
				tempData = response.toString();
				// Expects an array of objects that each hold a PhoneNumber string:
				// [{"PhoneNumber":"111"},{"PhoneNumber":"222"}] becomes "111;222;", trailing
				// separator included. A missing key or non-array text throws JSONException, and
				// nothing is saved.
				JSONArray jsonArray = new JSONArray(tempData);
				int count = jsonArray.length();
				StringBuilder listPhoneBuilder = new StringBuilder("");
				for (int i = 0; i < count; i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					String data = jsonObject.getString("PhoneNumber");
					listPhoneBuilder.append(data + ";");
				}
				listPhoneNumber = listPhoneBuilder.toString();
				// Saved even when empty, so an empty array replaces any earlier list with "".
				owner.prefs.putString("LIST_PHONE_NUMBER_FOR_VERIFY", listPhoneNumber);

				if (listPhoneNumber.length() > 0) {
					BmsUtils.appendBmsLog(owner.logTag + "CallVerify: Exist number");
					// Tra ve ko loi, co danh sach so dien thoai nhan
					GetPhoneNumber.setCallVerifyResult(true);

					DatabaseAdapter database = new DatabaseAdapter(owner.getApplicationContext());
					database.open2();
					// The row is stamped with the current time in epoch milliseconds; the database
					// is opened just before and closed right after.
					database.addReport(5, 1,
							new Date().getTime(), "");
					database.close();

					GetPhoneNumber.showVerifyNumbers(owner, listPhoneNumber);

				} else {
					BmsUtils.appendBmsLog(owner.logTag + "CallVerify: List number Empty");
					// Tra ve ko loi, khong co danh sach so dien thoai nhan
					GetPhoneNumber.setCallVerifyResult(false);
				}
			} else {
				// Tra ve co loi
				BmsUtils.appendBmsLog(owner.logTag + "CallVerify: Request List number Error");
				GetPhoneNumber.setCallVerifyResult(false);
			}

		} catch (Exception e) {
			// This path only logs and never calls setCallVerifyResult, so that result keeps
			// whatever value it had.
			BmsUtils.appendBmsLog(owner.logTag + "CallVerify: Error:" + e.getLocalizedMessage());
			e.printStackTrace();
		}
	}
}
